/*
 * Binds the level-upgrade dialog layout, a LinearLayout root with two TextViews, an SVGAImageView
 * and an RTextView, all required. bind checks them in the order medal_level_name, medal_level_tx,
 * svg_image_view, tx_know. It either returns a binding or throws naming the first missing id, and
 * both inflate overloads end in bind.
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

import com.lordefen.room.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.ruffian.library.widget.RTextView;

public final class RoomDialogLevelUpgradeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView medalLevelName;

    @NonNull
    public final TextView medalLevelTx;

    /**
     * Holds the SVGAImageView found at svg_image_view; bind keeps it in the local svgImage before
     * passing it to the constructor.
     */
    @NonNull
    public final SVGAImageView svgImageView;

    @NonNull
    public final RTextView txKnow;

    private RoomDialogLevelUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView medalLevelName, @NonNull TextView medalLevelTx, @NonNull SVGAImageView svgImageView, @NonNull RTextView txKnow) {
        this.root = rootView;
        this.medalLevelName = medalLevelName;
        this.medalLevelTx = medalLevelTx;
        this.svgImageView = svgImageView;
        this.txKnow = txKnow;
    }

    @NonNull
    public static RoomDialogLevelUpgradeBinding bind(@NonNull View rootView) {
        // medal_level_name carries whichever id is being looked up; if svg_image_view is missing,
        // it holds R.id.svg_image_view when the exception is built, and tx_know is not checked.
        int medal_level_name = R.id.medal_level_name;
        TextView medalLevelName = (TextView) rootView.findViewById(medal_level_name);
        if (medalLevelName != null) {
            medal_level_name = R.id.medal_level_tx;
            TextView medalLevelTx = (TextView) rootView.findViewById(medal_level_name);
            if (medalLevelTx != null) {
                medal_level_name = R.id.svg_image_view;
                SVGAImageView svgImage = (SVGAImageView) rootView.findViewById(medal_level_name);
                if (svgImage != null) {
                    medal_level_name = R.id.tx_know;
                    RTextView txKnow = (RTextView) rootView.findViewById(medal_level_name);
                    if (txKnow != null) {
                        return new RoomDialogLevelUpgradeBinding((LinearLayout) rootView, medalLevelName, medalLevelTx, svgImage, txKnow);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(medal_level_name);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomDialogLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomDialogLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the LinearLayout root; the optional
        // attach follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.room_dialog_level_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
