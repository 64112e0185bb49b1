/*
 * Parses a follow notification message: the JSON payload supplies a content text and a numeric
 * followStatus, and the content becomes the extra text that onGetDisplayString returns.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

import java.util.HashMap;

public class FollowMessageBean extends TUIMessageBean{
    public String content;
    /**
     * This is a Double because Gson reads untyped JSON numbers as Double; it is null when the key
     * is missing.
     */
    public Double followStatus;

    public String getContent() {
        return content;
    }

    public Double getFollowStatus() {
        return followStatus;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TextReplyQuoteBean.class;
    }

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }


    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String dataStr = new String(v2TIMMessage.getCustomElem().getData());

        // Parse failures are swallowed, leaving content and followStatus null, so the extra set
        // below is null too.
        try {
            Gson gson = new Gson();
            HashMap customJsonData = gson.fromJson(dataStr, HashMap.class);
            if (null != customJsonData) {
                content = (String) customJsonData.get("content");
                followStatus = (Double) customJsonData.get("followStatus");
            }

        } catch (Exception ignore) {
        }
        setExtra(content);
    }
}
