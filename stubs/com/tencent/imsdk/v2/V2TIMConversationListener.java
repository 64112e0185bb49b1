// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversationListener (native SDK, not served): told
// when the total of unread messages over all conversations changes.
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
