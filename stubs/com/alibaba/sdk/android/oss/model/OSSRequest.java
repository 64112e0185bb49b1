package com.alibaba.sdk.android.oss.model;

/** Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, an outside storage service, not served here): only the members the app calls. */
public abstract class OSSRequest {
}
