package com.garvirex.ytdd2.mmy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mwkj.yyjzgs.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomiAd";
  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "1.0.2";
}
