// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser (TUIChat source module, as the
// app forked it; not served): the message bean of an IM message: text, picture, or a custom message by the
// businessID of its JSON (the app's follow, hidden, invite and face messages; other custom messages are tips).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.CustomMessageUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AnimFaceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FollowMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.HiddenMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InviteJoinMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageParser {
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) return null;
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = customBean(CustomMessageUtils.getCustomBusinessId(message));
                break;
            default:
                return null;
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> messages) {
        List<TUIMessageBean> beans = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            TUIMessageBean bean = parseMessage(m);
            if (bean != null) beans.add(bean);
        }
        return beans;
    }

    private static TUIMessageBean customBean(String businessID) {
        if (businessID == null) return new TipsMessageBean();
        switch (businessID) {
            case "type_follow":
                return new FollowMessageBean();
            case "type_hidden":
                return new HiddenMessageBean();
            case "type_invite":
                return new InviteJoinMessageBean();
            case "type_face":
                return new AnimFaceMessageBean();
            default:
                return new TipsMessageBean();
        }
    }
}
