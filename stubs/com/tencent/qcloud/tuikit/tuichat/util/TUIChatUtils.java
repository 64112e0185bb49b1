// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils (TUIChat source module, not served):
// chat types and conversation ids ("c2c_" or "group_" and the id).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMConversation;

public class TUIChatUtils {
    public static boolean isC2CChat(int chatType) {
        return chatType == V2TIMConversation.V2TIM_C2C;
    }

    public static String getConversationIdByUserId(String id, boolean isGroup) {
        return (isGroup ? "group_" : "c2c_") + id;
    }
}
