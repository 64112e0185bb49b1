// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter (TUIChat source module, not
// served): a one-to-one chat: listens for the peer's messages while its list is shown, adds each to the list,
// tells the notify handler and marks it read.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

public class C2CChatPresenter extends ChatPresenter {
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || !chatInfo.getId().equals(msg.getUserID())) return;
            TUIMessageBean bean = ChatMessageParser.parseMessage(msg);
            if (bean == null) return;
            addToList(bean);
            if (chatNotifyHandler != null) {
                chatNotifyHandler.onRecvNewMessage(bean, TUIChatUtils.getConversationIdByUserId(chatInfo.getId(), false));
            }
            if (needMessageRead) markMessageAsRead(chatInfo);
        }
    };

    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        loadMessage();
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void onViewDetached() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
    }
}
