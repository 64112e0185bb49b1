/*
 * Gives typed, final references to four children of the room_recycler_item_setup_btn layout, whose
 * root is a ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up
 * fl_setup, item_txt, item_user_img and tv_red_point in that order and throws naming the first one
 * missing. No public field refers to the root; it is reached only through getRoot.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomRecyclerItemSetupBtnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flSetup;
    @NonNull
    public final TextView itemTxt;
    @NonNull
    public final ImageView itemUserImg;
    @NonNull
    public final RTextView tvRedPoint;
    private RoomRecyclerItemSetupBtnBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flSetup, @NonNull TextView itemTxt, @NonNull ImageView itemUserImg,
            @NonNull RTextView tvRedPoint) {
        this.rootView = rootView;
        this.flSetup = flSetup;
        this.itemTxt = itemTxt;
        this.itemUserImg = itemUserImg;
        this.tvRedPoint = tvRedPoint;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static RoomRecyclerItemSetupBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomRecyclerItemSetupBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below, so parent only supplies layout params, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.room_recycler_item_setup_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomRecyclerItemSetupBtnBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        // id tracks the lookup in progress. If fl_setup is absent, the block exits at once with id
        // equal to R.id.fl_setup and the other three lookups never run.
        missingId: {
            id = R.id.fl_setup;
            FrameLayout flSetup = rootView.findViewById(id);
            if (flSetup == null) {
                break missingId;
            }
            id = R.id.item_txt;
            TextView itemTxt = rootView.findViewById(id);
            if (itemTxt == null) {
                break missingId;
            }
            id = R.id.item_user_img;
            ImageView itemUserImg = rootView.findViewById(id);
            if (itemUserImg == null) {
                break missingId;
            }
            id = R.id.tv_red_point;
            RTextView tvRedPoint = rootView.findViewById(id);
            if (tvRedPoint == null) {
                break missingId;
            }
            // The root is cast only here, after all four lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new RoomRecyclerItemSetupBtnBinding((ConstraintLayout) rootView, flSetup, itemTxt,
                    itemUserImg, tvRedPoint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
