// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMManager (native SDK and IM service, not served): login and logout succeed at once
// with their callbacks; the profile and status each user sets are kept in memory and answered by getUsersInfo and
// getUserStatus (a user is online while logged in here); calls that need a logged-in user fail without one, as the
// SDK does. Messages go through the in-process service (IMService, V2TIMMessageManager); sendFromAccount is the
// service's server API that sends a message as another user (the way the other user of the process talks).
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
    private static final V2TIMMessageManager MESSAGE = new V2TIMMessageManager();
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

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE;
    }

    /** The service's server API: sends message from one user to another, as if that user sent it; 0 or the error code. */
    public static int sendFromAccount(String fromUserID, String toUserID, V2TIMMessage message) {
        INSTANCE.users.computeIfAbsent(fromUserID, INSTANCE::newProfile);
        return IMService.send(fromUserID, toUserID, message);
    }

    V2TIMUserFullInfo profile(String userID) {
        return users.get(userID);
    }

    private V2TIMUserFullInfo newProfile(String id) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setUserID(id);
        return info;
    }

    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        if (loginUser == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMUserStatus> result = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMUserStatus kept = statuses.get(id);
            V2TIMUserStatus status = new V2TIMUserStatus();
            status.setUserID(id);
            status.setStatusType(id.equals(loginUser) ? V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE : V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE);
            status.setCustomStatus(kept == null ? null : kept.getCustomStatus());
            result.add(status);
        }
        callback.onSuccess(result);
    }

    public void subscribeUserStatus(List<String> userIDList, V2TIMCallback callback) {
        if (callback == null) return;
        if (loginUser == null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        else callback.onSuccess();
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        users.computeIfAbsent(userID, this::newProfile);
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
