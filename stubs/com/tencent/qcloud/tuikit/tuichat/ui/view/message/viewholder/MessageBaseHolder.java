// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder (TUIChat
// source module, not served): a row of the message list (R.layout.message_adapter_item: the time over the
// content frame), into whose frame the holder's own layout (getVariableLayout) is put; binds the time.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageProperties;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public TextView chatTimeText;
    public FrameLayout msgContentFrame;
    public OnItemClickListener onItemClickListener;
    protected MessageProperties properties = MessageProperties.getInstance();

    public MessageBaseHolder(View itemView) {
        super(itemView);
        chatTimeText = itemView.findViewById(R.id.message_top_time_tv);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        int layout = getVariableLayout();
        if (layout != 0 && msgContentFrame != null) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
        }
    }

    public abstract int getVariableLayout();

    public void layoutViews(TUIMessageBean msg, int position) {
        chatTimeText.setVisibility(View.VISIBLE);
        chatTimeText.setText(DateFormat.format("yyyy/MM/dd HH:mm", msg.getMessageTime() * 1000));
    }
}
