#!/usr/bin/env bash
# One command from a clean checkout: installs the Debian tools the build shells out to, then runs Maven.
# usage: ./build.sh [maven args...]   (default: test)
set -euo pipefail
cd "$(dirname "$0")"
need=()
command -v aapt  >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
command -v perl  >/dev/null 2>&1 || need+=(perl)
command -v mvn   >/dev/null 2>&1 || need+=(maven)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq --no-install-recommends "${need[@]}"
fi
if [ $# -eq 0 ]; then set -- test; fi
exec mvn -B "$@"
