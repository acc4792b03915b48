package com.priroto.voicecalldialer.speaktocall;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.priroto.voicecalldialer.speaktocall";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final int VERSION_CODE = 10;
    public static final String VERSION_NAME = "10.0.0.10.0.0";
}
