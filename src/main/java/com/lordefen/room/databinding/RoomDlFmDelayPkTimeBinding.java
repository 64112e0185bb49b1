/*
 * Binds the room_dl_fm_delay_pk_time layout: an RLinearLayout root with an ImageView, a
 * RecyclerView and two TextViews, all required. bind looks them up in the order iv_close,
 * mRecycler, tv_continue, tx_delay_count and builds the binding only when every one is found.
 * inflate creates the tree and delegates to bind.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RLinearLayout;

public final class RoomDlFmDelayPkTimeBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView mRecycler;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView txDelayCount;

    private RoomDlFmDelayPkTimeBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView mRecycler, @NonNull TextView tvContinue, @NonNull TextView txDelayCount) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.mRecycler = mRecycler;
        this.tvContinue = tvContinue;
        this.txDelayCount = txDelayCount;
    }

    @NonNull
    public static RoomDlFmDelayPkTimeBinding bind(@NonNull View rootView) {
        // iv_close is overwritten with each next id, so on failure it names the view that was
        // missing; with tv_continue absent, the message resolves R.id.tv_continue and
        // tx_delay_count is not checked.
        int iv_close = R.id.iv_close;
        ImageView ivClose = (ImageView) rootView.findViewById(iv_close);
        if (ivClose != null) {
            iv_close = R.id.mRecycler;
            RecyclerView mRecycler = (RecyclerView) rootView.findViewById(iv_close);
            if (mRecycler != null) {
                iv_close = R.id.tv_continue;
                TextView tvContinue = (TextView) rootView.findViewById(iv_close);
                if (tvContinue != null) {
                    iv_close = R.id.tx_delay_count;
                    TextView txDelayCount = (TextView) rootView.findViewById(iv_close);
                    if (txDelayCount != null) {
                        return new RoomDlFmDelayPkTimeBinding((RLinearLayout) rootView, ivClose, mRecycler, tvContinue, txDelayCount);
                    }
                }
            }
        }
        // The message is the fixed prefix followed by the resource name resolved through the
        // root's Resources.
        String missingId = rootView.getResources().getResourceName(iv_close);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomDlFmDelayPkTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomDlFmDelayPkTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so root is the RLinearLayout that bind casts;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.room_dl_fm_delay_pk_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
