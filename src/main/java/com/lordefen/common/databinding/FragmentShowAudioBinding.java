/*
 * Binds the fragment_show_audio layout, whose root is an RConstraintLayout, to five typed child
 * views. inflate creates the tree and always routes through bind. bind looks up each child id in
 * order and either returns a holder with every field non-null or throws a NullPointerException
 * naming the first id it could not find.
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
import com.ruffian.library.widget.RConstraintLayout;

public final class FragmentShowAudioBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final ImageView ivAudioDel;

    @NonNull
    public final ImageView ivAudioDelRed;

    @NonNull
    public final ImageView realTimeView;

    @NonNull
    public final TextView tvRealTime;

    @NonNull
    public final TextView tvRealTxt;

    private FragmentShowAudioBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivAudioDel,
            @NonNull ImageView ivAudioDelRed, @NonNull ImageView realTimeView, @NonNull TextView tvRealTime,
            @NonNull TextView tvRealTxt) {
        this.rootView = rootView;
        this.ivAudioDel = ivAudioDel;
        this.ivAudioDelRed = ivAudioDelRed;
        this.realTimeView = realTimeView;
        this.tvRealTime = tvRealTime;
        this.tvRealTxt = tvRealTxt;
    }

    @NonNull
    @Override
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShowAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShowAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only so the inflated root gets matching layout params. addView below does
        // the attaching, so passing attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_show_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShowAudioBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        // Trace: if iv_audio_del and iv_audio_del_red are found but realTimeView is not, id was
        // last set to R.id.realTimeView. The message then names that view, and the later two are
        // never searched.
        missingId: {
            id = R.id.iv_audio_del;
            ImageView ivAudioDel = rootView.findViewById(id);
            if (ivAudioDel == null) {
                break missingId;
            }

            id = R.id.iv_audio_del_red;
            ImageView ivAudioDelRed = rootView.findViewById(id);
            if (ivAudioDelRed == null) {
                break missingId;
            }

            id = R.id.realTimeView;
            ImageView realTimeView = rootView.findViewById(id);
            if (realTimeView == null) {
                break missingId;
            }

            id = R.id.tv_real_time;
            TextView tvRealTime = rootView.findViewById(id);
            if (tvRealTime == null) {
                break missingId;
            }

            id = R.id.tv_real_txt;
            TextView tvRealTxt = rootView.findViewById(id);
            if (tvRealTxt == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A view whose top element is not an
            // RConstraintLayout therefore throws ClassCastException instead of the missing-id
            // error.
            return new FragmentShowAudioBinding((RConstraintLayout) rootView, ivAudioDel, ivAudioDelRed, realTimeView, tvRealTime, tvRealTxt);
        }
        // Reached only through one of the breaks above. The resource name makes the message
        // readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
