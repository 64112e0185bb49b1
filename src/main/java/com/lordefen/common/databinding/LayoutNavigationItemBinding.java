/*
 * Binds a navigation item layout, whose root is a LinearLayout, to an icon ImageView, an
 * RTextView, an SVGAImageView and a name TextView. Both inflate overloads end in bind, which looks
 * up the four children in turn and throws on the first missing one, naming its id.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.ruffian.library.widget.RTextView;

public final class LayoutNavigationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivNavIcon;
    /**
     * Its id is iv_nav_messages, but the field is an RTextView; findViewById's result is cast on
     * assignment, so the view with this id must be an RTextView or a subclass.
     */
    @NonNull
    public final RTextView ivNavMessages;
    @NonNull
    public final SVGAImageView svgPlayerView;
    @NonNull
    public final TextView tvNavName;

    /**
     * Private; bind is its only caller, once all four lookups are non-null.
     */
    private LayoutNavigationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavIcon,
                                        @NonNull RTextView ivNavMessages, @NonNull SVGAImageView svgPlayerView, @NonNull TextView tvNavName) {
        this.rootView = rootView;
        this.ivNavIcon = ivNavIcon;
        this.ivNavMessages = ivNavMessages;
        this.svgPlayerView = svgPlayerView;
        this.tvNavName = tvNavName;
    }

    @NonNull
    public static LayoutNavigationItemBinding bind(@NonNull View rootView) {
        // Lookup order is icon, messages, svg player, name, and id tracks the current one. If
        // svg_player_view is missing, the first two checks pass and the error names
        // svg_player_view, while tv_nav_name is never looked up.
        int id = R.id.iv_nav_icon;
        ImageView ivNavIcon = rootView.findViewById(id);
        if (ivNavIcon != null) {
            id = R.id.iv_nav_messages;
            RTextView ivNavMessages = rootView.findViewById(id);
            if (ivNavMessages != null) {
                id = R.id.svg_player_view;
                SVGAImageView svgPlayerView = rootView.findViewById(id);
                if (svgPlayerView != null) {
                    id = R.id.tv_nav_name;
                    TextView tvNavName = rootView.findViewById(id);
                    if (tvNavName != null) {
                        // The root must be a LinearLayout or this cast throws ClassCastException.
                        return new LayoutNavigationItemBinding((LinearLayout) rootView, ivNavIcon, ivNavMessages,
                                svgPlayerView, tvNavName);
                    }
                }
            }
        }
        // Converts the failed id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent-built layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNavigationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item root, not the parent, and bind
        // receives the view it expects.
        View root = inflater.inflate(R.layout.layout_navigation_item, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
