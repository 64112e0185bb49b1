/*
 * Wraps the layout_dynamic_top_tab layout, a ConstraintLayout root holding one tab label and one
 * indicator view. bind finds the two by id and either constructs the binding or throws, naming the
 * first id it could not find. Both inflate overloads route through bind.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RView;

public final class LayoutDynamicTopTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from R.id.tv_home_tab_item.
     */
    @NonNull
    public final TextView tabItemText;
    /**
     * Bound from R.id.view_home_tab_indicator.
     */
    @NonNull
    public final RView tabIndicatorView;

    /**
     * Private; bind is the only caller and passes the label first, then the indicator.
     */
    private LayoutDynamicTopTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHomeTabItem,
            @NonNull RView viewHomeTabIndicator) {
        this.root = rootView;
        this.tabItemText = tvHomeTabItem;
        this.tabIndicatorView = viewHomeTabIndicator;
    }

    @NonNull
    public static LayoutDynamicTopTabBinding bind(@NonNull View rootView) {
        
        int id;
        // There are no break statements here. A failed null check falls out of the nested ifs to
        // the end of the block and reaches the throw the same way. If the label is missing, id
        // still holds R.id.tv_home_tab_item and the indicator is never looked up.
        missingId: {
            id = R.id.tv_home_tab_item;
            TextView tabItemText = (TextView) rootView.findViewById(id);
            if (tabItemText != null) {
                id = R.id.view_home_tab_indicator;
                RView tabIndicatorView = (RView) rootView.findViewById(id);
                if (tabIndicatorView != null) {
                    return new LayoutDynamicTopTabBinding((ConstraintLayout) rootView, tabItemText, tabIndicatorView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutDynamicTopTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutDynamicTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Same inflate-then-add sequence as the other bindings. The parent supplies layout params,
        // attaching happens through addView only when asked, and a null parent with attachToParent
        // true fails at that call.
        View root = inflater.inflate(R.layout.layout_dynamic_top_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
