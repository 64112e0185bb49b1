/*
 * Binds the views of the chat-list dialog layout, covering the message list, the input row and its
 * buttons, the user header, an empty-state block and two RecyclerViews. The inflate methods
 * produce the root and call bind, which resolves twenty-one child views in a fixed order and
 * constructs the object only if every lookup finds its view. Each public field therefore refers to
 * a view in the hierarchy under getRoot. A missing view throws a NullPointerException that names
 * the first absent id, and a view of the wrong class fails with ClassCastException at its lookup.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.NickTextView;
import com.lordefen.room.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

public final class RoomDialogFragmentChatListBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the root to RConstraintLayout.
     */
    @NonNull
    private final RConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout bottom;
    @NonNull
    public final ImageView chatEmoji;
    @NonNull
    public final EditText chatInput;
    @NonNull
    public final ImageView chatKeyboard;
    @NonNull
    public final ImageView chatMessageDel;
    /**
     * findViewById's result is assigned straight to this type, so a different class declared at
     * chat_message_layout makes bind throw ClassCastException on that lookup.
     */
    @NonNull
    public final MessageRecyclerView chatMessageLayout;
    @NonNull
    public final ImageView chatPic;
    @NonNull
    public final ImageView chatSend;
    @NonNull
    public final ImageView chatTargetFollow;
    @NonNull
    public final ImageView closeWord;
    @NonNull
    public final LinearLayout contentUser;
    @NonNull
    public final TextView contentUserChannel;
    @NonNull
    public final NickTextView contentUserName;
    @NonNull
    public final LinearLayout emptyChat;
    @NonNull
    public final FrameLayout flPic;
    /**
     * This class sets no adapter or layout manager on either RecyclerView field; callers must
     * attach them before items can show.
     */
    @NonNull
    public final RecyclerView infoUserRecycler;
    @NonNull
    public final RLinearLayout inputLayout;
    @NonNull
    public final ImageView ivMsgLock;
    @NonNull
    public final LinearLayout llWord;
    @NonNull
    public final RecyclerView mQuickRecycler;
    @NonNull
    public final ImageView picLocked;

    /**
     * The twenty-one child views follow the root in field order. Many share ImageView or
     * LinearLayout, so reordering the arguments would compile but bind the wrong views.
     */
    private RoomDialogFragmentChatListBinding(@NonNull RConstraintLayout rootView,
            @NonNull ConstraintLayout bottom, @NonNull ImageView chatEmoji, @NonNull EditText chatInput,
            @NonNull ImageView chatKeyboard, @NonNull ImageView chatMessageDel,
            @NonNull MessageRecyclerView chatMessageLayout, @NonNull ImageView chatPic,
            @NonNull ImageView chatSend, @NonNull ImageView chatTargetFollow, @NonNull ImageView closeWord,
            @NonNull LinearLayout contentUser, @NonNull TextView contentUserChannel,
            @NonNull NickTextView contentUserName, @NonNull LinearLayout emptyChat, @NonNull FrameLayout flPic,
            @NonNull RecyclerView infoUserRecycler, @NonNull RLinearLayout inputLayout,
            @NonNull ImageView ivMsgLock, @NonNull LinearLayout llWord, @NonNull RecyclerView mQuickRecycler,
            @NonNull ImageView picLocked) {
        // Plain assignments; every argument was null-checked by bind before this runs.
        this.rootView = rootView;
        this.bottom = bottom;
        this.chatEmoji = chatEmoji;
        this.chatInput = chatInput;
        this.chatKeyboard = chatKeyboard;
        this.chatMessageDel = chatMessageDel;
        this.chatMessageLayout = chatMessageLayout;
        this.chatPic = chatPic;
        this.chatSend = chatSend;
        this.chatTargetFollow = chatTargetFollow;
        this.closeWord = closeWord;
        this.contentUser = contentUser;
        this.contentUserChannel = contentUserChannel;
        this.contentUserName = contentUserName;
        this.emptyChat = emptyChat;
        this.flPic = flPic;
        this.infoUserRecycler = infoUserRecycler;
        this.inputLayout = inputLayout;
        this.ivMsgLock = ivMsgLock;
        this.llWord = llWord;
        this.mQuickRecycler = mQuickRecycler;
        this.picLocked = picLocked;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomDialogFragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomDialogFragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here, so the inflater returns the layout's own root; any
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.room_dialog_fragment_chat_list, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView after
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomDialogFragmentChatListBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so on a break it identifies the view that was not found.
        int id;
        // Ids are checked from bottom to pic_locked, and the first null leaves the block. For
        // example, if chat_send and pic_locked are both absent, seven lookups succeed, the eighth
        // breaks, and only chat_send is reported.
        missingId: {
            id = R.id.bottom;
            ConstraintLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }
            id = R.id.chat_emoji;
            ImageView chatEmoji = rootView.findViewById(id);
            if (chatEmoji == null) {
                break missingId;
            }
            id = R.id.chat_input;
            EditText chatInput = rootView.findViewById(id);
            if (chatInput == null) {
                break missingId;
            }
            id = R.id.chat_keyboard;
            ImageView chatKeyboard = rootView.findViewById(id);
            if (chatKeyboard == null) {
                break missingId;
            }
            id = R.id.chat_message_del;
            ImageView chatMessageDel = rootView.findViewById(id);
            if (chatMessageDel == null) {
                break missingId;
            }
            id = R.id.chat_message_layout;
            MessageRecyclerView chatMessageLayout = rootView.findViewById(id);
            if (chatMessageLayout == null) {
                break missingId;
            }
            id = R.id.chat_pic;
            ImageView chatPic = rootView.findViewById(id);
            if (chatPic == null) {
                break missingId;
            }
            id = R.id.chat_send;
            ImageView chatSend = rootView.findViewById(id);
            if (chatSend == null) {
                break missingId;
            }
            id = R.id.chat_target_follow;
            ImageView chatTargetFollow = rootView.findViewById(id);
            if (chatTargetFollow == null) {
                break missingId;
            }
            id = R.id.close_word;
            ImageView closeWord = rootView.findViewById(id);
            if (closeWord == null) {
                break missingId;
            }
            id = R.id.content_user;
            LinearLayout contentUser = rootView.findViewById(id);
            if (contentUser == null) {
                break missingId;
            }
            id = R.id.content_user_channel;
            TextView contentUserChannel = rootView.findViewById(id);
            if (contentUserChannel == null) {
                break missingId;
            }
            id = R.id.content_user_name;
            NickTextView contentUserName = rootView.findViewById(id);
            if (contentUserName == null) {
                break missingId;
            }
            id = R.id.empty_chat;
            LinearLayout emptyChat = rootView.findViewById(id);
            if (emptyChat == null) {
                break missingId;
            }
            id = R.id.fl_pic;
            FrameLayout flPic = rootView.findViewById(id);
            if (flPic == null) {
                break missingId;
            }
            id = R.id.info_user_recycler;
            RecyclerView infoUserRecycler = rootView.findViewById(id);
            if (infoUserRecycler == null) {
                break missingId;
            }
            id = R.id.input_layout;
            RLinearLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.iv_msg_lock;
            ImageView ivMsgLock = rootView.findViewById(id);
            if (ivMsgLock == null) {
                break missingId;
            }
            id = R.id.ll_word;
            LinearLayout llWord = rootView.findViewById(id);
            if (llWord == null) {
                break missingId;
            }
            // This id keeps the field's own spelling rather than snake_case, so the id name and
            // the field name match exactly here.
            id = R.id.mQuickRecycler;
            RecyclerView mQuickRecycler = rootView.findViewById(id);
            if (mQuickRecycler == null) {
                break missingId;
            }
            id = R.id.pic_locked;
            ImageView picLocked = rootView.findViewById(id);
            if (picLocked == null) {
                break missingId;
            }
            // Reached only after all twenty-one lookups succeeded; the cast throws
            // ClassCastException if the root is not an RConstraintLayout.
            return new RoomDialogFragmentChatListBinding((RConstraintLayout) rootView, bottom,
                    chatEmoji, chatInput, chatKeyboard, chatMessageDel, chatMessageLayout, chatPic,
                    chatSend, chatTargetFollow, closeWord, contentUser, contentUserChannel,
                    contentUserName, emptyChat, flPic, infoUserRecycler, inputLayout, ivMsgLock,
                    llWord, mQuickRecycler, picLocked);
        }
        // getResourceName turns the id into its full resource name for the message and itself
        // throws if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
