/*
 * Shows a follow message's content as text in the text-message layout, applying the font size and
 * the sender-side color taken from properties.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FollowMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 关注消息 UI
 */
public class FollowMessageHolder extends MessageContentHolder {
    public TextView msgContent;

    public FollowMessageHolder(View itemView) {
        super(itemView);
        msgContent = itemView.findViewById(R.id.msg_body_tv);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof FollowMessageBean)) {
            return;
        }

        FollowMessageBean textMessage = (FollowMessageBean) msg;

        msgContent.setText(textMessage.getContent());

        // Zero means no size is configured, so the layout's own size is kept.
        if (properties.getChatContextFontSize() != 0) {
            msgContent.setTextSize(properties.getChatContextFontSize());
        }

        // The user's own messages take the right-side color and all others the left-side color. A
        // zero color leaves the TextView's current color unchanged.
        if (textMessage.getV2TIMMessage().isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgContent.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgContent.setTextColor(properties.getLeftChatContentFontColor());
            }
        }
    }
}
