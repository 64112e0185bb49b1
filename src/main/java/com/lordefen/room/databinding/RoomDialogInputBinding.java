/*
 * Binds the room input dialog layout, a plain LinearLayout root, to nine required child views:
 * five ImageViews, a FrameLayout, an RLinearLayout, an AtEdittext and a RecyclerView. inflate
 * builds the view tree and delegates to bind. bind searches for each id in field order and stops
 * at the first one that is absent. The resulting instance holds references to those views for as
 * long as the caller keeps it, and getRoot returns the top of the tree for placing it in a dialog.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.AtEdittext;
import com.lordefen.room.R;
import com.ruffian.library.widget.RLinearLayout;

public final class RoomDialogInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView dialogChatEmoji;

    @NonNull
    public final ImageView dialogChatKeyboard;

    @NonNull
    public final ImageView dialogChatPic;

    @NonNull
    public final FrameLayout dialogEmojiView;

    @NonNull
    public final ImageView dialogInputDelete;

    /**
     * A child RLinearLayout found by id, separate from the LinearLayout root.
     */
    @NonNull
    public final RLinearLayout inputLayout;

    /**
     * Typed as AtEdittext, so the view at room_input must be of that class or the cast in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final AtEdittext roomInput;

    @NonNull
    public final ImageView roomSendMessage;

    @NonNull
    public final RecyclerView rvRoomUser;

    private RoomDialogInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogChatEmoji, @NonNull ImageView dialogChatKeyboard, @NonNull ImageView dialogChatPic, @NonNull FrameLayout dialogEmojiView, @NonNull ImageView dialogInputDelete, @NonNull RLinearLayout inputLayout, @NonNull AtEdittext roomInput, @NonNull ImageView roomSendMessage, @NonNull RecyclerView rvRoomUser) {
        this.root = rootView;
        this.dialogChatEmoji = dialogChatEmoji;
        this.dialogChatKeyboard = dialogChatKeyboard;
        this.dialogChatPic = dialogChatPic;
        this.dialogEmojiView = dialogEmojiView;
        this.dialogInputDelete = dialogInputDelete;
        this.inputLayout = inputLayout;
        this.roomInput = roomInput;
        this.roomSendMessage = roomSendMessage;
        this.rvRoomUser = rvRoomUser;
    }

    /**
     * rootView must be the LinearLayout at the top of this layout; views nested deeper are still
     * found because findViewById searches the whole subtree.
     */
    @NonNull
    public static RoomDialogInputBinding bind(@NonNull View rootView) {
        // dialog_chat_emoji holds the current id and is overwritten after each successful lookup,
        // so on failure it names exactly the missing view. Example: with room_input absent, the
        // six earlier lookups pass, the variable holds R.id.room_input, and room_sendMessage and
        // rv_room_user are never looked up.
        int dialog_chat_emoji = R.id.dialog_chat_emoji;
        ImageView dialogChatEmoji = (ImageView) rootView.findViewById(dialog_chat_emoji);
        if (dialogChatEmoji != null) {
            dialog_chat_emoji = R.id.dialog_chat_keyboard;
            ImageView dialogChatKeyboard = (ImageView) rootView.findViewById(dialog_chat_emoji);
            if (dialogChatKeyboard != null) {
                dialog_chat_emoji = R.id.dialog_chat_pic;
                ImageView dialogChatPic = (ImageView) rootView.findViewById(dialog_chat_emoji);
                if (dialogChatPic != null) {
                    dialog_chat_emoji = R.id.dialog_emoji_view;
                    FrameLayout dialogEmojiView = (FrameLayout) rootView.findViewById(dialog_chat_emoji);
                    if (dialogEmojiView != null) {
                        dialog_chat_emoji = R.id.dialog_input_delete;
                        ImageView dialogInputDelete = (ImageView) rootView.findViewById(dialog_chat_emoji);
                        if (dialogInputDelete != null) {
                            dialog_chat_emoji = R.id.input_layout;
                            RLinearLayout inputLayout = (RLinearLayout) rootView.findViewById(dialog_chat_emoji);
                            if (inputLayout != null) {
                                dialog_chat_emoji = R.id.room_input;
                                AtEdittext roomInput = (AtEdittext) rootView.findViewById(dialog_chat_emoji);
                                if (roomInput != null) {
                                    dialog_chat_emoji = R.id.room_sendMessage;
                                    ImageView roomSendMessage = (ImageView) rootView.findViewById(dialog_chat_emoji);
                                    if (roomSendMessage != null) {
                                        dialog_chat_emoji = R.id.rv_room_user;
                                        RecyclerView rvRoomUser = (RecyclerView) rootView.findViewById(dialog_chat_emoji);
                                        if (rvRoomUser != null) {
                                            return new RoomDialogInputBinding((LinearLayout) rootView, dialogChatEmoji, dialogChatKeyboard, dialogChatPic, dialogEmojiView, dialogInputDelete, inputLayout, roomInput, roomSendMessage, rvRoomUser);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; the message is the fixed prefix followed by the
        // resolved resource name.
        String missingId = rootView.getResources().getResourceName(dialog_chat_emoji);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent and no attachment.
     */
    @NonNull
    public static RoomDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomDialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here, so root is the inflated LinearLayout that
        // bind expects; passing a parent only affects its layout params.
        View root = inflater.inflate(R.layout.room_dialog_input, parent, false);
        // Manual attach; parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
