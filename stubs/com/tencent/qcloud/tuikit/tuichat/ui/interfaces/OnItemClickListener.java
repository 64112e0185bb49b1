// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener (TUIChat source module,
// as the app forked it; not served): taps on a message of the list; onInviteJoin (the room invite card's join
// button: the room's channel id, instance id and locked status), onClickJump and
// onClickState (a post of the user card: its id and picture index) are the app's.
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.PopularNewsBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public interface OnItemClickListener {
    default void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onRecallClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onInviteJoin(String channelId, String instanceId, Double lockedStatus) {
    }

    default void onClickJump() {
    }

    default void onClickState(PopularNewsBean data, int blogId, int urlIndex) {
    }
}
