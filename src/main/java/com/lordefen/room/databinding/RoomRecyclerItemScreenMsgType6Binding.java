/*
 * Gives typed, final references to seven views of the room_recycler_item_screen_msg_type6 layout,
 * so callers need no findViewById calls of their own. Both inflate overloads build the layout and
 * pass its root to bind. bind can also be called on a root inflated elsewhere. It resolves each
 * child by id and throws as soon as one is absent. The constructor is private, so every instance
 * comes from bind after all lookups succeed, and getRoot returns the top-level LinearLayout, which
 * container also references.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.common.widget.ninegrid.NiceImageView;
import com.lordefen.room.R;

public final class RoomRecyclerItemScreenMsgType6Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BadgeLevelView badgeTag;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView itemImgName;
    @NonNull
    public final NiceImageView itemUserImg;
    @NonNull
    public final ImageView ivNoble;
    @NonNull
    public final ImageView levelImg;
    @NonNull
    public final ImageView newUser;
    /**
     * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
     */
    private RoomRecyclerItemScreenMsgType6Binding(@NonNull LinearLayout rootView, @NonNull BadgeLevelView badgeTag,
            @NonNull LinearLayout container, @NonNull TextView itemImgName, @NonNull NiceImageView itemUserImg,
            @NonNull ImageView ivNoble, @NonNull ImageView levelImg, @NonNull ImageView newUser) {
        this.rootView = rootView;
        this.badgeTag = badgeTag;
        this.container = container;
        this.itemImgName = itemImgName;
        this.itemUserImg = itemUserImg;
        this.ivNoble = ivNoble;
        this.levelImg = levelImg;
        this.newUser = newUser;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Handing parent to inflate while passing false lets the parent supply layout params
        // without attaching the view. Attaching happens below, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType6Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        // The lookups run in a fixed order and id holds the last one tried. For example, if
        // badge_tag is found but item_img_name is not, the block exits with id set to
        // R.id.item_img_name and the message names that view.
        missingId: {
            id = R.id.badge_tag;
            BadgeLevelView badgeTag = rootView.findViewById(id);
            if (badgeTag == null) {
                break missingId;
            }
            // The root itself serves as container. A root that is not a LinearLayout throws
            // ClassCastException here, after badge_tag has already been found.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.item_img_name;
            TextView itemImgName = rootView.findViewById(id);
            if (itemImgName == null) {
                break missingId;
            }
            id = R.id.item_user_img;
            NiceImageView itemUserImg = rootView.findViewById(id);
            if (itemUserImg == null) {
                break missingId;
            }
            id = R.id.iv_noble;
            ImageView ivNoble = rootView.findViewById(id);
            if (ivNoble == null) {
                break missingId;
            }
            id = R.id.level_img;
            ImageView levelImg = rootView.findViewById(id);
            if (levelImg == null) {
                break missingId;
            }
            id = R.id.new_user;
            ImageView newUser = rootView.findViewById(id);
            if (newUser == null) {
                break missingId;
            }
            return new RoomRecyclerItemScreenMsgType6Binding((LinearLayout) rootView, badgeTag, container,
                    itemImgName, itemUserImg, ivNoble, levelImg, newUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
