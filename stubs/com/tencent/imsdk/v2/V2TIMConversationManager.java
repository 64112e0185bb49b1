// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversationManager (native SDK, not served): the
// total of unread messages over all conversations, and the listeners told of it. This stand-in carries no
// messages yet, so the total stays 0.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile long totalUnread;

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        callback.onSuccess(totalUnread);
    }
}
