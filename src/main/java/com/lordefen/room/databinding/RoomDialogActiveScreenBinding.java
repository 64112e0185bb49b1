/*
 * Binds a layout whose root is itself the only bound view, so binding needs no child lookups. bind
 * checks the root for null and casts it, and the same object ends up as both the private root and
 * the public container field. The two inflate methods inflate the layout, optionally add it to a
 * parent, and then call bind.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RLinearLayout;

import java.util.Objects;

public final class RoomDialogActiveScreenBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout rootView;
    @NonNull
    public final RLinearLayout container;

    private RoomDialogActiveScreenBinding(@NonNull RLinearLayout rootView,
            @NonNull RLinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomDialogActiveScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomDialogActiveScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_dialog_active_screen, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomDialogActiveScreenBinding bind(@NonNull View rootView) {
        // Checked explicitly because no lookup follows that would fail on null; a null root throws
        // NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the root is not an RLinearLayout; afterwards
        // container and getRoot return the same instance.
        RLinearLayout container = (RLinearLayout) rootView;
        return new RoomDialogActiveScreenBinding((RLinearLayout) rootView, container);
    }
}
