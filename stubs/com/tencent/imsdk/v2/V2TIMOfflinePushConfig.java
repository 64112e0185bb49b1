// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMOfflinePushConfig (native SDK, not served): the device's push token for offline messages.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    private final long businessID;
    private final String token;
    private final boolean isTPNSToken;

    public V2TIMOfflinePushConfig(long businessID, String token, boolean isTPNSToken) {
        this.businessID = businessID;
        this.token = token;
        this.isTPNSToken = isTPNSToken;
    }

    public String getToken() {
        return token;
    }
}
