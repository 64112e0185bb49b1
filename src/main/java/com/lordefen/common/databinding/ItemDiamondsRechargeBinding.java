/*
 * Binds the item_diamonds_recharge layout, rooted at an RLinearLayout, to five children plus the
 * root itself as container. inflate creates the tree and hands it to bind. bind casts the root
 * first, then finds image, mRecycler, name, unfold and view_unfold in that order, throwing a
 * NullPointerException that names the first id found missing. The fields recyclerView and itemName
 * differ in name from the layout ids mRecycler and name.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemDiamondsRechargeBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout rootView;

    /**
     * Same object as the root returned by getRoot; it comes from the cast in bind, not from a
     * lookup.
     */
    @NonNull
    public final RLinearLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final ImageView unfold;

    /**
     * Typed only as View, so any view class under view_unfold is accepted.
     */
    @NonNull
    public final View viewUnfold;

    private ItemDiamondsRechargeBinding(@NonNull RLinearLayout rootView, @NonNull RLinearLayout container,
            @NonNull ImageView image, @NonNull RecyclerView mRecycler, @NonNull TextView name,
            @NonNull ImageView unfold, @NonNull View viewUnfold) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.recyclerView = mRecycler;
        this.itemName = name;
        this.unfold = unfold;
        this.viewUnfold = viewUnfold;
    }

    @NonNull
    @Override
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiamondsRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiamondsRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the root. Attaching happens in addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_diamonds_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiamondsRechargeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            // The cast runs before id is first assigned, and every break follows an assignment, so
            // the message always has an id. A root that is not an RLinearLayout throws
            // ClassCastException here.
            RLinearLayout container = (RLinearLayout) rootView;

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.mRecycler;
            RecyclerView mRecycler = rootView.findViewById(id);
            if (mRecycler == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.unfold;
            ImageView unfold = rootView.findViewById(id);
            if (unfold == null) {
                break missingId;
            }

            id = R.id.view_unfold;
            View viewUnfold = rootView.findViewById(id);
            if (viewUnfold == null) {
                break missingId;
            }

            // Constructor parameters mRecycler and name feed the fields recyclerView and itemName.
            return new ItemDiamondsRechargeBinding((RLinearLayout) rootView, container, image, mRecycler, name, unfold, viewUnfold);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
