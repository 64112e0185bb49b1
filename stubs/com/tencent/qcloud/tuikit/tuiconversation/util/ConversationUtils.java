// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils (TUIConversation source
// module, not served): the list rows of IM conversations.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.DraftInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {
    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversations) {
        List<ConversationInfo> list = new ArrayList<>();
        if (conversations == null) return list;
        for (V2TIMConversation c : conversations) list.add(convertV2TIMConversation(c));
        return list;
    }

    public static ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setConversation(conversation);
        // Here the id is always the conversation's user ID, even for a group conversation, whereas
        // TUIKit takes the group ID for groups.
        info.setId(conversation.getUserID());
        info.setConversationId(conversation.getConversationID());
        String name = conversation.getShowName() == null || conversation.getShowName().isEmpty()
                ? conversation.getUserID() : conversation.getShowName();
        info.setTitle(name);
        info.setShowName(name);
        info.setIconPath(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        info.setGroup(conversation.getType() == V2TIMConversation.V2TIM_GROUP);
        info.setLastMessage(conversation.getLastMessage());
        if (conversation.getLastMessage() != null) info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
        if (conversation.getDraftText() != null) {
            DraftInfo draft = new DraftInfo();
            draft.draftText = conversation.getDraftText();
            draft.draftTime = conversation.getDraftTimestamp();
            info.setDraft(draft);
        }
        return info;
    }
}
