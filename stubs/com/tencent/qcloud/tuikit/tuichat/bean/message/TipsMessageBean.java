// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean (TUIChat source module, not
// served): a custom message shown as a tip: the "content" of its JSON (e.g. the app's send-limit tip, type_limit).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Map;

public class TipsMessageBean extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String content = null;
        try {
            Map<?, ?> json = new Gson().fromJson(new String(v2TIMMessage.getCustomElem().getData()), Map.class);
            if (json != null && json.get("content") instanceof String) content = (String) json.get("content");
        } catch (Exception ignored) {
        }
        setExtra(content);
    }
}
