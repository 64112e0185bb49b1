/*
 * Binds the fragment_voice_recode layout, rooted at an RConstraintLayout, to five typed children,
 * including a DinoRecordView. Both inflate overloads end in bind, which searches for each id in a
 * fixed order and stops at the first null, throwing an exception that names it. Otherwise bind
 * returns a holder whose fields all refer to views inside the root. The holder keeps no other
 * state.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.DinoRecordView;
import com.ruffian.library.widget.RConstraintLayout;

public final class FragmentVoiceRecodeBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final ImageView ivRecordDel;

    @NonNull
    public final ImageView ivRecordOk;

    /**
     * Set from the view with id recodview. The layout must declare a DinoRecordView there, or the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final DinoRecordView recodView;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvRecordTip;

    private FragmentVoiceRecodeBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivRecordDel,
            @NonNull ImageView ivRecordOk, @NonNull DinoRecordView recodView, @NonNull TextView tvRecordTime,
            @NonNull TextView tvRecordTip) {
        this.rootView = rootView;
        this.ivRecordDel = ivRecordDel;
        this.ivRecordOk = ivRecordOk;
        this.recodView = recodView;
        this.tvRecordTime = tvRecordTime;
        this.tvRecordTip = tvRecordTip;
    }

    @NonNull
    @Override
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoiceRecodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: with no parent, the root gets no parent-derived layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoiceRecodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. addView below does the attaching, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_voice_recode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoiceRecodeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        // Lookups run in the order iv_record_del, iv_record_ok, recodview, tv_record_time,
        // tv_record_tip. For example, with only tv_record_tip absent, four lookups succeed and the
        // message names tv_record_tip.
        missingId: {
            id = R.id.iv_record_del;
            ImageView ivRecordDel = rootView.findViewById(id);
            if (ivRecordDel == null) {
                break missingId;
            }

            id = R.id.iv_record_ok;
            ImageView ivRecordOk = rootView.findViewById(id);
            if (ivRecordOk == null) {
                break missingId;
            }

            id = R.id.recodview;
            DinoRecordView recodview = rootView.findViewById(id);
            if (recodview == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            TextView tvRecordTime = rootView.findViewById(id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_record_tip;
            TextView tvRecordTip = rootView.findViewById(id);
            if (tvRecordTip == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root cast still requires an
            // RConstraintLayout.
            return new FragmentVoiceRecodeBinding((RConstraintLayout) rootView, ivRecordDel, ivRecordOk, recodview, tvRecordTime, tvRecordTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
