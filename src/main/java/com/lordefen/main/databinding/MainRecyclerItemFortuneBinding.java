/*
 * Binds one row of main_recycler_item_fortune, whose root is a plain ConstraintLayout, to an icon,
 * two text views and a rating bar. It uses the same four child IDs as
 * MainRecyclerItemFortune2Binding, so code that fills either row sets fields with the same names.
 * Only the root type and the layout resource differ. inflate builds the tree, and bind confirms
 * that every child exists before constructing the instance.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;

public final class MainRecyclerItemFortuneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFortuneIcon;

    @NonNull
    public final TextView tvFortuneInfo;

    @NonNull
    public final TextView tvFortuneName;

    /**
     * Named like a text view but typed as an AppCompatRatingBar, so its value is a rating, not
     * text.
     */
    @NonNull
    public final AppCompatRatingBar tvFortuneXing;

    private MainRecyclerItemFortuneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivFortuneIcon, @NonNull TextView tvFortuneInfo, @NonNull TextView tvFortuneName,
            @NonNull AppCompatRatingBar tvFortuneXing) {
        this.rootView = rootView;
        this.ivFortuneIcon = ivFortuneIcon;
        this.tvFortuneInfo = tvFortuneInfo;
        this.tvFortuneName = tvFortuneName;
        this.tvFortuneXing = tvFortuneXing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRecyclerItemFortuneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no layout params until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRecyclerItemFortuneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params; attaching happens separately below, so
        // bind always receives this row's own root.
        View root = inflater.inflate(R.layout.main_recycler_item_fortune, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRecyclerItemFortuneBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Setting id before each lookup means that a break leaves it on the first missing view.
        // With all four present, control returns from inside the block and never reaches the
        // throw.
        missingId: {
            id = R.id.iv_fortune_icon;
            ImageView ivFortuneIcon = rootView.findViewById(id);
            if (ivFortuneIcon == null) {
                break missingId;
            }

            id = R.id.tv_fortune_info;
            TextView tvFortuneInfo = rootView.findViewById(id);
            if (tvFortuneInfo == null) {
                break missingId;
            }

            id = R.id.tv_fortune_name;
            TextView tvFortuneName = rootView.findViewById(id);
            if (tvFortuneName == null) {
                break missingId;
            }

            id = R.id.tv_fortune_xing;
            AppCompatRatingBar tvFortuneXing = rootView.findViewById(id);
            if (tvFortuneXing == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout; a root of any other type
            // throws ClassCastException.
            return new MainRecyclerItemFortuneBinding((ConstraintLayout) rootView, ivFortuneIcon,
                    tvFortuneInfo, tvFortuneName, tvFortuneXing);
        }
        // Reached only after a break. getResourceName turns the integer ID into its
        // package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
