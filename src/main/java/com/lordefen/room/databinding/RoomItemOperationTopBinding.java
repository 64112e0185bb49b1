/*
 * Wraps the room_item_operation_top layout, whose RelativeLayout root holds one required TextView
 * looked up by tv_operation_date. inflate builds the tree and passes its root to bind, which
 * either returns the holder or throws a NullPointerException naming the absent ID.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomItemOperationTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvOperationDate;

    private RoomItemOperationTopBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvOperationDate) {
        this.rootView = rootView;
        this.tvOperationDate = tvOperationDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomItemOperationTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomItemOperationTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root; inflating with attach set to false
        // returns the row's root, which bind needs, and adding to the parent is done separately.
        View root = inflater.inflate(R.layout.room_item_operation_top, parent, false);
        if (attachToParent) {
            // Fails with a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomItemOperationTopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, any failure reports this ID, for example a message ending in
            // <package>:id/tv_operation_date.
            id = R.id.tv_operation_date;
            TextView tvOperationDate = (TextView) rootView.findViewById(id);
            if (tvOperationDate == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new RoomItemOperationTopBinding((RelativeLayout) rootView, tvOperationDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
