// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter (TUIChat source module, not
// served): a chat's messages between the IM SDK and the list: loads the newest history into the adapter, sends,
// deletes and revokes messages, adds each received one, marks the chat read (unless told not to), keeps the draft.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.blankj.utilcode.util.ImageUtils;
import android.content.Context;
import android.graphics.Bitmap;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChatPresenter {
    private static final String MODULE = "TUIChat";
    protected static final int MSG_PAGE_COUNT = 20;

    public interface ChatNotifyHandler {
        default void onRecvNewMessage(TUIMessageBean message, String conversationId) {
        }

        default void onExitChat(String conversationId) {
        }
    }

    protected final ChatProvider provider = new ChatProvider();
    protected MessageAdapter messageListAdapter;
    protected MessageRecyclerView messageRecyclerView;
    protected ChatNotifyHandler chatNotifyHandler;
    protected boolean needMessageRead = true;

    public abstract ChatInfo getChatInfo();

    public void setMessageListAdapter(MessageAdapter adapter) {
        this.messageListAdapter = adapter;
    }

    public void setMessageRecycleView(MessageRecyclerView view) {
        this.messageRecyclerView = view;
    }

    public void setChatNotifyHandler(ChatNotifyHandler handler) {
        this.chatNotifyHandler = handler;
    }

    public void setNeedMessageRead(boolean needMessageRead) {
        this.needMessageRead = needMessageRead;
    }

    /** Loads the newest page of the chat's history into the list. */
    public void loadMessage() {
        ChatInfo info = getChatInfo();
        if (info == null || info.getId() == null) return;
        // Only the newest page is ever fetched here, since no earlier message is passed and
        // nothing asks for older ones, whereas TUIKit's chat loads older pages as the list is
        // scrolled up.
        provider.loadC2CMessage(info.getId(), MSG_PAGE_COUNT, null, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                if (messageListAdapter != null) messageListAdapter.setDataSource(displayable(data));
                scrollToNewestMessage();
                if (needMessageRead) markMessageAsRead(info);
            }
        });
    }

    public void clearRoomMessageAndReLoad() {
        if (messageListAdapter != null) messageListAdapter.setDataSource(Collections.emptyList());
        loadMessage();
    }

    public void sendMessage(TUIMessageBean message, boolean resend, IUIKitCallback<TUIMessageBean> callback) {
        ChatInfo info = getChatInfo();
        if (info == null || message == null) return;
        // The message reaches the list only after the send has finished, whether it succeeded or
        // failed, and resend is never read; TUIKit's presenter lists the message while it is still
        // sending.
        provider.sendC2CMessage(false, message, info.getId(), new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                addToList(data);
                if (callback != null) callback.onSuccess(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                addToList(message);
                if (callback != null) callback.onError(module, errCode, errMsg);
            }
        });
    }

    public void deleteMessage(TUIMessageBean message) {
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(message.getV2TIMMessage()), null);
        if (messageListAdapter != null) messageListAdapter.removeMessage(message);
    }

    public void revokeMessage(TUIMessageBean message) {
        // The result is not awaited and the row stays as it was; in TUIKit a successful recall
        // turns the row into a recall notice.
        V2TIMManager.getMessageManager().revokeMessage(message.getV2TIMMessage(), null);
    }

    /** Saves an image message's picture to the device's album. */
    public void saveLocal(Context context, TUIMessageBean message) {
        if (!(message instanceof ImageMessageBean) || ((ImageMessageBean) message).getPath() == null) return;
        ImageUtils.save2Album(ImageUtils.getBitmap(((ImageMessageBean) message).getPath()), Bitmap.CompressFormat.JPEG);
    }

    public void markMessageAsRead(ChatInfo chatInfo) {
        if (chatInfo != null && chatInfo.getId() != null) provider.markC2CMessageAsRead(chatInfo.getId());
    }

    public void setDraft(String text) {
        ChatInfo info = getChatInfo();
        if (info == null) return;
        V2TIMManager.getConversationManager().setConversationDraft(
                TUIChatUtils.getConversationIdByUserId(info.getId(), false), text, (V2TIMCallback) null);
    }

    public void getConversationId(String conversationId, IUIKitCallback<V2TIMConversation> callback) {
        V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                callback.onSuccess(conversation);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void scrollToNewestMessage() {
        if (messageRecyclerView != null) messageRecyclerView.scrollToEnd();
    }

    /** The list's view has gone: stop listening. */
    public void onViewDetached() {
    }

    protected void addToList(TUIMessageBean message) {
        if (messageListAdapter != null && message.onGetDisplayString() != null) {
            messageListAdapter.addMessage(message);
            scrollToNewestMessage();
        }
    }

    /** Messages without a display string (signals such as the hidden notice) are not listed. */
    protected static List<TUIMessageBean> displayable(List<TUIMessageBean> messages) {
        List<TUIMessageBean> shown = new ArrayList<>();
        for (TUIMessageBean m : messages) if (m.onGetDisplayString() != null) shown.add(m);
        return shown;
    }
}
