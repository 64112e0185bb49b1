/*
 * Binds the views of the seat-creation layout to typed, final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up thirteen child views in a fixed order and builds an instance only when every one of
 * them exists, so each public field is non-null for the life of the object. A missing view stops
 * construction with a NullPointerException that names the first absent id.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.lordefen.room.widget.PKAvatarView;

public final class RoomCustomSeatCreateBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached through getRoot; it is typed as
     * FrameLayout because bind casts the root to that type.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View bgPKRightView;
    @NonNull
    public final View bgPkLeftView;
    @NonNull
    public final FrameLayout flPk;
    /**
     * The eight PKAvatarView fields rippleView0 to rippleView7 map to ids ripple_view0 to
     * ripple_view7 in index order, and bind checks each one separately.
     */
    @NonNull
    public final PKAvatarView rippleView0;
    @NonNull
    public final PKAvatarView rippleView1;
    @NonNull
    public final PKAvatarView rippleView2;
    @NonNull
    public final PKAvatarView rippleView3;
    @NonNull
    public final PKAvatarView rippleView4;
    @NonNull
    public final PKAvatarView rippleView5;
    @NonNull
    public final PKAvatarView rippleView6;
    @NonNull
    public final PKAvatarView rippleView7;
    @NonNull
    public final View viewPlace;
    @NonNull
    public final View viewPlace1;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor stores the references with no further checks.
     */
    private RoomCustomSeatCreateBinding(@NonNull FrameLayout rootView, @NonNull View bgPKRightView,
            @NonNull View bgPkLeftView, @NonNull FrameLayout flPk, @NonNull PKAvatarView rippleView0,
            @NonNull PKAvatarView rippleView1, @NonNull PKAvatarView rippleView2,
            @NonNull PKAvatarView rippleView3, @NonNull PKAvatarView rippleView4,
            @NonNull PKAvatarView rippleView5, @NonNull PKAvatarView rippleView6,
            @NonNull PKAvatarView rippleView7, @NonNull View viewPlace, @NonNull View viewPlace1) {
        this.rootView = rootView;
        this.bgPKRightView = bgPKRightView;
        this.bgPkLeftView = bgPkLeftView;
        this.flPk = flPk;
        this.rippleView0 = rippleView0;
        this.rippleView1 = rippleView1;
        this.rippleView2 = rippleView2;
        this.rippleView3 = rippleView3;
        this.rippleView4 = rippleView4;
        this.rippleView5 = rippleView5;
        this.rippleView6 = rippleView6;
        this.rippleView7 = rippleView7;
        this.viewPlace = viewPlace;
        this.viewPlace1 = viewPlace1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomCustomSeatCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomCustomSeatCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, so the inflater returns the layout's own root rather
        // than the parent; a given parent is used only to build the root's layout parameters.
        View root = inflater.inflate(R.layout.room_custom_seat_create, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException after the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomCustomSeatCreateBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names exactly the view that was not
        // found.
        int id;
        // Every lookup sits in this labeled block, and the first null result breaks out to the
        // error path without checking later ids. For example, if ripple_view3 is absent, the first
        // six lookups succeed, id is set to ripple_view3, the null check breaks, and the exception
        // reports ripple_view3 even when view_place is also missing.
        missingId: {
            id = R.id.bgPKRightView;
            View bgPKRightView = rootView.findViewById(id);
            if (bgPKRightView == null) {
                break missingId;
            }
            id = R.id.bgPkLeftView;
            View bgPkLeftView = rootView.findViewById(id);
            if (bgPkLeftView == null) {
                break missingId;
            }
            id = R.id.fl_pk;
            FrameLayout flPk = rootView.findViewById(id);
            if (flPk == null) {
                break missingId;
            }
            id = R.id.ripple_view0;
            PKAvatarView rippleView0 = rootView.findViewById(id);
            if (rippleView0 == null) {
                break missingId;
            }
            id = R.id.ripple_view1;
            PKAvatarView rippleView1 = rootView.findViewById(id);
            if (rippleView1 == null) {
                break missingId;
            }
            id = R.id.ripple_view2;
            PKAvatarView rippleView2 = rootView.findViewById(id);
            if (rippleView2 == null) {
                break missingId;
            }
            id = R.id.ripple_view3;
            PKAvatarView rippleView3 = rootView.findViewById(id);
            if (rippleView3 == null) {
                break missingId;
            }
            id = R.id.ripple_view4;
            PKAvatarView rippleView4 = rootView.findViewById(id);
            if (rippleView4 == null) {
                break missingId;
            }
            id = R.id.ripple_view5;
            PKAvatarView rippleView5 = rootView.findViewById(id);
            if (rippleView5 == null) {
                break missingId;
            }
            id = R.id.ripple_view6;
            PKAvatarView rippleView6 = rootView.findViewById(id);
            if (rippleView6 == null) {
                break missingId;
            }
            id = R.id.ripple_view7;
            PKAvatarView rippleView7 = rootView.findViewById(id);
            if (rippleView7 == null) {
                break missingId;
            }
            id = R.id.view_place;
            View viewPlace = rootView.findViewById(id);
            if (viewPlace == null) {
                break missingId;
            }
            id = R.id.view_place1;
            View viewPlace1 = rootView.findViewById(id);
            if (viewPlace1 == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if the layout's root is not a FrameLayout.
            return new RoomCustomSeatCreateBinding((FrameLayout) rootView, bgPKRightView,
                    bgPkLeftView, flPk, rippleView0, rippleView1, rippleView2, rippleView3,
                    rippleView4, rippleView5, rippleView6, rippleView7, viewPlace, viewPlace1);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message can be read; it throws Resources.NotFoundException itself if the id is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
