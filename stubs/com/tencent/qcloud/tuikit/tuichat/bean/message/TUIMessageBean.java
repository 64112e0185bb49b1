// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean (TUIChat source module, not
// served): one message of the list, over the IM message it reads (onProcessMessage), with its display string.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private transient V2TIMMessage v2TIMMessage;
    private String id;
    private String userId;
    private long messageTime;
    private String extra;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        this.id = v2TIMMessage.getMsgID();
        this.userId = v2TIMMessage.getSender();
        this.messageTime = v2TIMMessage.getTimestamp();
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public String onGetDisplayString() {
        return extra;
    }

    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage != null && v2TIMMessage.getMsgID() != null ? v2TIMMessage.getMsgID() : id;
    }

    /** The sender's id. */
    public String getUserId() {
        return userId;
    }

    /** Seconds since the epoch. */
    public long getMessageTime() {
        return v2TIMMessage != null && v2TIMMessage.getTimestamp() != 0 ? v2TIMMessage.getTimestamp() : messageTime;
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
