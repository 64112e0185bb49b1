// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMUserStatus (native SDK, not served): a user's status:
// online or offline and the custom status it set.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    public static final int V2TIM_USER_STATUS_UNKNOWN = 0;
    public static final int V2TIM_USER_STATUS_ONLINE = 1;
    public static final int V2TIM_USER_STATUS_OFFLINE = 2;

    private String userID;
    private int statusType;
    private String customStatus;

    public String getUserID() {
        return userID;
    }

    void setUserID(String userID) {
        this.userID = userID;
    }

    public int getStatusType() {
        return statusType;
    }

    void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public String getCustomStatus() {
        return customStatus;
    }

    public void setCustomStatus(String customStatus) {
        this.customStatus = customStatus;
    }
}
