package com.alibaba.sdk.android.oss.common.auth;

import com.alibaba.sdk.android.oss.ClientException;

/** Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, an outside storage service, not served here): only the members the app calls. */
public interface OSSCredentialProvider {
    OSSFederationToken getFederationToken() throws ClientException;
}
