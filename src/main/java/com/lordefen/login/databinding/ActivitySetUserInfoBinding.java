/*
 * Gathers the set-user-info layout into one holder: a private LinearLayout root plus eighteen
 * public final references, among them a nested ViewTitleBarBinding for the included title bar.
 * inflate creates the tree and passes its root to bind, and bind can equally wrap a tree inflated
 * elsewhere. bind looks up each id in a fixed sequence, building the holder only when all are
 * found and otherwise throwing NullPointerException that names the first absent id. The references
 * stay fixed for the holder's lifetime.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.common.widget.CircleImageView;
import com.lordefen.login.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivitySetUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etNickName;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivInviteRight;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivRandomName;

  @NonNull
  public final RLinearLayout llArea;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final RLinearLayout llFemale;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final RLinearLayout llMale;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvInviteTxt;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final ViewTitleBarBinding viewTitleBar;

  /**
   * Private: only bind calls it, after every argument has survived a null check. Arguments are
   * positional, so swapping two of the same type, such as tvArea and tvBirthday, would compile yet
   * wire fields to the wrong views.
   */
  private ActivitySetUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etNickName, @NonNull FrameLayout flAvatar,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivInviteRight,
      @NonNull ImageView ivMale, @NonNull ImageView ivRandomName, @NonNull RLinearLayout llArea,
      @NonNull LinearLayout llBirthday, @NonNull RLinearLayout llFemale,
      @NonNull LinearLayout llInvite, @NonNull RLinearLayout llMale, @NonNull TextView tvArea,
      @NonNull TextView tvBirthday, @NonNull TextView tvContinue, @NonNull TextView tvFemale,
      @NonNull TextView tvInviteTxt, @NonNull TextView tvMale,
      @NonNull ViewTitleBarBinding viewTitleBar) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivInviteRight = ivInviteRight;
    this.ivMale = ivMale;
    this.ivRandomName = ivRandomName;
    this.llArea = llArea;
    this.llBirthday = llBirthday;
    this.llFemale = llFemale;
    this.llInvite = llInvite;
    this.llMale = llMale;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvContinue = tvContinue;
    this.tvFemale = tvFemale;
    this.tvInviteTxt = tvInviteTxt;
    this.tvMale = tvMale;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no container provides layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A non-null parent only shapes the root's layout params,
    // and addView performs any attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserInfoBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      // Order matters only for the error: with et_nick_name present but both iv_male and tv_male
      // missing, the search stops at iv_male and that name is reported.
      id = R.id.et_nick_name;
      // findViewById walks rootView and its descendants and returns the first match, so a repeated
      // id in the layout resolves to whichever view that walk reaches first.
      REditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findViewById is generic, so the cast to CircleImageView happens at this assignment; a view
      // of another class under iv_avatar would throw ClassCastException here rather than reach the
      // null check.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_invite_right;
      ImageView ivInviteRight = rootView.findViewById(id);
      if (ivInviteRight == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.iv_random_name;
      ImageView ivRandomName = rootView.findViewById(id);
      if (ivRandomName == null) {
        break missingId;
      }

      id = R.id.ll_area;
      RLinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_female;
      RLinearLayout llFemale = rootView.findViewById(id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_male;
      RLinearLayout llMale = rootView.findViewById(id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_invite_txt;
      TextView tvInviteTxt = rootView.findViewById(id);
      if (tvInviteTxt == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      // view_title_bar is an include, so it is fetched as a plain View and wrapped below rather
      // than cast to a widget type.
      id = R.id.view_title_bar;
      View viewTitleBar = rootView.findViewById(id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // The nested binding resolves the title bar's own views from this root, and callers reach
      // them through viewTitleBar.
      ViewTitleBarBinding binding_viewTitleBar = ViewTitleBarBinding.bind(viewTitleBar);

      // The cast demands a LinearLayout root; a layout with any other root class fails here with
      // ClassCastException.
      return new ActivitySetUserInfoBinding((LinearLayout) rootView, etNickName, flAvatar, ivAvatar,
          ivInviteRight, ivMale, ivRandomName, llArea, llBirthday, llFemale, llInvite, llMale,
          tvArea, tvBirthday, tvContinue, tvFemale, tvInviteTxt, tvMale, binding_viewTitleBar);
    }
    // Only reached by a break, so id still holds the value assigned just before that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
