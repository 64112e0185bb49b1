// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.model.ChatProvider (TUIChat source module, as the app
// forked it; not served): sends a C2C message (optionally left out of the receiver's unread count), keeps a local
// tip in a conversation, pages history and marks a conversation read, over the IM message manager.
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ChatProvider {
    private static final String MODULE = "TUIChat";

    public void sendC2CMessage(boolean excludeFromUnreadCount, TUIMessageBean message, String userId,
                               IUIKitCallback<TUIMessageBean> callback) {
        V2TIMMessage v2 = message.getV2TIMMessage();
        v2.setExcludedFromUnreadCount(excludeFromUnreadCount);
        V2TIMManager.getMessageManager().sendMessage(v2, userId, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            // This stub drops upload progress, whereas TUIKit's ChatProvider passes each progress
            // value on to the callback.
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage sent) {
                message.setCommonAttribute(sent);
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                message.setCommonAttribute(v2);
                if (callback != null) callback.onError(MODULE, code, desc);
            }
        });
    }

    /** Keeps a custom message with this JSON in the conversation with userId, on this device only. */
    public void justSaveC2CTipsessage(String userId, String data, IUIKitCallback<TUIMessageBean> callback) {
        V2TIMMessage v2 = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        String self = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(v2, userId, self, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage saved) {
                if (callback != null) callback.onSuccess(ChatMessageParser.parseMessage(saved));
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(MODULE, code, desc);
            }
        });
    }

    public void loadC2CMessage(String userId, int count, TUIMessageBean last, IUIKitCallback<List<TUIMessageBean>> callback) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, count, last == null ? null : last.getV2TIMMessage(),
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        callback.onSuccess(ChatMessageParser.parseMessageList(messages));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    public void markC2CMessageAsRead(String userId) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
