// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean (TUIChat source module, not
// served): a picture message; its display string is the "[Picture]" the conversation list shows.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class ImageMessageBean extends TUIMessageBean {
    private String path;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        path = v2TIMMessage.getImageElem() == null ? null : v2TIMMessage.getImageElem().getPath();
        setExtra("[Picture]");
    }

    public String getPath() {
        return path;
    }
}
