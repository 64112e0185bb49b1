/*
 * Binds the views of the full-broadcast dialog layout, covering the broadcast panel with its text
 * input and counter and the rule panel with its close button. Callers inflate through either
 * inflate method, both of which end in bind, or call bind on a root they already hold. bind
 * resolves eleven child views in a fixed order and builds the object only when all of them exist,
 * so each public field is non-null. A missing view throws a NullPointerException that names the
 * first absent id.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class RoomDialogFragmentFullBroadcastBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the root to FrameLayout, so any other root type fails
     * there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RConstraintLayout cslBroadcast;
    /**
     * The lookup result is assigned to REditText, so a plain EditText declared at ed_broadcast
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final REditText edBroadcast;
    @NonNull
    public final RFrameLayout flBroadcastRule;
    @NonNull
    public final RFrameLayout flPushBroadcast;
    @NonNull
    public final ImageView ivDialogClose;
    @NonNull
    public final ImageView ivDialogRuleClose;
    @NonNull
    public final ImageView ivProblem;
    @NonNull
    public final TextView tvBroadcastTitle;
    /**
     * Bound only as a view; this class never writes to it or links it to edBroadcast, so any
     * counter text must be set by the caller.
     */
    @NonNull
    public final TextView tvInputNum;
    @NonNull
    public final RTextView tvPushNotify;
    @NonNull
    public final TextView tvRulesBroadcastContent;

    /**
     * Private; bind is the only caller and passes arguments already checked for null, in field
     * order. Several share ImageView or TextView, so reordering them would compile but mix up
     * views.
     */
    private RoomDialogFragmentFullBroadcastBinding(@NonNull FrameLayout rootView,
            @NonNull RConstraintLayout cslBroadcast, @NonNull REditText edBroadcast,
            @NonNull RFrameLayout flBroadcastRule, @NonNull RFrameLayout flPushBroadcast,
            @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogRuleClose,
            @NonNull ImageView ivProblem, @NonNull TextView tvBroadcastTitle, @NonNull TextView tvInputNum,
            @NonNull RTextView tvPushNotify, @NonNull TextView tvRulesBroadcastContent) {
        this.rootView = rootView;
        this.cslBroadcast = cslBroadcast;
        this.edBroadcast = edBroadcast;
        this.flBroadcastRule = flBroadcastRule;
        this.flPushBroadcast = flPushBroadcast;
        this.ivDialogClose = ivDialogClose;
        this.ivDialogRuleClose = ivDialogRuleClose;
        this.ivProblem = ivProblem;
        this.tvBroadcastTitle = tvBroadcastTitle;
        this.tvInputNum = tvInputNum;
        this.tvPushNotify = tvPushNotify;
        this.tvRulesBroadcastContent = tvRulesBroadcastContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomDialogFragmentFullBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomDialogFragmentFullBroadcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and returning the parent; attachment happens in
        // the next step if requested.
        View root = inflater.inflate(R.layout.room_dialog_fragment_full_broadcast, parent, false);
        // parent must be non-null when this is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomDialogFragmentFullBroadcastBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path reports the id that was not found.
        int id;
        // Lookups run from csl_broadcast to tv_rules_broadcast_content, and the first null breaks
        // out. For example, if fl_broadcast_rule is absent, two lookups succeed, the third breaks,
        // and the message names fl_broadcast_rule.
        missingId: {
            id = R.id.csl_broadcast;
            RConstraintLayout cslBroadcast = rootView.findViewById(id);
            if (cslBroadcast == null) {
                break missingId;
            }
            id = R.id.ed_broadcast;
            REditText edBroadcast = rootView.findViewById(id);
            if (edBroadcast == null) {
                break missingId;
            }
            id = R.id.fl_broadcast_rule;
            RFrameLayout flBroadcastRule = rootView.findViewById(id);
            if (flBroadcastRule == null) {
                break missingId;
            }
            id = R.id.fl_push_broadcast;
            RFrameLayout flPushBroadcast = rootView.findViewById(id);
            if (flPushBroadcast == null) {
                break missingId;
            }
            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = rootView.findViewById(id);
            if (ivDialogClose == null) {
                break missingId;
            }
            id = R.id.iv_dialog_rule_close;
            ImageView ivDialogRuleClose = rootView.findViewById(id);
            if (ivDialogRuleClose == null) {
                break missingId;
            }
            id = R.id.iv_problem;
            ImageView ivProblem = rootView.findViewById(id);
            if (ivProblem == null) {
                break missingId;
            }
            id = R.id.tv_broadcast_title;
            TextView tvBroadcastTitle = rootView.findViewById(id);
            if (tvBroadcastTitle == null) {
                break missingId;
            }
            id = R.id.tv_input_num;
            TextView tvInputNum = rootView.findViewById(id);
            if (tvInputNum == null) {
                break missingId;
            }
            id = R.id.tv_push_notify;
            RTextView tvPushNotify = rootView.findViewById(id);
            if (tvPushNotify == null) {
                break missingId;
            }
            id = R.id.tv_rules_broadcast_content;
            TextView tvRulesBroadcastContent = rootView.findViewById(id);
            if (tvRulesBroadcastContent == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded; the root cast happens here.
            return new RoomDialogFragmentFullBroadcastBinding((FrameLayout) rootView,
                    cslBroadcast, edBroadcast, flBroadcastRule, flPushBroadcast, ivDialogClose,
                    ivDialogRuleClose, ivProblem, tvBroadcastTitle, tvInputNum, tvPushNotify,
                    tvRulesBroadcastContent);
        }
        // Turns the numeric id into its readable resource name for the message; an id unknown to
        // these resources throws from this call instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
