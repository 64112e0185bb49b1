// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessageManager (native SDK and IM service, not served):
// makes text, picture and custom messages, sends C2C messages through the in-process service (IMService), pages
// the logged-in user's history with a peer, marks it read, keeps local tips, deletes and revokes; tells its
// listeners of each message the logged-in user receives.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text), null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, new V2TIMCustomElem(data, description, extension), null);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, null, null, new V2TIMImageElem(imagePath));
    }

    /**
     * priority, onlineUserOnly and offlinePushInfo are ignored here, and so is groupID: every send
     * goes to receiver as a C2C message and fails when receiver is empty, unlike the SDK, which
     * sends to the group when groupID is set.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (receiver == null || receiver.isEmpty()) {
            if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "receiver is empty");
            return null;
        }
        int code = IMService.send(self, receiver, message);
        // The callback runs before sendMessage returns and onProgress is never called, unlike the
        // SDK, which reports the result asynchronously after the server answers.
        if (callback != null) {
            if (code == 0) callback.onSuccess(message);
            else callback.onError(code, "blacklisted by the receiver");
        }
        return message.getMsgID();
    }

    /** Keeps a message in the logged-in user's conversation with userID only, as from sender. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        IMService.insertLocal(self, userID, sender, msg);
        if (callback != null) callback.onSuccess(msg);
        return msg.getMsgID();
    }

    /** Up to count messages before lastMsg (the newest without it), oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // The page comes back oldest first, unlike the SDK, which returns history newest first.
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (IMService.class) {
            IMService.Conv conv = IMService.conv(self, userID, false);
            if (conv != null) {
                int end = conv.messages.size();
                if (lastMsg != null) {
                    end = 0;
                    for (int i = 0; i < conv.messages.size(); i++) {
                        if (conv.messages.get(i).getMsgID().equals(lastMsg.getMsgID())) end = i;
                    }
                }
                page.addAll(conv.messages.subList(Math.max(0, end - count), end));
            }
        }
        callback.onSuccess(page);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMService.markRead(self, userID);
        if (callback != null) callback.onSuccess();
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        synchronized (IMService.class) {
            for (V2TIMMessage m : messages) {
                IMService.Conv conv = self == null ? null : IMService.conv(self, m.getUserID(), false);
                if (conv != null) conv.messages.removeIf(x -> x.getMsgID().equals(m.getMsgID()));
            }
        }
        if (callback != null) callback.onSuccess();
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        // Only this copy's status changes: nothing reaches the peer and no listener is told,
        // unlike the SDK, which revokes the message on the server for both sides.
        synchronized (IMService.class) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        }
        if (callback != null) callback.onSuccess();
    }

    void received(String owner, V2TIMMessage msg) {
        if (!owner.equals(V2TIMManager.getInstance().getLoginUser())) return;
        IMService.onMain(() -> {
            for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg);
        });
    }
}
