// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMFriendshipManager (native SDK, not served): the block list, kept in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMFriendshipManager {
    private final Set<String> blackList = ConcurrentHashMap.newKeySet();

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            if (id != null) blackList.add(id);
            results.add(new V2TIMFriendOperationResult(id));
        }
        if (callback != null) callback.onSuccess(results);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            if (id != null) blackList.remove(id);
            results.add(new V2TIMFriendOperationResult(id));
        }
        if (callback != null) callback.onSuccess(results);
    }
}
