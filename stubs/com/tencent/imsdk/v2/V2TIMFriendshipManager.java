// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMFriendshipManager (native SDK and IM service, not served):
// the logged-in user's block list, kept by the in-process service (IMService), which refuses a blocked user's
// messages to it.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        setBlocked(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        setBlocked(userIDList, false, callback);
    }

    public void getBlackList(V2TIMValueCallback<List<String>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        else callback.onSuccess(IMService.blocked(self));
    }

    private void setBlocked(List<String> userIDList, boolean blocked, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            if (id != null) IMService.block(self, id, blocked);
            results.add(new V2TIMFriendOperationResult(id));
        }
        if (callback != null) callback.onSuccess(results);
    }
}
