#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin at generate-sources):
#  1. unpack every AAR listed by dependency:list (target/aar/aars.txt) into target/aar/<artifactId>-<version>/
#     and merge its classes.jar (+ libs/*.jar) into target/classes (test-scope AARs: target/test-classes)
#  2. make each AAR's res/ digestible for Debian aapt 10 (API 29) and run aapt over app res + all AAR res:
#     R.java for the app package and for every AAR package (one id space), resources.ap_ for Robolectric
#  3. write Robolectric's com/android/tools/test_config.properties
# usage: android-res.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
base=$1; build=$2; framework=$3
list=$build/aar/aars.txt
aars=$build/aar
gen=$build/generated-sources/r
out=$build/android
classes=$build/classes
testclasses=$build/test-classes
rm -rf "$gen" "$out"; mkdir -p "$gen" "$out/assets" "$out/res" "$out/aapt-r" "$classes" "$testclasses"

# ---- 1. unpack AARs ---------------------------------------------------------------------
# lines look like: "   androidx.core:core:aar:1.12.0:compile:/root/.m2/.../core-1.12.0.aar"
mapfile -t entries < <(grep -E '^\s+[^ ]+:[^ ]+:aar:' "$list" | sed -E 's/^ +//; s/ .*//')
stamp=$aars/.unpacked
if [ ! -f "$stamp" ] || ! cmp -s "$list" "$stamp"; then
  for e in "${entries[@]}"; do
    IFS=: read -r g a t v scope file <<<"$e"
    d="$aars/$g.$a-$v"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$file" -d "$d"
    case $scope in test) dest=$testclasses ;; *) dest=$classes ;; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      # exit code 11: the jar has no manifest to leave out
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]; fi
    done
  done
  cp "$list" "$stamp"
fi

# ---- 2. resources ------------------------------------------------------------------------
# Framework attrs added after API 29 (aapt 10 does not know them); see android-attrs-api30plus.txt
alt=$(paste -sd'|' "$base/tools/android-attrs-api30plus.txt")

# copy one AAR res dir, made digestible for aapt 10
filter_res() {
  local src=$1 dst=$2 sub q
  mkdir -p "$dst"
  for sub in "$src"/*/; do
    q=$(basename "$sub")
    # drop qualifier dirs for API >= 30 (values-v31, color-v31, values-v34 ...)
    if [[ $q =~ -v([0-9]+)(-|$) ]] && (( BASH_REMATCH[1] >= 30 )); then continue; fi
    cp -r "$sub" "$dst/$q"
  done
  find "$dst" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e "s#<attr name=\"android:($alt)\" */>#<attr name=\"android_\1\"/>#g" \
    -e "/<item name=\"android:($alt)\">/d" \
    -e "s# android:($alt)=\"[^\"]*\"##g" \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt2 allows forward @id/ references inside a layout; aapt 1 needs @+id/
  find "$dst" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

# aapt2 <macro name="x">value</macro> (material 1.7+): inline every @macro/x reference, drop the definitions
inline_macros() {
  grep -rqs '<macro ' "$1" || return 0
  perl -e '
    use File::Find; my (%m, @f);
    find(sub { push @f, $File::Find::name if /\.xml$/ }, $ARGV[0]);
    for my $f (@f) { open my $h, "<", $f or die; local $/; my $s = <$h>;
      while ($s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } }
    for my $f (@f) { open my $h, "<", $f or die; local $/; my $s = <$h>; close $h; my $o = $s;
      $s =~ s/^[ \t]*<macro name="[^"]+">[^<]*<\/macro>[ \t]*\n?//mg;
      for (1..5) { last unless $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
      if ($s ne $o) { open my $w, ">", $f or die; print $w $s; close $w } }
  ' "$1"
}

S=(-S "$base/src/main/res")
rspecs=()
for e in "${entries[@]}"; do          # Maven resolution order = overlay priority (first wins)
  IFS=: read -r g a t v scope file <<<"$e"
  [ "$scope" = test ] && continue
  d="$aars/$g.$a-$v"
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    filter_res "$d/res" "$out/res/$g.$a"
    S+=(-S "$out/res/$g.$a")
  fi
  # every AAR with a non-empty R.txt gets an R class (its code reads its own R fields)
  if [ -s "$d/R.txt" ]; then rspecs+=("$pkg=$d/R.txt"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$out/assets/"; fi
done
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$out/assets/"; fi
inline_macros "$out/res"

# private stand-ins for renamed android:X styleable entries (keeps R field names like ColorStateListItem_android_lStar)
used=$(grep -rhoE '<attr name="android_[A-Za-z0-9_]+"' "$out/res" 2>/dev/null | sed -E 's/.*"android_([^"]*)"/\1/' | sort -u || true)
if [ -n "$used" ]; then
  mkdir -p "$out/res/_compat/values"
  { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    for x in $used; do echo "  <attr name=\"android_$x\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"; done
    echo '</resources>'; } > "$out/res/_compat/values/compat_attrs.xml"
  S+=(-S "$out/res/_compat")
fi

app_pkg=$(grep -o 'package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${S[@]}" \
  -A "$out/assets" \
  -J "$out/aapt-r" \
  --output-text-symbols "$out" \
  -F "$out/resources.ap_"
# R classes: app package gets every symbol, each AAR package the symbols of its own R.txt, all with the ids above
perl "$base/tools/gen-r.pl" "$out/R.txt" "$gen" "$app_pkg=$out/R.txt" "${rspecs[@]}"

# ---- 3. Robolectric config -----------------------------------------------------------------
mkdir -p "$testclasses/com/android/tools"
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=$app_pkg
PROPS
echo "android-res: ${#entries[@]} AARs; aapt linked app $app_pkg + ${#rspecs[@]} library R classes"
