/*
 * Binds the update dialog layout R.layout.dialog_update, whose FrameLayout root holds title,
 * version and scrolling content text, an image and a download ProgressBar. It also holds two
 * button groups: a LinearLayout with cancel and confirm, and a ConstraintLayout with a separate
 * confirm button. inflate builds the tree and passes its root to bind, which resolves all eleven
 * child views by id before constructing the binding. Callers reach children through the public
 * final fields and the root through getRoot.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RTextView;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    public final RTextView btnCancel;
    @NonNull
    public final RTextView btnConfirm;
    @NonNull
    public final RTextView btnConfirmForce;
    @NonNull
    public final ImageView imgUpdate;
    /**
     * Must be a ConstraintLayout in the layout, not a LinearLayout like llConfirmNormal, or the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llConfirmForce;
    @NonNull
    public final LinearLayout llConfirmNormal;
    @NonNull
    public final ProgressBar pbDownload;
    @NonNull
    public final ScrollView slContent;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Takes twelve views in the order bind passes them: the root, then the eleven children in
     * alphabetical field order.
     */
    private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull RTextView btnCancel,
            @NonNull RTextView btnConfirm, @NonNull RTextView btnConfirmForce, @NonNull ImageView imgUpdate,
            @NonNull ConstraintLayout llConfirmForce, @NonNull LinearLayout llConfirmNormal,
            @NonNull ProgressBar pbDownload, @NonNull ScrollView slContent, @NonNull TextView tvContent,
            @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnConfirmForce = btnConfirmForce;
        this.imgUpdate = imgUpdate;
        this.llConfirmForce = llConfirmForce;
        this.llConfirmNormal = llConfirmNormal;
        this.pbDownload = pbDownload;
        this.slContent = slContent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Lookups run in the same order as the fields, each nested in the previous null check, so
        // the first missing id stops the chain. If pb_download is absent, the six views found
        // before it are dropped and the exception names pb_download.
        int id;
        id = R.id.btn_cancel;
        RTextView btnCancel = (RTextView) rootView.findViewById(id);
        if (btnCancel != null) {
            id = R.id.btn_confirm;
            RTextView btnConfirm = (RTextView) rootView.findViewById(id);
            if (btnConfirm != null) {
                id = R.id.btn_confirm_force;
                RTextView btnConfirmForce = (RTextView) rootView.findViewById(id);
                if (btnConfirmForce != null) {
                    id = R.id.img_update;
                    ImageView imgUpdate = (ImageView) rootView.findViewById(id);
                    if (imgUpdate != null) {
                        id = R.id.ll_confirm_force;
                        ConstraintLayout llConfirmForce = (ConstraintLayout) rootView.findViewById(id);
                        if (llConfirmForce != null) {
                            id = R.id.ll_confirm_normal;
                            LinearLayout llConfirmNormal = (LinearLayout) rootView.findViewById(id);
                            if (llConfirmNormal != null) {
                                id = R.id.pb_download;
                                ProgressBar pbDownload = (ProgressBar) rootView.findViewById(id);
                                if (pbDownload != null) {
                                    id = R.id.sl_content;
                                    ScrollView slContent = (ScrollView) rootView.findViewById(id);
                                    if (slContent != null) {
                                        id = R.id.tv_content;
                                        TextView tvContent = (TextView) rootView.findViewById(id);
                                        if (tvContent != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) rootView.findViewById(id);
                                            if (tvTitle != null) {
                                                id = R.id.tv_version;
                                                TextView tvVersion = (TextView) rootView.findViewById(id);
                                                if (tvVersion != null) {
                                                    // Reached only when all eleven lookups found a view;
                                                    // the root cast requires a FrameLayout.
                                                    return new DialogUpdateBinding((FrameLayout) rootView, btnCancel, btnConfirm, btnConfirmForce, imgUpdate, llConfirmForce, llConfirmNormal, pbDownload, slContent, tvContent, tvTitle, tvVersion);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the last one assigned before the failed check, never one of the views already
        // found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent, so the root has no container layout
        // params and is left unattached.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the view returned is the FrameLayout root rather than
        // parent. When attachToParent is true the root is added afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
