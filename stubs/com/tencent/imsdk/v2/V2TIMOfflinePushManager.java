// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMOfflinePushManager (native SDK, not served): keeps the push config it is given.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        if (callback != null) callback.onSuccess();
    }
}
