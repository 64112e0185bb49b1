/*
 * Holds typed references to the views of the room_fragment_start_pk layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up 13 required children by ID in a fixed order and constructs the holder only when
 * every one is found; the first absent ID ends the search with a NullPointerException naming it.
 * All references are final and set once, so a holder always matches the tree it was built from.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.lordefen.room.widget.DinoPkView;
import com.ruffian.library.widget.RTextView;

public final class RoomFragmentStartPkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final ImageView ivNavBack;

    @NonNull
    public final DinoPkView mSeatLayout;

    @NonNull
    public final RTextView pkCreate;

    @NonNull
    public final TextView pkDuration;

    @NonNull
    public final TextView pkDurationDesp;

    @NonNull
    public final TextView pkLastCount;

    @NonNull
    public final RTextView pkNoCreate;

    @NonNull
    public final TextView pkRuledesp;

    @NonNull
    public final TextView pkRules;

    @NonNull
    public final TextView tvPkTitle;

    /**
     * A plain View that bind stores without a cast, so any view class carrying this ID is
     * accepted; viewLine1 works the same way.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    /**
     * Private, so bind is the only way to build an instance, and each field therefore refers to a
     * view that was actually found.
     */
    private RoomFragmentStartPkBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBottom,
            @NonNull ImageView ivNavBack, @NonNull DinoPkView mSeatLayout, @NonNull RTextView pkCreate,
            @NonNull TextView pkDuration, @NonNull TextView pkDurationDesp, @NonNull TextView pkLastCount,
            @NonNull RTextView pkNoCreate, @NonNull TextView pkRuledesp, @NonNull TextView pkRules,
            @NonNull TextView tvPkTitle, @NonNull View viewLine, @NonNull View viewLine1) {
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.ivNavBack = ivNavBack;
        this.mSeatLayout = mSeatLayout;
        this.pkCreate = pkCreate;
        this.pkDuration = pkDuration;
        this.pkDurationDesp = pkDurationDesp;
        this.pkLastCount = pkLastCount;
        this.pkNoCreate = pkNoCreate;
        this.pkRuledesp = pkRuledesp;
        this.pkRules = pkRules;
        this.tvPkTitle = tvPkTitle;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomFragmentStartPkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build LayoutParams for the root, so the root's
        // layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomFragmentStartPkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching LayoutParams for the root.
        // Attaching stays false so that inflate returns the layout's own root, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.room_fragment_start_pk, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomFragmentStartPkBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a break it still holds the ID that was
        // not found.
        int id;
        // Each null check breaks out of this labeled block, which skips the return and falls
        // through to the error path below.
        missingId: {
            id = R.id.fl_bottom;
            FrameLayout flBottom = (FrameLayout) rootView.findViewById(id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.iv_nav_back;
            ImageView ivNavBack = (ImageView) rootView.findViewById(id);
            if (ivNavBack == null) {
                break missingId;
            }

            id = R.id.mSeatLayout;
            DinoPkView mSeatLayout = (DinoPkView) rootView.findViewById(id);
            if (mSeatLayout == null) {
                break missingId;
            }

            id = R.id.pkCreate;
            RTextView pkCreate = (RTextView) rootView.findViewById(id);
            if (pkCreate == null) {
                break missingId;
            }

            id = R.id.pkDuration;
            TextView pkDuration = (TextView) rootView.findViewById(id);
            if (pkDuration == null) {
                break missingId;
            }

            id = R.id.pkDurationDesp;
            TextView pkDurationDesp = (TextView) rootView.findViewById(id);
            if (pkDurationDesp == null) {
                break missingId;
            }

            id = R.id.pkLastCount;
            TextView pkLastCount = (TextView) rootView.findViewById(id);
            if (pkLastCount == null) {
                break missingId;
            }

            id = R.id.pkNoCreate;
            RTextView pkNoCreate = (RTextView) rootView.findViewById(id);
            if (pkNoCreate == null) {
                break missingId;
            }

            id = R.id.pkRuledesp;
            TextView pkRuledesp = (TextView) rootView.findViewById(id);
            if (pkRuledesp == null) {
                break missingId;
            }

            id = R.id.pkRules;
            TextView pkRules = (TextView) rootView.findViewById(id);
            if (pkRules == null) {
                break missingId;
            }

            id = R.id.tv_pk_title;
            TextView tvPkTitle = (TextView) rootView.findViewById(id);
            if (tvPkTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View viewLine1 = rootView.findViewById(id);
            if (viewLine1 == null) {
                break missingId;
            }

            return new RoomFragmentStartPkBinding((LinearLayout) rootView, flBottom, ivNavBack,
                    mSeatLayout, pkCreate, pkDuration, pkDurationDesp, pkLastCount, pkNoCreate,
                    pkRuledesp, pkRules, tvPkTitle, viewLine, viewLine1);
        }
        // Example: if fl_bottom, iv_nav_back and mSeatLayout are found but pkCreate is not, id
        // holds R.id.pkCreate and the message ends with its full resource name, of the form
        // <package>:id/pkCreate. The lookups after that one are never made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
