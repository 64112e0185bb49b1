/*
 * Binds the base layout, a LinearLayout root holding a FrameLayout content area, so callers can
 * place their own views inside baseContentView. inflate builds the tree from R.layout.layout_base
 * and always finishes in bind.
 */
package com.lordefen.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.lib_base.R;

public final class LayoutBaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout baseContentView;
    @NonNull
    public final LinearLayout baseRootView;
    @NonNull
    private final LinearLayout rootView;

    private LayoutBaseBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout baseRootView) {
        this.rootView = linearLayout;
        this.baseContentView = frameLayout;
        this.baseRootView = baseRootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBaseBinding bind(@NonNull View view) {
        int id = R.id.baseContentView;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            // The root itself serves as baseRootView, so only baseContentView is looked up.
            // rootView and baseRootView refer to the same LinearLayout instance.
            LinearLayout linearLayout = (LinearLayout) view;
            return new LayoutBaseBinding(linearLayout, frameLayout, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching so the parent only contributes layout
        // parameters. addView attaches it afterwards, so attachToParent true needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.layout_base, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
