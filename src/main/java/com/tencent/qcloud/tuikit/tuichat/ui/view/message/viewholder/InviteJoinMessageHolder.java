/*
 * Shows an invitation to join a room. Taps on the join view are forwarded to the holder's item
 * click listener with the channel id, instance id and locked status.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InviteJoinMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;

public class InviteJoinMessageHolder extends MessageContentHolder {

    private TextView tvInviteName;
    private TextView tvInviteJoin;

    public InviteJoinMessageHolder(View itemView) {
        super(itemView);
        tvInviteName = itemView.findViewById(R.id.tv_invite_name);
        tvInviteJoin = itemView.findViewById(R.id.tv_invite_join);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_invite;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof InviteJoinMessageBean)) return;

        // Clears the inherited content frame's background for invite messages.
        msgContentFrame.setBackground(null);

        InviteJoinMessageBean messageBean = (InviteJoinMessageBean) msg;

        String inviteUser = messageBean.getTargetUserName();
        String name = messageBean.getRoomname();
        String avid = messageBean.getChannelId();
        String instanceId = messageBean.getInstanceId();
        Double locked = messageBean.getLockedStatus();

        // Formats the invite_chat_room string with getTargetUserName as the first argument and the
        // room name as the second.
        tvInviteName.setText(TUIChatService.getAppContext().getString(com.lordefen.common.R.string.invite_chat_room,inviteUser,name));
        tvInviteJoin.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding is still used, and with
            // none set the tap does nothing. The ids and status passed to it were captured at bind
            // time.
            OnItemClickListener listener = onItemClickListener;
            if (listener != null) {
                listener.onInviteJoin(avid,instanceId,locked);
            }
        });
    }
}
