// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMUserStatus (native SDK, not served): a user's status.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    private String customStatus;

    public String getCustomStatus() {
        return customStatus;
    }

    public void setCustomStatus(String customStatus) {
        this.customStatus = customStatus;
    }
}
