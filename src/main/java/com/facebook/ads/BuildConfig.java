package com.facebook.ads;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.facebook.ads";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "4.23.0";
}
