package com.dordatia;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dordatia";
  public static final String BUILD_TYPE = "release";
  public static final String CONTENT_PROVIDER_AUTHORITY = "com.dordatia.stickers.stickercontentprovider";
  public static final String VERSION_NAME = "1.0.5";
  public static final int VERSION_CODE = 4;
}
