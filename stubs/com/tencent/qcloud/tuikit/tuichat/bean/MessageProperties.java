// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.bean.MessageProperties (TUIChat source module, not
// served): the look of the message list: bubbles, text colours and size (0: the layout's own), avatar size, names.
package com.tencent.qcloud.tuikit.tuichat.bean;

import android.graphics.drawable.Drawable;

public class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();

    private Drawable leftBubble;
    private Drawable rightBubble;
    private int leftChatContentFontColor;
    private int rightChatContentFontColor;
    private int chatContextFontSize;
    private int[] avatarSize;
    private int leftNameVisibility;
    private int rightNameVisibility;

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public Drawable getLeftBubble() {
        return leftBubble;
    }

    public void setLeftBubble(Drawable leftBubble) {
        this.leftBubble = leftBubble;
    }

    public Drawable getRightBubble() {
        return rightBubble;
    }

    public void setRightBubble(Drawable rightBubble) {
        this.rightBubble = rightBubble;
    }

    public int getLeftChatContentFontColor() {
        return leftChatContentFontColor;
    }

    public void setLeftChatContentFontColor(int color) {
        this.leftChatContentFontColor = color;
    }

    public int getRightChatContentFontColor() {
        return rightChatContentFontColor;
    }

    public void setRightChatContentFontColor(int color) {
        this.rightChatContentFontColor = color;
    }

    public int getChatContextFontSize() {
        return chatContextFontSize;
    }

    public void setChatContextFontSize(int size) {
        this.chatContextFontSize = size;
    }

    /**
     * Avatar size and name visibility are only stored, with no getters, unlike TUIKit, whose
     * message list reads and applies them.
     */
    public void setAvatarSize(int[] avatarSize) {
        this.avatarSize = avatarSize;
    }

    public void setLeftNameVisibility(int visibility) {
        this.leftNameVisibility = visibility;
    }

    public void setRightNameVisibility(int visibility) {
        this.rightNameVisibility = visibility;
    }
}
