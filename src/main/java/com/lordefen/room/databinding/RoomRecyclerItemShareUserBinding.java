/*
 * Gives typed, final references to three children of the room_recycler_item_share_user layout (an
 * RTextView, a CircleImageView and a TextView) under a LinearLayout root. inflate builds the
 * layout and hands the root to bind, which also accepts a root inflated elsewhere. bind finds
 * share_invite, share_item_img and share_item_name in that order and throws naming the first
 * missing one.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomRecyclerItemShareUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RTextView shareInvite;
    @NonNull
    public final CircleImageView shareItemImg;
    @NonNull
    public final TextView shareItemName;
    /**
     * Private, so instances come only from bind, with every view already checked for null.
     */
    private RoomRecyclerItemShareUserBinding(@NonNull LinearLayout rootView, @NonNull RTextView shareInvite,
            @NonNull CircleImageView shareItemImg, @NonNull TextView shareItemName) {
        this.rootView = rootView;
        this.shareInvite = shareInvite;
        this.shareItemImg = shareItemImg;
        this.shareItemName = shareItemName;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static RoomRecyclerItemShareUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomRecyclerItemShareUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is attached by the addView below,
        // which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.room_recycler_item_share_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomRecyclerItemShareUserBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        // If share_invite and share_item_img exist but share_item_name does not, the block exits
        // with id equal to R.id.share_item_name.
        missingId: {
            id = R.id.share_invite;
            RTextView shareInvite = rootView.findViewById(id);
            if (shareInvite == null) {
                break missingId;
            }
            id = R.id.share_item_img;
            CircleImageView shareItemImg = rootView.findViewById(id);
            if (shareItemImg == null) {
                break missingId;
            }
            id = R.id.share_item_name;
            TextView shareItemName = rootView.findViewById(id);
            if (shareItemName == null) {
                break missingId;
            }
            // The root is cast only after all lookups succeed, so a non-LinearLayout root throws
            // ClassCastException here.
            return new RoomRecyclerItemShareUserBinding((LinearLayout) rootView, shareInvite,
                    shareItemImg, shareItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
