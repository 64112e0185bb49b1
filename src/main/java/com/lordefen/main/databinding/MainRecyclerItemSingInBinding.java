/*
 * Binds one cell of the main_recycler_item_sing_in layout: two image views, two nested
 * RFrameLayout containers and an RTextView, all inside an RFrameLayout root. inflate creates the
 * cell, and bind resolves each child by ID, stopping with an exception at the first one that is
 * absent. Only a fully resolved tree reaches the private constructor.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemSingInBinding implements ViewBinding {
    /**
     * The same type as rlSignIn and rlSignInTop, but obtained by casting the view given to bind
     * rather than by ID lookup.
     */
    @NonNull
    private final RFrameLayout rootView;

    @NonNull
    public final ImageView ivSignInIcon;

    @NonNull
    public final ImageView ivSingInItemBg;

    @NonNull
    public final RFrameLayout rlSignIn;

    @NonNull
    public final RFrameLayout rlSignInTop;

    @NonNull
    public final RTextView tvSignInDay;

    private MainRecyclerItemSingInBinding(@NonNull RFrameLayout rootView, @NonNull ImageView ivSignInIcon,
            @NonNull ImageView ivSingInItemBg, @NonNull RFrameLayout rlSignIn,
            @NonNull RFrameLayout rlSignInTop, @NonNull RTextView tvSignInDay) {
        this.rootView = rootView;
        this.ivSignInIcon = ivSignInIcon;
        this.ivSingInItemBg = ivSingInItemBg;
        this.rlSignIn = rlSignIn;
        this.rlSignInTop = rlSignInTop;
        this.tvSignInDay = tvSignInDay;
    }

    @Override
    @NonNull
    public RFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRecyclerItemSingInBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the cell's root has no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRecyclerItemSingInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the return value is the cell itself; if requested, attaching
        // is then done explicitly.
        View root = inflater.inflate(R.layout.main_recycler_item_sing_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRecyclerItemSingInBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id tracks the lookup in progress, so a break reports the first missing child. If
        // rl_sign_in_top is absent, for example, the two image views and rl_sign_in pass and that
        // fourth ID is reported.
        missingId: {
            id = R.id.iv_sign_in_icon;
            ImageView ivSignInIcon = rootView.findViewById(id);
            if (ivSignInIcon == null) {
                break missingId;
            }

            id = R.id.iv_sing_in_item_bg;
            ImageView ivSingInItemBg = rootView.findViewById(id);
            if (ivSingInItemBg == null) {
                break missingId;
            }

            id = R.id.rl_sign_in;
            // findViewById also checks rootView itself before its children, so a root that carried
            // this ID would be returned here as well.
            RFrameLayout rlSignIn = rootView.findViewById(id);
            if (rlSignIn == null) {
                break missingId;
            }

            id = R.id.rl_sign_in_top;
            RFrameLayout rlSignInTop = rootView.findViewById(id);
            if (rlSignInTop == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_day;
            RTextView tvSignInDay = rootView.findViewById(id);
            if (tvSignInDay == null) {
                break missingId;
            }

            // The cast requires an RFrameLayout root; any other type throws ClassCastException
            // after all five lookups succeed.
            return new MainRecyclerItemSingInBinding((RFrameLayout) rootView, ivSignInIcon,
                    ivSingInItemBg, rlSignIn, rlSignInTop, tvSignInDay);
        }
        // Reached only through a break; the full resource name identifies exactly which child the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
