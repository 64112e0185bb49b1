// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversationManager (native SDK and IM service, not
// served): the logged-in user's conversations kept by the in-process service (IMService), paged pinned first then
// latest first; a conversation's draft and deletion; the total of unread messages; and the listeners told
// when a conversation is new or changes and when the total changes.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers the logged-in user's conversation calls from IMService's shared state: pages come from
 * IMService.convs (pinned first, then by latest orderKey), and each item is a newly built
 * snapshot. changed and totalChanged run each listener's callbacks on the main thread, either at
 * once or posted there.
 */
public class V2TIMConversationManager {
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_CONVERSATION = 6004;
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        callback.onSuccess(self == null ? 0L : IMService.totalUnread(self));
    }

    /** count conversations from position nextSeq (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<IMService.Conv> all = IMService.convs(self);
        // nextSeq is read as a plain position in the sorted list: with 5 conversations, nextSeq 4
        // and count 3 give only the fifth, with next seq 5 and finished true.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + count);
        List<V2TIMConversation> page = new ArrayList<>();
        for (IMService.Conv c : all.subList(from, to)) page.add(IMService.snapshot(self, c));
        callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), page));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (conversationID == null || !conversationID.startsWith("c2c_")) {
            callback.onError(ERR_INVALID_CONVERSATION, "invalid conversation");
            return;
        }
        IMService.Conv conv = IMService.conv(self, conversationID.substring(4), true);
        callback.onSuccess(IMService.snapshot(self, conv));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self != null && conversationID != null && conversationID.startsWith("c2c_")) {
            IMService.remove(self, conversationID.substring(4));
            totalChanged(IMService.totalUnread(self));
        }
        if (callback != null) callback.onSuccess();
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null || conversationID == null || !conversationID.startsWith("c2c_")) {
            if (callback != null) callback.onError(ERR_INVALID_CONVERSATION, "invalid conversation");
            return;
        }
        String peer = conversationID.substring(4);
        synchronized (IMService.class) {
            IMService.Conv conv = IMService.conv(self, peer, true);
            conv.draft = draftText == null || draftText.isEmpty() ? null : draftText;
            conv.draftTime = conv.draft == null ? 0 : System.currentTimeMillis() / 1000;
        }
        IMService.changed(self, peer, false);
        if (callback != null) callback.onSuccess();
    }

    void changed(V2TIMConversation conversation, boolean isNew, long totalUnread) {
        IMService.onMain(() -> {
            List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(conversation));
            for (V2TIMConversationListener l : listeners) {
                if (isNew) l.onNewConversation(list);
                else l.onConversationChanged(list);
                l.onTotalUnreadMessageCountChanged(totalUnread);
            }
        });
    }

    private void totalChanged(long totalUnread) {
        IMService.onMain(() -> {
            for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(totalUnread);
        });
    }
}
