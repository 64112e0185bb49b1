/*
 * Binds the main_seven_sign_in_fragment layout: a LinearLayout root holding a rule image, an
 * RLinearLayout container, a RecyclerView, two RTextView fields and two TextView fields. Callers
 * either use one of the inflate overloads or call bind on an existing tree. bind resolves the
 * seven children in declaration order and throws on the first missing one, so every field of a
 * returned instance is non-null.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MainSevenSignInFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSignInRule;

    /**
     * Found by ID like the other children; it is not the root, which is the separate LinearLayout
     * kept in rootView.
     */
    @NonNull
    public final RLinearLayout mainRlinearlayout;

    @NonNull
    public final RecyclerView rvSingIn;

    @NonNull
    public final RTextView tvReceive;

    @NonNull
    public final TextView tvSevenSingInTitle;

    /**
     * Uses the same ID name, tv_sign_in_day, as MainRecyclerItemSingInBinding, where that view is
     * an RTextView. Each binding searches only its own tree, so the two never resolve to each
     * other's view.
     */
    @NonNull
    public final TextView tvSignInDay;

    @NonNull
    public final RTextView tvUnReceive;

    private MainSevenSignInFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignInRule,
            @NonNull RLinearLayout mainRlinearlayout, @NonNull RecyclerView rvSingIn,
            @NonNull RTextView tvReceive, @NonNull TextView tvSevenSingInTitle, @NonNull TextView tvSignInDay,
            @NonNull RTextView tvUnReceive) {
        this.rootView = rootView;
        this.ivSignInRule = ivSignInRule;
        this.mainRlinearlayout = mainRlinearlayout;
        this.rvSingIn = rvSingIn;
        this.tvReceive = tvReceive;
        this.tvSevenSingInTitle = tvSevenSingInTitle;
        this.tvSignInDay = tvSignInDay;
        this.tvUnReceive = tvUnReceive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSevenSignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_* attributes without params to apply
        // them to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSevenSignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A parent only lets it build matching layout params, and the
        // explicit addView below attaches the root if asked.
        View root = inflater.inflate(R.layout.main_seven_sign_in_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSevenSignInFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each lookup writes its ID into id before searching. A null result breaks out with id on
        // that view, so with seven checks in a row the error always names the earliest absent
        // child.
        missingId: {
            id = R.id.iv_sign_in_rule;
            ImageView ivSignInRule = rootView.findViewById(id);
            if (ivSignInRule == null) {
                break missingId;
            }

            id = R.id.main_rlinearlayout;
            RLinearLayout mainRlinearlayout = rootView.findViewById(id);
            if (mainRlinearlayout == null) {
                break missingId;
            }

            id = R.id.rv_sing_in;
            RecyclerView rvSingIn = rootView.findViewById(id);
            if (rvSingIn == null) {
                break missingId;
            }

            id = R.id.tv_receive;
            RTextView tvReceive = rootView.findViewById(id);
            if (tvReceive == null) {
                break missingId;
            }

            id = R.id.tv_seven_sing_in_title;
            TextView tvSevenSingInTitle = rootView.findViewById(id);
            if (tvSevenSingInTitle == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_day;
            TextView tvSignInDay = rootView.findViewById(id);
            if (tvSignInDay == null) {
                break missingId;
            }

            id = R.id.tv_un_receive;
            RTextView tvUnReceive = rootView.findViewById(id);
            if (tvUnReceive == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout; any other root type throws
            // ClassCastException even when all seven children were found.
            return new MainSevenSignInFragmentBinding((LinearLayout) rootView, ivSignInRule,
                    mainRlinearlayout, rvSingIn, tvReceive, tvSevenSingInTitle, tvSignInDay,
                    tvUnReceive);
        }
        // Reached only after a break; getResourceName turns the failing ID into its
        // package:type/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
