// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo (TUIConversation source
// module, as the app forked it; not served): a row of the conversation list over an IM conversation: peer id,
// title, avatar, last message and its time, unread count, pin, draft, the peer's online status; titleColor and
// invisibleFlag are the app's (the peer's noble colour and stealth, from the app's friend data).
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain getters and setters with no logic; unlike TUIKit's class, it is not Comparable, so rows
 * cannot be sorted through compareTo.
 */
public class ConversationInfo implements Serializable {
    private String id;
    private String conversationId;
    private String title;
    private String showName;
    private String iconPath;
    private int unRead;
    private boolean isGroup;
    private boolean isTop;
    private boolean isSelected;
    private long lastMessageTime;
    private transient V2TIMMessage lastMessage;
    private DraftInfo draft;
    private String groupType;
    /**
     * Held as a list of Object rather than the SDK's @-mention type, and with no setter, so it
     * stays empty unless a caller adds to the list that the getter returns.
     */
    private ArrayList<Object> groupAtInfoList = new ArrayList<>();
    private transient V2TIMConversation conversation;
    private int statusType = V2TIMUserStatus.V2TIM_USER_STATUS_UNKNOWN;
    private String customStatus;
    private String titleColor;
    private int invisibleFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    /**
     * TUIKit's class has a setter for this field and this one has none, so the value here is
     * always null.
     */
    public String getGroupType() {
        return groupType;
    }

    public List<Object> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public String getCustomStatus() {
        return customStatus;
    }

    public void setCustomStatus(String customStatus) {
        this.customStatus = customStatus;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public int getInvisibleFlag() {
        return invisibleFlag;
    }

    public void setInvisibleFlag(int invisibleFlag) {
        this.invisibleFlag = invisibleFlag;
    }
}
