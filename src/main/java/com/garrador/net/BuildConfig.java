package com.garrador.net;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG = true;
  public static final String APPLICATION_ID = "com.garrador.net";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.02";
  // Fields from default config.
  public static final String URL = "https://agent.sample-pay.example";
  public static final String H5_URL = "https://xpay.sample-pay.example";
  public static final String XD_URL  = "xpay.other-pay.example";
  public static final String HOST_SD = "https://agent.sample-pay.example";
  public static final String KUAIJIE_PAY_URL = "https://agent.sample-pay.example";

  public static final boolean isDebug = true;
}
