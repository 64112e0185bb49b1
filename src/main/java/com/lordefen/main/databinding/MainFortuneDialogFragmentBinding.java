/*
 * Holds direct references to the views of the main_fortune_dialog_fragment layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build that layout and hand the
 * resulting tree to bind. bind finds twelve child views by ID, checks that each one is present,
 * and only then creates the instance through the private constructor. The root is a LinearLayout
 * returned by getRoot, and every public field is final and non-null once construction succeeds. A
 * layout change that drops a view or changes its type therefore fails inside bind, not later at a
 * field access.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class MainFortuneDialogFragmentBinding implements ViewBinding {
    /**
     * Not looked up by ID: bind casts the view it receives to LinearLayout, so this is the
     * layout's top-level view itself and is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAppLogo;

    @NonNull
    public final CircleImageView ivFortuneAvatar;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final CircleImageView ivUserAvatar;

    @NonNull
    public final LinearLayout llFortune;

    @NonNull
    public final RFrameLayout rlClose;

    @NonNull
    public final RLinearLayout rlSavePhoto;

    @NonNull
    public final RecyclerView rvFortuneInfo;

    @NonNull
    public final TextView tvDinoId;

    @NonNull
    public final TextView tvFortuneName;

    @NonNull
    public final TextView tvFortuneToday;

    @NonNull
    public final TextView tvNickname;

    /**
     * Private so that instances come only from bind, which has already confirmed that every
     * argument was found.
     */
    private MainFortuneDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppLogo,
            @NonNull CircleImageView ivFortuneAvatar, @NonNull ImageView ivQrCode,
            @NonNull CircleImageView ivUserAvatar, @NonNull LinearLayout llFortune,
            @NonNull RFrameLayout rlClose, @NonNull RLinearLayout rlSavePhoto, @NonNull RecyclerView rvFortuneInfo,
            @NonNull TextView tvDinoId, @NonNull TextView tvFortuneName, @NonNull TextView tvFortuneToday,
            @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.ivAppLogo = ivAppLogo;
        this.ivFortuneAvatar = ivFortuneAvatar;
        this.ivQrCode = ivQrCode;
        this.ivUserAvatar = ivUserAvatar;
        this.llFortune = llFortune;
        this.rlClose = rlClose;
        this.rlSavePhoto = rlSavePhoto;
        this.rvFortuneInfo = rvFortuneInfo;
        this.tvDinoId = tvDinoId;
        this.tvFortuneName = tvFortuneName;
        this.tvFortuneToday = tvFortuneToday;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, which is the one a dialog or fragment
        // should display.
        return rootView;
    }

    @NonNull
    public static MainFortuneDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_* attributes are not turned into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFortuneDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater never attaches the view itself. A non-null parent
        // still lets it create layout params for the root. Attaching by hand below means bind
        // always gets the inflated root and never the parent, which is what inflate returns when
        // it attaches.
        View root = inflater.inflate(R.layout.main_fortune_dialog_fragment, parent, false);
        if (attachToParent) {
            // addView keeps the layout params set during inflation and adds the root as the
            // parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFortuneDialogFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call straight to the
        // error code. id is set before every lookup, so after a break it names the view that was
        // not found. For example, if iv_qr_code is absent, the first two checks pass and id still
        // holds R.id.iv_qr_code when control reaches getResourceName.
        missingId: {
            id = R.id.iv_app_logo;
            // findViewById searches rootView and all its descendants, so a matching ID anywhere in
            // the tree passes the check.
            ImageView ivAppLogo = rootView.findViewById(id);
            if (ivAppLogo == null) {
                break missingId;
            }

            id = R.id.iv_fortune_avatar;
            CircleImageView ivFortuneAvatar = rootView.findViewById(id);
            if (ivFortuneAvatar == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = rootView.findViewById(id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            CircleImageView ivUserAvatar = rootView.findViewById(id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.ll_fortune;
            LinearLayout llFortune = rootView.findViewById(id);
            if (llFortune == null) {
                break missingId;
            }

            id = R.id.rl_close;
            RFrameLayout rlClose = rootView.findViewById(id);
            if (rlClose == null) {
                break missingId;
            }

            id = R.id.rl_save_photo;
            RLinearLayout rlSavePhoto = rootView.findViewById(id);
            if (rlSavePhoto == null) {
                break missingId;
            }

            id = R.id.rv_fortune_info;
            RecyclerView rvFortuneInfo = rootView.findViewById(id);
            if (rvFortuneInfo == null) {
                break missingId;
            }

            id = R.id.tv_dino_id;
            TextView tvDinoId = rootView.findViewById(id);
            if (tvDinoId == null) {
                break missingId;
            }

            id = R.id.tv_fortune_name;
            TextView tvFortuneName = rootView.findViewById(id);
            if (tvFortuneName == null) {
                break missingId;
            }

            id = R.id.tv_fortune_today;
            TextView tvFortuneToday = rootView.findViewById(id);
            if (tvFortuneToday == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            // The cast assumes that the bound view is this layout's LinearLayout root. Any other
            // view type throws ClassCastException here, even when every child ID was found.
            return new MainFortuneDialogFragmentBinding((LinearLayout) rootView, ivAppLogo,
                    ivFortuneAvatar, ivQrCode, ivUserAvatar, llFortune, rlClose, rlSavePhoto,
                    rvFortuneInfo, tvDinoId, tvFortuneName, tvFortuneToday, tvNickname);
        }
        // getResourceName gives the full package:type/entry form of the ID, so the message points
        // at the exact layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
