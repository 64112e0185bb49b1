/*
 * Gives typed access to the room_layout_recreation_seat layout, whose ConstraintLayout root holds
 * an avatar view, a control FrameLayout, an image, a RippleView and three text views. inflate
 * builds the tree and passes the root to bind. bind looks up these seven children in a fixed order
 * and returns a holder only if all are present; otherwise it throws a NullPointerException naming
 * the first absent ID.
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

import com.lordefen.common.widget.BorderAvatarView;
import com.lordefen.room.R;
import com.lordefen.room.widget.RippleView;
import com.ruffian.library.widget.RTextView;

public final class RoomLayoutRecreationSeatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A BorderAvatarView from the common package, cast in bind, so a view of another class under
     * avatar_border throws ClassCastException.
     */
    @NonNull
    public final BorderAvatarView avatarBorder;

    @NonNull
    public final FrameLayout flControl;

    @NonNull
    public final ImageView ivForbiddenWords;

    /**
     * RippleView is a custom view class, cast the same way, which requires the view under
     * ripple_view to be that class.
     */
    @NonNull
    public final RippleView rippleView;

    @NonNull
    public final TextView tvAnnouncerName;

    @NonNull
    public final RTextView tvGameState;

    @NonNull
    public final RTextView tvLoveCount;

    /**
     * Private, so only bind can build an instance, and each of the seven references is therefore
     * non-null.
     */
    private RoomLayoutRecreationSeatBinding(@NonNull ConstraintLayout rootView,
            @NonNull BorderAvatarView avatarBorder, @NonNull FrameLayout flControl,
            @NonNull ImageView ivForbiddenWords, @NonNull RippleView rippleView,
            @NonNull TextView tvAnnouncerName, @NonNull RTextView tvGameState, @NonNull RTextView tvLoveCount) {
        this.rootView = rootView;
        this.avatarBorder = avatarBorder;
        this.flControl = flControl;
        this.ivForbiddenWords = ivForbiddenWords;
        this.rippleView = rippleView;
        this.tvAnnouncerName = tvAnnouncerName;
        this.tvGameState = tvGameState;
        this.tvLoveCount = tvLoveCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLayoutRecreationSeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomLayoutRecreationSeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root proper LayoutParams while still
        // returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.room_layout_recreation_seat, parent, false);
        if (attachToParent) {
            // parent must not be null here, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomLayoutRecreationSeatBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched so the error path can name it after a break.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return.
        missingId: {
            id = R.id.avatar_border;
            BorderAvatarView avatarBorder = (BorderAvatarView) rootView.findViewById(id);
            if (avatarBorder == null) {
                break missingId;
            }

            id = R.id.fl_control;
            FrameLayout flControl = (FrameLayout) rootView.findViewById(id);
            if (flControl == null) {
                break missingId;
            }

            id = R.id.iv_forbidden_words;
            ImageView ivForbiddenWords = (ImageView) rootView.findViewById(id);
            if (ivForbiddenWords == null) {
                break missingId;
            }

            id = R.id.ripple_view;
            RippleView rippleView = (RippleView) rootView.findViewById(id);
            if (rippleView == null) {
                break missingId;
            }

            id = R.id.tv_announcer_name;
            TextView tvAnnouncerName = (TextView) rootView.findViewById(id);
            if (tvAnnouncerName == null) {
                break missingId;
            }

            id = R.id.tv_game_state;
            RTextView tvGameState = (RTextView) rootView.findViewById(id);
            if (tvGameState == null) {
                break missingId;
            }

            id = R.id.tv_love_count;
            RTextView tvLoveCount = (RTextView) rootView.findViewById(id);
            if (tvLoveCount == null) {
                break missingId;
            }

            // Reached only when all seven lookups are non-null; the root cast happens here, after
            // the checks.
            return new RoomLayoutRecreationSeatBinding((ConstraintLayout) rootView, avatarBorder,
                    flControl, ivForbiddenWords, rippleView, tvAnnouncerName, tvGameState,
                    tvLoveCount);
        }
        // Example: if avatar_border, fl_control and iv_forbidden_words resolve but ripple_view
        // does not, id holds R.id.ripple_view, the message ends with <package>:id/ripple_view, and
        // the three later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
