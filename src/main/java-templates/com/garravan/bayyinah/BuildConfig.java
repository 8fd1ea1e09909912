package com.garravan.bayyinah;

/** Build fields the app reads; values come from the Maven properties bayyinah.* in pom.xml. */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.garravan.bayyinah";
  public static final String BUILD_TYPE = "${bayyinah.buildType}";
  /** The backend every Retrofit service talks to. */
  public static final String BASE_URL = "${bayyinah.baseUrl}";
  public static final String PUSHER_KEY = "${bayyinah.pusherKey}";
  public static final String PUSHER_CLUSTER = "${bayyinah.pusherCluster}";
  public static final String PUSHER_CHANNEL = "${bayyinah.pusherChannel}";
  public static final String PUSHER_BIND = "${bayyinah.pusherBind}";

  private BuildConfig() {}
}
