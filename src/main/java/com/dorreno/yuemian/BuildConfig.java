package com.dorreno.yuemian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorreno.yuemian";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "default";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "1.3.2";
}
