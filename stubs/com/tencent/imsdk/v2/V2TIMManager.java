// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMManager (native SDK and IM service, not served): login and logout succeed at once
// with their callbacks; the profile and status the logged-in user sets are kept in memory and answered by
// getUsersInfo; calls that need a logged-in user fail without one, as the SDK does.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMFriendshipManager FRIENDSHIP = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH = new V2TIMOfflinePushManager();
    private static final V2TIMConversationManager CONVERSATION = new V2TIMConversationManager();
    /** The SDK's error code for a call that needs a logged-in user. */
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private final Map<String, V2TIMUserFullInfo> users = new ConcurrentHashMap<>();
    private final Map<String, V2TIMUserStatus> statuses = new ConcurrentHashMap<>();
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        users.computeIfAbsent(userID, id -> {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setUserID(id);
            return info;
        });
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMUserFullInfo info = users.get(id);
            if (info != null) result.add(info);
        }
        callback.onSuccess(result);
    }

    /** Sets the fields given (those left unset keep their value) on the logged-in user's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String id = loginUser;
        if (id == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserFullInfo self = users.get(id);
        if (info.getNickName() != null) self.setNickname(info.getNickName());
        if (info.getFaceUrl() != null) self.setFaceUrl(info.getFaceUrl());
        if (info.getSelfSignature() != null) self.setSelfSignature(info.getSelfSignature());
        if (info.getGender() != 0) self.setGender(info.getGender());
        if (info.getCustomInfo() != null) self.getCustomInfo().putAll(info.getCustomInfo());
        if (callback != null) callback.onSuccess();
    }

    public void setSelfStatus(V2TIMUserStatus status, V2TIMCallback callback) {
        String id = loginUser;
        if (id == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        statuses.put(id, status);
        if (callback != null) callback.onSuccess();
    }
}
