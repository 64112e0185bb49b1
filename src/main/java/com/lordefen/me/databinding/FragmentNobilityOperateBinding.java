/*
 * Binds the fragment_nobility_operate layout, whose root must be a FrameLayout, to an object
 * exposing its single RecyclerView; inflate builds the tree, and bind looks the list up by
 * R.id.rv_operate_list.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class FragmentNobilityOperateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Found under R.id.rv_operate_list even though the field is named operateList; never null once
     * a binding exists.
     */
    @NonNull
    public final RecyclerView operateList;

    private FragmentNobilityOperateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvOperateList) {
        this.root = rootView;
        this.operateList = rvOperateList;
    }

    @NonNull
    public static FragmentNobilityOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNobilityOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's root is returned; attachToParent true with a
        // null parent makes the addView below throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_nobility_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNobilityOperateBinding bind(@NonNull View rootView) {
        int id = com.lordefen.me.R.id.rv_operate_list;
        RecyclerView rvOperateList = rootView.findViewById(id);
        if (rvOperateList != null) {
            // The cast throws ClassCastException if rootView is not a FrameLayout, even when the
            // list was found.
            return new FragmentNobilityOperateBinding((FrameLayout) rootView, rvOperateList);
        } else {
            // The message carries the resource name, for example
            // "com.lordefen.me:id/rv_operate_list".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
