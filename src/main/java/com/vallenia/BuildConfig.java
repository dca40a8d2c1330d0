package com.vallenia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vallenia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "htgj_wandoujia";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.6.4";
  public static final Integer ABOUT = R.mipmap.logo;
  public static final Integer LAUNCH = R.drawable.startpage;
  public static final Integer LOGO2 = BuildConfig.ABOUT;
}
