// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMFriendOperationResult (native SDK, not served): the result for one user of a friendship call.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    private final String userID;

    V2TIMFriendOperationResult(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return 0;
    }
}
