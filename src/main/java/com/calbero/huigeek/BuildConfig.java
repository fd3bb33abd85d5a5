package com.calbero.huigeek;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calbero.huigeek.release";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huigeek";
  public static final int VERSION_CODE = 142;
  public static final String VERSION_NAME = "1.4.2.527889";
}
