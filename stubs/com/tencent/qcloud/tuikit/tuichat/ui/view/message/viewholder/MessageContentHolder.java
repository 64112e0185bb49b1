// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder (TUIChat
// source module, not served): a message in a bubble, the user's own on the right, the peer's on the left, with
// the bubbles of MessageProperties; the holder draws its content in layoutVariableViews.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageContentHolder extends MessageBaseHolder {
    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        ((LinearLayout.LayoutParams) msgContentFrame.getLayoutParams()).gravity = self ? Gravity.END : Gravity.START;
        msgContentFrame.setBackground(self ? properties.getRightBubble() : properties.getLeftBubble());
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
