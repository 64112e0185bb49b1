/*
 * Holds the LinearLayout root of room_layout_dress_up and its one required RecyclerView, found by
 * rv_dress_up. inflate builds the tree and passes its root to bind, which throws a
 * NullPointerException naming that ID when the list is absent.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomLayoutDressUpBinding implements ViewBinding {
    /**
     * Cast to LinearLayout in bind, so a layout with another root type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDressUp;

    private RoomLayoutDressUpBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDressUp) {
        this.rootView = rootView;
        this.rvDressUp = rvDressUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLayoutDressUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomLayoutDressUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout's root comes back for bind; parent is used only to build
        // its LayoutParams.
        View root = inflater.inflate(R.layout.room_layout_dress_up, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomLayoutDressUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup, so every missing-view error from this binding names rv_dress_up.
            id = R.id.rv_dress_up;
            RecyclerView rvDressUp = (RecyclerView) rootView.findViewById(id);
            if (rvDressUp == null) {
                break missingId;
            }

            return new RoomLayoutDressUpBinding((LinearLayout) rootView, rvDressUp);
        }
        // Converts the int ID into its full resource name, of the form <package>:id/rv_dress_up,
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
