// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversation (native SDK, not served): a snapshot of one
// of the logged-in user's C2C conversations: the peer, its last message, unread count, pin and draft.
package com.tencent.imsdk.v2;

/**
 * Holds a fixed snapshot of one C2C conversation taken when it is built; getType always answers
 * V2TIM_C2C and the group getters null, as this stub keeps no group conversations.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String userID;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;
    private final boolean pinned;
    private final String draftText;
    private final long draftTimestamp;
    private final long orderKey;

    V2TIMConversation(String userID, String showName, String faceUrl, int unreadCount, V2TIMMessage lastMessage,
                      boolean pinned, String draftText, long draftTimestamp, long orderKey) {
        this.userID = userID;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
        this.pinned = pinned;
        this.draftText = draftText;
        this.draftTimestamp = draftTimestamp;
        this.orderKey = orderKey;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return null;
    }

    public String getGroupType() {
        return null;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    public long getOrderKey() {
        return orderKey;
    }
}
