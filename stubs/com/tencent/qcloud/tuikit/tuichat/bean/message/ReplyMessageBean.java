// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean (TUIChat source module, not
// served): a reply, carrying the message it quotes.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class ReplyMessageBean extends TUIMessageBean {
    private TUIMessageBean contentMessageBean;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        setExtra(v2TIMMessage.getTextElem() == null ? "" : v2TIMMessage.getTextElem().getText());
    }

    /** The quoted message. */
    public TUIMessageBean getContentMessageBean() {
        return contentMessageBean;
    }

    public void setContentMessageBean(TUIMessageBean contentMessageBean) {
        this.contentMessageBean = contentMessageBean;
    }
}
