/*
 * Binds the match-scan layout, whose root is a ConstraintLayout, to eight CircleImageView avatars
 * and one background ImageView. Both inflate overloads end in bind, and bind can also be handed an
 * already inflated view. bind checks each id in turn and throws on the first missing one, so a
 * constructed instance has all nine fields non-null. Fields are final and are set once by the
 * private constructor.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.CircleImageView;

public final class LayoutMatchScanBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to it; getRoot returns this object.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The avatar with no suffix is separate from One to Seven, which makes eight avatars in all;
     * its id is match_scan_avatar.
     */
    @NonNull
    public final CircleImageView matchScanAvatar;
    @NonNull
    public final CircleImageView matchScanAvatarFive;
    @NonNull
    public final CircleImageView matchScanAvatarFour;
    @NonNull
    public final CircleImageView matchScanAvatarOne;
    @NonNull
    public final CircleImageView matchScanAvatarSeven;
    @NonNull
    public final CircleImageView matchScanAvatarSix;
    @NonNull
    public final CircleImageView matchScanAvatarThree;
    @NonNull
    public final CircleImageView matchScanAvatarTwo;
    @NonNull
    public final ImageView matchScanBg;

    /**
     * Parameters follow the spelled-out names in alphabetical order (Five, Four, One, Seven, Six,
     * Three, Two), not numeric order. A positional call must keep this sequence, or avatars end up
     * in the wrong fields without any compile error, since all the types match. Only bind calls
     * this.
     */
    private LayoutMatchScanBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView matchScanAvatar,
                                   @NonNull CircleImageView matchScanAvatarFive, @NonNull CircleImageView matchScanAvatarFour,
                                   @NonNull CircleImageView matchScanAvatarOne, @NonNull CircleImageView matchScanAvatarSeven,
                                   @NonNull CircleImageView matchScanAvatarSix, @NonNull CircleImageView matchScanAvatarThree,
                                   @NonNull CircleImageView matchScanAvatarTwo, @NonNull ImageView matchScanBg) {
        this.rootView = rootView;
        this.matchScanAvatar = matchScanAvatar;
        this.matchScanAvatarFive = matchScanAvatarFive;
        this.matchScanAvatarFour = matchScanAvatarFour;
        this.matchScanAvatarOne = matchScanAvatarOne;
        this.matchScanAvatarSeven = matchScanAvatarSeven;
        this.matchScanAvatarSix = matchScanAvatarSix;
        this.matchScanAvatarThree = matchScanAvatarThree;
        this.matchScanAvatarTwo = matchScanAvatarTwo;
        this.matchScanBg = matchScanBg;
    }

    @NonNull
    public static LayoutMatchScanBinding bind(@NonNull View rootView) {
        // Lookups run in the same alphabetical order, and id always names the one in progress. If
        // match_scan_avatar_six were missing, the first five checks would pass, id would be
        // R.id.match_scan_avatar_six when its check failed, and that id would reach the error
        // message below, with avatar_three, avatar_two and the background never searched.
        int id = R.id.match_scan_avatar;
        CircleImageView matchScanAvatar = rootView.findViewById(id);
        if (matchScanAvatar != null) {
            id = R.id.match_scan_avatar_five;
            CircleImageView matchScanAvatarFive = rootView.findViewById(id);
            if (matchScanAvatarFive != null) {
                id = R.id.match_scan_avatar_four;
                CircleImageView matchScanAvatarFour = rootView.findViewById(id);
                if (matchScanAvatarFour != null) {
                    id = R.id.match_scan_avatar_one;
                    CircleImageView matchScanAvatarOne = rootView.findViewById(id);
                    if (matchScanAvatarOne != null) {
                        id = R.id.match_scan_avatar_seven;
                        CircleImageView matchScanAvatarSeven = rootView.findViewById(id);
                        if (matchScanAvatarSeven != null) {
                            id = R.id.match_scan_avatar_six;
                            CircleImageView matchScanAvatarSix = rootView.findViewById(id);
                            if (matchScanAvatarSix != null) {
                                id = R.id.match_scan_avatar_three;
                                CircleImageView matchScanAvatarThree = rootView.findViewById(id);
                                if (matchScanAvatarThree != null) {
                                    id = R.id.match_scan_avatar_two;
                                    CircleImageView matchScanAvatarTwo = rootView.findViewById(id);
                                    if (matchScanAvatarTwo != null) {
                                        id = R.id.match_scan_bg;
                                        ImageView matchScanBg = rootView.findViewById(id);
                                        if (matchScanBg != null) {
                                            // The root must be a ConstraintLayout; any other type
                                            // throws ClassCastException here after all nine
                                            // children were found.
                                            return new LayoutMatchScanBinding((ConstraintLayout) rootView, matchScanAvatar,
                                                    matchScanAvatarFive, matchScanAvatarFour, matchScanAvatarOne,
                                                    matchScanAvatarSeven, matchScanAvatarSix, matchScanAvatarThree,
                                                    matchScanAvatarTwo, matchScanBg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMatchScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no parent-built layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMatchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because a true value would make
        // inflate return the parent, and bind would then cast and search the parent instead of the
        // inflated root.
        View root = inflater.inflate(R.layout.layout_match_scan, parent, false);
        // A true flag needs a non-null parent, which receives the root through addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only the root's subtree, so attaching first does not change which views it
        // finds.
        return bind(root);
    }
}
