// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuiconversation.bean.DraftInfo (TUIConversation source module, not
// served): a conversation's draft and when it was saved (seconds).
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.io.Serializable;

public class DraftInfo implements Serializable {
    public String draftText;
    public long draftTime;

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTime() {
        return draftTime;
    }
}
