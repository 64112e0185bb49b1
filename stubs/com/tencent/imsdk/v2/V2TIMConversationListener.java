// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversationListener (native SDK, not served): told of
// the logged-in user's new and changed conversations and of the total of unread messages.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
