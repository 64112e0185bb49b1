/*
 * Binds R.layout.empty_star_layout. Its LinearLayout root is exposed both through getRoot() and as
 * llEmpty, and bind requires one child text view with id tv_no_result. inflate creates the tree,
 * and bind either returns the binding or throws naming the missing id.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class EmptyStarLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final TextView tvNoResult;
    @NonNull
    private final LinearLayout rootView;

    private EmptyStarLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
            @NonNull TextView tvNoResult) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.tvNoResult = tvNoResult;
    }

    @NonNull
    public static EmptyStarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The root doubles as llEmpty, so a root of another type fails this cast before any lookup
        // runs.
        LinearLayout llEmpty = (LinearLayout) rootView;
        id = R.id.tv_no_result;
        TextView tvNoResult = (TextView) rootView.findViewById(id);
        // findViewById searches the whole tree under the root, so tv_no_result may sit at any
        // depth.
        if (tvNoResult == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new EmptyStarLayoutBinding((LinearLayout) rootView, llEmpty, tvNoResult);
    }

    @NonNull
    public static EmptyStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_star_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
