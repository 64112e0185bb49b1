/*
 * Binds the chat-online dialog layout, a ConstraintLayout root holding a FrameLayout, an
 * RConstraintLayout, an untyped View, a TabLayout and a ViewPager2, all required. inflate builds
 * the tree, and bind finds each child by id in the order the fields are declared before building
 * the binding. The first absent id ends binding with a NullPointerException naming it.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.room.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class RoomDlFmChatOnlineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout chatEmojiList;

    @NonNull
    public final RConstraintLayout clContent;

    /**
     * Stored as a plain View, so any view class at dismiss_view satisfies bind without a cast.
     */
    @NonNull
    public final View dismissView;

    @NonNull
    public final TabLayout tlTitle;

    @NonNull
    public final ViewPager2 vp2Face;

    private RoomDlFmChatOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout chatEmojiList, @NonNull RConstraintLayout clContent, @NonNull View dismissView, @NonNull TabLayout tlTitle, @NonNull ViewPager2 vp2Face) {
        this.root = rootView;
        this.chatEmojiList = chatEmojiList;
        this.clContent = clContent;
        this.dismissView = dismissView;
        this.tlTitle = tlTitle;
        this.vp2Face = vp2Face;
    }

    /**
     * Casts rootView to ConstraintLayout only after all five lookups succeed, so a wrong root type
     * surfaces as ClassCastException rather than as the missing-view error.
     */
    @NonNull
    public static RoomDlFmChatOnlineBinding bind(@NonNull View rootView) {
        // chat_emoji_list carries the current id through the chain; if tl_title is missing, it
        // holds R.id.tl_title at the throw and vp2_face is never searched.
        int chat_emoji_list = R.id.chat_emoji_list;
        FrameLayout chatEmojiList = (FrameLayout) rootView.findViewById(chat_emoji_list);
        if (chatEmojiList != null) {
            chat_emoji_list = R.id.cl_content;
            RConstraintLayout clContent = (RConstraintLayout) rootView.findViewById(chat_emoji_list);
            if (clContent != null) {
                chat_emoji_list = R.id.dismiss_view;
                View dismissView = rootView.findViewById(chat_emoji_list);
                if (dismissView != null) {
                    chat_emoji_list = R.id.tl_title;
                    TabLayout tlTitle = (TabLayout) rootView.findViewById(chat_emoji_list);
                    if (tlTitle != null) {
                        chat_emoji_list = R.id.vp2_face;
                        ViewPager2 vp2Face = (ViewPager2) rootView.findViewById(chat_emoji_list);
                        if (vp2Face != null) {
                            return new RoomDlFmChatOnlineBinding((ConstraintLayout) rootView, chatEmojiList, clContent, dismissView, tlTitle, vp2Face);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(chat_emoji_list);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomDlFmChatOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomDlFmChatOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while still
        // returning the ConstraintLayout root that bind casts.
        View root = inflater.inflate(R.layout.room_dl_fm_chat_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
