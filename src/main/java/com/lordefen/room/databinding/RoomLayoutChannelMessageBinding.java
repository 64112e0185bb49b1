/*
 * Binds the room_layout_channel_message layout, whose FrameLayout root contains two LinearLayouts,
 * a RecyclerView, a TabLayout and two RTextViews. inflate builds the tree and hands its root to
 * bind. bind resolves the six children in sequence and throws a NullPointerException naming the
 * first ID it cannot find, so a returned holder always has every reference set.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomLayoutChannelMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llRoomMessage;

    @NonNull
    public final LinearLayout llRoomMessageTip;

    /**
     * The AndroidX RecyclerView; the binding only holds the reference and sets up no adapter or
     * layout manager.
     */
    @NonNull
    public final RecyclerView rvMessageList;

    /**
     * A Material Components TabLayout, cast in bind, so a view of another class under tl_room_msg
     * throws ClassCastException.
     */
    @NonNull
    public final TabLayout tlRoomMsg;

    @NonNull
    public final RTextView tvMessageToAtMe;

    @NonNull
    public final RTextView tvRoomNewMessage;

    /**
     * Private, so bind is the only way to create an instance; the arguments follow the same order
     * as the lookups.
     */
    private RoomLayoutChannelMessageBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llRoomMessage, @NonNull LinearLayout llRoomMessageTip,
            @NonNull RecyclerView rvMessageList, @NonNull TabLayout tlRoomMsg, @NonNull RTextView tvMessageToAtMe,
            @NonNull RTextView tvRoomNewMessage) {
        this.rootView = rootView;
        this.llRoomMessage = llRoomMessage;
        this.llRoomMessageTip = llRoomMessageTip;
        this.rvMessageList = rvMessageList;
        this.tlRoomMsg = tlRoomMsg;
        this.tvMessageToAtMe = tvMessageToAtMe;
        this.tvRoomNewMessage = tvRoomNewMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLayoutChannelMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomLayoutChannelMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes only LayoutParams for the root; attach is false so the returned view
        // is this layout's root, which bind expects.
        View root = inflater.inflate(R.layout.room_layout_channel_message, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomLayoutChannelMessageBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.ll_room_message;
            LinearLayout llRoomMessage = (LinearLayout) rootView.findViewById(id);
            if (llRoomMessage == null) {
                break missingId;
            }

            id = R.id.ll_room_message_tip;
            LinearLayout llRoomMessageTip = (LinearLayout) rootView.findViewById(id);
            if (llRoomMessageTip == null) {
                break missingId;
            }

            id = R.id.rv_message_list;
            // findViewById searches the root and its descendants and returns the first view with a
            // matching ID, or null.
            RecyclerView rvMessageList = (RecyclerView) rootView.findViewById(id);
            if (rvMessageList == null) {
                break missingId;
            }

            id = R.id.tl_room_msg;
            TabLayout tlRoomMsg = (TabLayout) rootView.findViewById(id);
            if (tlRoomMsg == null) {
                break missingId;
            }

            id = R.id.tv_message_to_at_me;
            RTextView tvMessageToAtMe = (RTextView) rootView.findViewById(id);
            if (tvMessageToAtMe == null) {
                break missingId;
            }

            id = R.id.tv_room_new_message;
            RTextView tvRoomNewMessage = (RTextView) rootView.findViewById(id);
            if (tvRoomNewMessage == null) {
                break missingId;
            }

            // No child is optional: reaching this return means all six lookups returned non-null
            // views.
            return new RoomLayoutChannelMessageBinding((FrameLayout) rootView, llRoomMessage,
                    llRoomMessageTip, rvMessageList, tlRoomMsg, tvMessageToAtMe, tvRoomNewMessage);
        }
        // Example: if ll_room_message and ll_room_message_tip are found but rv_message_list is
        // not, id is R.id.rv_message_list and the message ends with <package>:id/rv_message_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
