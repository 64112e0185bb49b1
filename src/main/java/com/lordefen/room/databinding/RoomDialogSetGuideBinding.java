/*
 * Binds the set-guide dialog layout: a LinearLayout root with a required RecyclerView and an
 * EmojiIndicatorView. bind looks up both by id and returns the binding only if both are present;
 * otherwise it throws, naming the missing one. The inflate overloads create the tree and hand it
 * to bind.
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

import com.lordefen.common.face.EmojiIndicatorView;
import com.lordefen.room.R;

public final class RoomDialogSetGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView mRecycler;

    @NonNull
    public final EmojiIndicatorView setIndicator;

    private RoomDialogSetGuideBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycler, @NonNull EmojiIndicatorView setIndicator) {
        this.root = rootView;
        this.mRecycler = mRecycler;
        this.setIndicator = setIndicator;
    }

    @NonNull
    public static RoomDialogSetGuideBinding bind(@NonNull View rootView) {
        // The int named mRecycler holds an id, while the view itself goes into mRecycler2. The int
        // is then reused for set_indicator, so the error path reports whichever of the two ids was
        // not found.
        int mRecycler = R.id.mRecycler;
        RecyclerView mRecycler2 = (RecyclerView) rootView.findViewById(mRecycler);
        if (mRecycler2 != null) {
            mRecycler = R.id.set_indicator;
            EmojiIndicatorView setIndicator = (EmojiIndicatorView) rootView.findViewById(mRecycler);
            if (setIndicator != null) {
                return new RoomDialogSetGuideBinding((LinearLayout) rootView, mRecycler2, setIndicator);
            }
        }
        String missingId = rootView.getResources().getResourceName(mRecycler);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomDialogSetGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomDialogSetGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the LinearLayout root; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.room_dialog_set_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
