/*
 * Gives typed access to the views of the room_layout_botom_btns layout, whose root is a
 * LinearLayout. inflate creates the tree and hands the root to bind, which looks up 15 required
 * children in the order their fields are declared. Each lookup records its ID first, so when any
 * child is absent the search stops and a NullPointerException names that ID. Only a complete set
 * of views reaches the private constructor, and the stored references never change afterwards.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomLayoutBotomBtnsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flRoomOperation;

    @NonNull
    public final FrameLayout flRoomOperation2;

    @NonNull
    public final ImageView ivRoomBigEmoji;

    @NonNull
    public final ImageView ivRoomChatting;

    @NonNull
    public final ImageView ivRoomGift;

    @NonNull
    public final ImageView ivRoomPrivateChat;

    @NonNull
    public final ImageView ivRoomSetting;

    @NonNull
    public final ImageView ivRoomSetting2;

    @NonNull
    public final ImageView ivSeatSpeakState;

    @NonNull
    public final LinearLayout llBottomNotOnMic;

    @NonNull
    public final RTextView reMessageUnreadCount;

    @NonNull
    public final RTextView tvRoomChatInput;

    @NonNull
    public final RTextView tvRoomTipsPoint;

    @NonNull
    public final RTextView tvRoomTipsPoint2;

    @NonNull
    public final View viewRoomPlaceholder;

    /**
     * Takes the 15 children in the same order bind finds them; private, so the null checks in bind
     * cannot be bypassed.
     */
    private RoomLayoutBotomBtnsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoomOperation,
            @NonNull FrameLayout flRoomOperation2, @NonNull ImageView ivRoomBigEmoji,
            @NonNull ImageView ivRoomChatting, @NonNull ImageView ivRoomGift,
            @NonNull ImageView ivRoomPrivateChat, @NonNull ImageView ivRoomSetting,
            @NonNull ImageView ivRoomSetting2, @NonNull ImageView ivSeatSpeakState,
            @NonNull LinearLayout llBottomNotOnMic, @NonNull RTextView reMessageUnreadCount,
            @NonNull RTextView tvRoomChatInput, @NonNull RTextView tvRoomTipsPoint,
            @NonNull RTextView tvRoomTipsPoint2, @NonNull View viewRoomPlaceholder) {
        this.rootView = rootView;
        this.flRoomOperation = flRoomOperation;
        this.flRoomOperation2 = flRoomOperation2;
        this.ivRoomBigEmoji = ivRoomBigEmoji;
        this.ivRoomChatting = ivRoomChatting;
        this.ivRoomGift = ivRoomGift;
        this.ivRoomPrivateChat = ivRoomPrivateChat;
        this.ivRoomSetting = ivRoomSetting;
        this.ivRoomSetting2 = ivRoomSetting2;
        this.ivSeatSpeakState = ivSeatSpeakState;
        this.llBottomNotOnMic = llBottomNotOnMic;
        this.reMessageUnreadCount = reMessageUnreadCount;
        this.tvRoomChatInput = tvRoomChatInput;
        this.tvRoomTipsPoint = tvRoomTipsPoint;
        this.tvRoomTipsPoint2 = tvRoomTipsPoint2;
        this.viewRoomPlaceholder = viewRoomPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLayoutBotomBtnsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must place getRoot() into a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomLayoutBotomBtnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater produce the right LayoutParams
        // while still returning the layout's root instead of the parent.
        View root = inflater.inflate(R.layout.room_layout_botom_btns, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomLayoutBotomBtnsBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress, so the error path below can name the view
        // that stopped the search.
        int id;
        // A break anywhere inside this labeled block skips the return and goes straight to
        // building the error message.
        missingId: {
            id = R.id.fl_room_operation;
            FrameLayout flRoomOperation = (FrameLayout) rootView.findViewById(id);
            if (flRoomOperation == null) {
                break missingId;
            }

            id = R.id.fl_room_operation2;
            FrameLayout flRoomOperation2 = (FrameLayout) rootView.findViewById(id);
            if (flRoomOperation2 == null) {
                break missingId;
            }

            id = R.id.iv_room_big_emoji;
            ImageView ivRoomBigEmoji = (ImageView) rootView.findViewById(id);
            if (ivRoomBigEmoji == null) {
                break missingId;
            }

            id = R.id.iv_room_chatting;
            ImageView ivRoomChatting = (ImageView) rootView.findViewById(id);
            if (ivRoomChatting == null) {
                break missingId;
            }

            id = R.id.iv_room_gift;
            ImageView ivRoomGift = (ImageView) rootView.findViewById(id);
            if (ivRoomGift == null) {
                break missingId;
            }

            id = R.id.iv_room_private_chat;
            ImageView ivRoomPrivateChat = (ImageView) rootView.findViewById(id);
            if (ivRoomPrivateChat == null) {
                break missingId;
            }

            id = R.id.iv_room_setting;
            ImageView ivRoomSetting = (ImageView) rootView.findViewById(id);
            if (ivRoomSetting == null) {
                break missingId;
            }

            id = R.id.iv_room_setting2;
            ImageView ivRoomSetting2 = (ImageView) rootView.findViewById(id);
            if (ivRoomSetting2 == null) {
                break missingId;
            }

            id = R.id.iv_seat_speak_state;
            ImageView ivSeatSpeakState = (ImageView) rootView.findViewById(id);
            if (ivSeatSpeakState == null) {
                break missingId;
            }

            id = R.id.ll_bottom_not_on_mic;
            LinearLayout llBottomNotOnMic = (LinearLayout) rootView.findViewById(id);
            if (llBottomNotOnMic == null) {
                break missingId;
            }

            // Because the search stops at the first absent ID, fixing one missing view can expose
            // the next; for example a layout lacking both re_message_unread_count and
            // tv_room_chat_input first reports only re_message_unread_count.
            id = R.id.re_message_unread_count;
            RTextView reMessageUnreadCount = (RTextView) rootView.findViewById(id);
            if (reMessageUnreadCount == null) {
                break missingId;
            }

            id = R.id.tv_room_chat_input;
            RTextView tvRoomChatInput = (RTextView) rootView.findViewById(id);
            if (tvRoomChatInput == null) {
                break missingId;
            }

            id = R.id.tv_room_tips_point;
            RTextView tvRoomTipsPoint = (RTextView) rootView.findViewById(id);
            if (tvRoomTipsPoint == null) {
                break missingId;
            }

            id = R.id.tv_room_tips_point2;
            RTextView tvRoomTipsPoint2 = (RTextView) rootView.findViewById(id);
            if (tvRoomTipsPoint2 == null) {
                break missingId;
            }

            id = R.id.view_room_placeholder;
            View viewRoomPlaceholder = rootView.findViewById(id);
            if (viewRoomPlaceholder == null) {
                break missingId;
            }

            // The root is cast only here, after all 15 lookups have succeeded, so a root of the
            // wrong type surfaces as ClassCastException rather than as the missing-view error.
            return new RoomLayoutBotomBtnsBinding((LinearLayout) rootView, flRoomOperation,
                    flRoomOperation2, ivRoomBigEmoji, ivRoomChatting, ivRoomGift, ivRoomPrivateChat,
                    ivRoomSetting, ivRoomSetting2, ivSeatSpeakState, llBottomNotOnMic,
                    reMessageUnreadCount, tvRoomChatInput, tvRoomTipsPoint, tvRoomTipsPoint2,
                    viewRoomPlaceholder);
        }
        // getResourceName turns the int ID into a readable name of the form <package>:id/<entry>,
        // for example ending in id/iv_room_gift when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
