package com.teltezo.claimit;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obvio.claimit.otrivine.study";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodOtrivineStudy";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final boolean IS_DEVELOPMENT = false;
  public static final String API_URL = "https://v1.admin-portal.example/api/";
}
