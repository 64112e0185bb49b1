/*
 * Binds the recharge dialog layout: an RLinearLayout root holding a single required RecyclerView.
 * inflate creates the tree and passes it to bind, which checks that the list exists before
 * building the binding, so callers can use rvDiamondsRecharge without null checks.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RLinearLayout;

public final class RoomDialogFragmentRechargeBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout root;

    @NonNull
    public final RecyclerView rvDiamondsRecharge;

    private RoomDialogFragmentRechargeBinding(@NonNull RLinearLayout rootView, @NonNull RecyclerView rvDiamondsRecharge) {
        this.root = rootView;
        this.rvDiamondsRecharge = rvDiamondsRecharge;
    }

    /**
     * Throws a NullPointerException carrying the resource name of rv_diamonds_recharge when that
     * view is absent; a root that is not an RLinearLayout fails the cast with ClassCastException
     * instead.
     */
    @NonNull
    public static RoomDialogFragmentRechargeBinding bind(@NonNull View rootView) {
        int rv_diamonds_recharge = R.id.rv_diamonds_recharge;
        RecyclerView rvDiamondsRecharge = (RecyclerView) rootView.findViewById(rv_diamonds_recharge);
        if (rvDiamondsRecharge != null) {
            return new RoomDialogFragmentRechargeBinding((RLinearLayout) rootView, rvDiamondsRecharge);
        }
        String missingId = rootView.getResources().getResourceName(rv_diamonds_recharge);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomDialogFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomDialogFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind needs; attaching,
        // if requested, happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.room_dialog_fragment_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
