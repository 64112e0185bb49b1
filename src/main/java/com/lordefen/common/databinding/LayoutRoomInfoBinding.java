/*
 * Binds the room-info layout, whose root is an RLinearLayout, to a CircleImageView avatar and a
 * TextView room name. Both inflate overloads end in bind, which looks up the two children and
 * throws on the first missing one.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.CircleImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class LayoutRoomInfoBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout rootView;
    @NonNull
    public final CircleImageView ivAvatar;
    /**
     * Refers to the same object as rootView: bind assigns the root itself to it, with no lookup by
     * id.
     */
    @NonNull
    public final RLinearLayout llRoomInfo;
    @NonNull
    public final TextView txRoomName;

    private LayoutRoomInfoBinding(@NonNull RLinearLayout rootView, @NonNull CircleImageView ivAvatar,
                                  @NonNull RLinearLayout llRoomInfo, @NonNull TextView txRoomName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llRoomInfo = llRoomInfo;
        this.txRoomName = txRoomName;
    }

    @NonNull
    public static LayoutRoomInfoBinding bind(@NonNull View rootView) {

        int id = R.id.iv_avatar;
        CircleImageView ivAvatar = rootView.findViewById(id);
        if (ivAvatar != null) {
            // The root is cast only after iv_avatar is found, so a root of another type throws
            // ClassCastException here even if tx_room_name is also missing.
            RLinearLayout llRoomInfo = (RLinearLayout) rootView;
            id = R.id.tx_room_name;
            TextView txRoomName = rootView.findViewById(id);
            if (txRoomName != null) {
                // The same RLinearLayout is passed twice, once as the root and once as llRoomInfo.
                return new LayoutRoomInfoBinding(llRoomInfo, ivAvatar, llRoomInfo, txRoomName);
            }
        }
        // id is iv_avatar if the first lookup failed, and tx_room_name otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-built layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so that inflate returns the RLinearLayout root that bind casts,
        // not the parent. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_room_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
