/*
 * Gives typed, final references to the room_recycler_item_screen_msg_type9 layout, whose root is a
 * FlexboxLayout from the flexbox library. inflate builds the layout and hands the root to bind,
 * which can also wrap a root inflated elsewhere. bind takes the root as fblGroupMsg9 and looks up
 * eight children in a fixed order. It either returns a fully populated instance through the
 * private constructor or throws, naming the first absent child. getRoot returns the same
 * FlexboxLayout stored in fblGroupMsg9.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lordefen.common.widget.CircleImageView;
import com.lordefen.room.R;

public final class RoomRecyclerItemScreenMsgType9Binding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;
    @NonNull
    public final FlexboxLayout fblGroupMsg9;
    @NonNull
    public final TextView giftCount;
    @NonNull
    public final TextView globalMessageBoxRoomName;
    @NonNull
    public final TextView globalMessageTip;
    @NonNull
    public final ImageView itemGiftBoxIcon;
    @NonNull
    public final CircleImageView itemGiftGiftIcon;
    @NonNull
    public final TextView itemGiftUsername;
    @NonNull
    public final TextView itemGiftUsername2;
    @NonNull
    public final TextView tvWhichContains;
    private RoomRecyclerItemScreenMsgType9Binding(@NonNull FlexboxLayout rootView,
            @NonNull FlexboxLayout fblGroupMsg9, @NonNull TextView giftCount,
            @NonNull TextView globalMessageBoxRoomName, @NonNull TextView globalMessageTip,
            @NonNull ImageView itemGiftBoxIcon, @NonNull CircleImageView itemGiftGiftIcon,
            @NonNull TextView itemGiftUsername, @NonNull TextView itemGiftUsername2,
            @NonNull TextView tvWhichContains) {
        this.rootView = rootView;
        this.fblGroupMsg9 = fblGroupMsg9;
        this.giftCount = giftCount;
        this.globalMessageBoxRoomName = globalMessageBoxRoomName;
        this.globalMessageTip = globalMessageTip;
        this.itemGiftBoxIcon = itemGiftBoxIcon;
        this.itemGiftGiftIcon = itemGiftGiftIcon;
        this.itemGiftUsername = itemGiftUsername;
        this.itemGiftUsername2 = itemGiftUsername2;
        this.tvWhichContains = tvWhichContains;
    }
    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType9Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType9Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so attachment happens only through the addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType9Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        // Each break leaves id on the lookup that failed. For example, with giftCount and
        // global_message_box_room_name present but global_message_tip absent, id is
        // R.id.global_message_tip and the remaining five lookups are skipped.
        missingId: {
            // The cast happens before any lookup, so a root that is not a FlexboxLayout throws
            // ClassCastException and no missing-view message is built.
            FlexboxLayout fblGroupMsg9 = (FlexboxLayout) rootView;
            id = R.id.giftCount;
            TextView giftCount = rootView.findViewById(id);
            if (giftCount == null) {
                break missingId;
            }
            id = R.id.global_message_box_room_name;
            TextView globalMessageBoxRoomName = rootView.findViewById(id);
            if (globalMessageBoxRoomName == null) {
                break missingId;
            }
            id = R.id.global_message_tip;
            TextView globalMessageTip = rootView.findViewById(id);
            if (globalMessageTip == null) {
                break missingId;
            }
            id = R.id.item_gift_box_icon;
            ImageView itemGiftBoxIcon = rootView.findViewById(id);
            if (itemGiftBoxIcon == null) {
                break missingId;
            }
            id = R.id.item_gift_gift_icon;
            // Typed by assignment, so a view with this id that is not a CircleImageView fails with
            // ClassCastException instead of reaching the missing-view path.
            CircleImageView itemGiftGiftIcon = rootView.findViewById(id);
            if (itemGiftGiftIcon == null) {
                break missingId;
            }
            id = R.id.item_gift_username;
            TextView itemGiftUsername = rootView.findViewById(id);
            if (itemGiftUsername == null) {
                break missingId;
            }
            id = R.id.item_gift_username2;
            TextView itemGiftUsername2 = rootView.findViewById(id);
            if (itemGiftUsername2 == null) {
                break missingId;
            }
            id = R.id.tv_which_contains;
            TextView tvWhichContains = rootView.findViewById(id);
            if (tvWhichContains == null) {
                break missingId;
            }
            return new RoomRecyclerItemScreenMsgType9Binding((FlexboxLayout) rootView, fblGroupMsg9,
                    giftCount, globalMessageBoxRoomName, globalMessageTip, itemGiftBoxIcon,
                    itemGiftGiftIcon, itemGiftUsername, itemGiftUsername2, tvWhichContains);
        }
        // The message carries the resource name of that id, resolved through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
