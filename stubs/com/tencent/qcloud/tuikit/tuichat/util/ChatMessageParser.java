// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser (TUIChat source module, as the
// app forked it; not served): the message bean of an IM message: text, picture, or a custom message by the
// businessID of its JSON (the app's follow, hidden, invite and face messages; the user card, without one; other
// custom messages are tips).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.CustomMessageUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.UserCardInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AnimFaceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FollowMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.HiddenMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InviteJoinMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UserInfoMessageBean;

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
                bean = customBean(CustomMessageUtils.getCustomBusinessId(message), message);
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

    private static TUIMessageBean customBean(String businessID, V2TIMMessage message) {
        if (businessID == null) return isUserCard(message) ? new UserInfoMessageBean() : new TipsMessageBean();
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

    // The user card (UserCardInfo) carries no businessID: a custom message naming a userId is one.
    private static boolean isUserCard(V2TIMMessage message) {
        try {
            return new Gson().fromJson(new String(message.getCustomElem().getData()), UserCardInfo.class).userId != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
