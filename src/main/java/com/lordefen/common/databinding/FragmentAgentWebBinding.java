/*
 * Wraps the fragment_agent_web layout in a typed holder. inflate builds the view tree and passes
 * it to bind, which keeps the root LinearLayout twice: once as the private root and once as
 * llWebView. Callers therefore reach the same container through either getRoot or llWebView.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class FragmentAgentWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llWebView;

    private FragmentAgentWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWebView) {
        this.rootView = rootView;
        this.llWebView = llWebView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAgentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAgentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that fit it.
        // Attaching happens separately below, so when attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_agent_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAgentWebBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root layout is itself the web view container.
        LinearLayout llWebView = (LinearLayout) rootView;

        return new FragmentAgentWebBinding((LinearLayout) rootView, llWebView);
    }
}
