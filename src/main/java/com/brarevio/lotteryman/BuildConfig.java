package com.brarevio.lotteryman;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dunyuan.vcsport";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vipcsport";
  public static final int VERSION_CODE = 477;
  public static final String VERSION_NAME = "4.7.7";
}
