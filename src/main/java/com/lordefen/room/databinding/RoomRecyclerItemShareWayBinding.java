/*
 * Gives typed, final references to the CircleImageView and TextView children of the
 * room_recycler_item_share_way layout and to its LinearLayout root. inflate builds the layout and
 * passes the root to bind, which also wraps a root inflated elsewhere. bind finds share_way_img
 * before share_way_name and throws naming the first absent one.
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

public final class RoomRecyclerItemShareWayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CircleImageView shareWayImg;
    @NonNull
    public final TextView shareWayName;
    private RoomRecyclerItemShareWayBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView shareWayImg, @NonNull TextView shareWayName) {
        this.rootView = rootView;
        this.shareWayImg = shareWayImg;
        this.shareWayName = shareWayName;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static RoomRecyclerItemShareWayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root has no container layout params and is
        // returned detached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomRecyclerItemShareWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_recycler_item_share_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomRecyclerItemShareWayBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        // id keeps the lookup in progress, so if share_way_img is missing the message names it and
        // share_way_name is never searched.
        missingId: {
            id = R.id.share_way_img;
            CircleImageView shareWayImg = rootView.findViewById(id);
            if (shareWayImg == null) {
                break missingId;
            }
            id = R.id.share_way_name;
            TextView shareWayName = rootView.findViewById(id);
            if (shareWayName == null) {
                break missingId;
            }
            // The root is cast only here, so a root of another class throws ClassCastException
            // after both lookups succeed.
            return new RoomRecyclerItemShareWayBinding((LinearLayout) rootView, shareWayImg, shareWayName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
