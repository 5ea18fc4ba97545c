package com.renbedex.citypassenger.coachbus.simulatorbus.driving3d;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renbedex.citypassenger.coachbus.simulatorbus.driving3d";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 90060300;
  public static final String VERSION_NAME = "9.6.3";
}
