package com.alibaba.sdk.android.oss.common;

/** Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, an outside storage service, not served here): only the members the app calls. */
public final class OSSConstants {
    public static final String DEFAULT_CHARSET_NAME = "utf-8";

    private OSSConstants() {
    }
}
