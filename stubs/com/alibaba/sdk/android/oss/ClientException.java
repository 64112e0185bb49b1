package com.alibaba.sdk.android.oss;

/** Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, an outside storage service, not served here): only the members the app calls. A failure on the client side (network, credentials). */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
