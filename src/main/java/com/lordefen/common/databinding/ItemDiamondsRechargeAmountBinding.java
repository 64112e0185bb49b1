/*
 * Binds the item_diamonds_recharge_amount layout, whose root is a RelativeLayout, to an image, two
 * text views and the root itself under the name rlBg. inflate builds the tree and passes it to
 * bind. bind finds the three children by id and throws a NullPointerException naming the first
 * missing one. getRoot and rlBg return the same view.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class ItemDiamondsRechargeAmountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image1;

    /**
     * Same object as the root; it is taken from the root cast in bind rather than from a lookup.
     */
    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final TextView tvDiamondsRechargeItemNum;

    @NonNull
    public final TextView tvDiamondsRechargeItemPrice;

    private ItemDiamondsRechargeAmountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image1,
            @NonNull RelativeLayout rlBg, @NonNull TextView tvDiamondsRechargeItemNum,
            @NonNull TextView tvDiamondsRechargeItemPrice) {
        this.rootView = rootView;
        this.image1 = image1;
        this.rlBg = rlBg;
        this.tvDiamondsRechargeItemNum = tvDiamondsRechargeItemNum;
        this.tvDiamondsRechargeItemPrice = tvDiamondsRechargeItemPrice;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiamondsRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiamondsRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the root. Attaching is done by addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_diamonds_recharge_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiamondsRechargeAmountBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            // rlBg is taken between two lookups but needs no null check, since it is the root
            // argument itself. A root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout rlBg = (RelativeLayout) rootView;

            // id is reassigned after the cast, so a missing tv_diamonds_recharge_item_num still
            // yields its own name in the message, not image1's.
            id = R.id.tv_diamonds_recharge_item_num;
            TextView tvDiamondsRechargeItemNum = rootView.findViewById(id);
            if (tvDiamondsRechargeItemNum == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_recharge_item_price;
            TextView tvDiamondsRechargeItemPrice = rootView.findViewById(id);
            if (tvDiamondsRechargeItemPrice == null) {
                break missingId;
            }

            return new ItemDiamondsRechargeAmountBinding((RelativeLayout) rootView, image1, rlBg, tvDiamondsRechargeItemNum, tvDiamondsRechargeItemPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
