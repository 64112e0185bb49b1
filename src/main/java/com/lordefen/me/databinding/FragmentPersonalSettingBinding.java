/*
 * Binds the twenty-two required views of the fragment_personal_setting layout, whose root is a
 * LinearLayout. They include seven RelativeLayouts, five TextViews, eight image views, a
 * DinoSmallVoiceView and a nested title bar. The inflate overloads pass the root to bind, which
 * checks each id in declaration order and throws a NullPointerException naming the first one
 * missing. The title entry differs from the rest: the view found under that id is wrapped in its
 * own ViewTitleBarBinding, so callers reach it through that nested binding.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.common.widget.DinoSmallVoiceView;
import com.lordefen.me.R;
import com.ruffian.library.widget.RImageView;

public final class FragmentPersonalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five icRight fields share the ImageView type, so only their ids tell them apart, both here
   * and in bind.
   */
  @NonNull
  public final ImageView icRightFive;

  @NonNull
  public final ImageView icRightFour;

  @NonNull
  public final ImageView icRightOne;

  @NonNull
  public final ImageView icRightThree;

  @NonNull
  public final ImageView icRightTwo;

  @NonNull
  public final ImageView ivSignRight;

  /**
   * Declared as RImageView, so the view under iv_user_icon must be that class or a subclass.
   * Otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final RImageView ivUserIcon;

  @NonNull
  public final ImageView ivVoiceRight;

  @NonNull
  public final RelativeLayout llAvatar;

  @NonNull
  public final RelativeLayout llBirthday;

  @NonNull
  public final RelativeLayout llGender;

  @NonNull
  public final RelativeLayout llNickname;

  @NonNull
  public final RelativeLayout llRegion;

  @NonNull
  public final RelativeLayout llSignature;

  @NonNull
  public final RelativeLayout llVoiceSignature;

  /**
   * Holds a nested binding rather than a view; bind builds it with ViewTitleBarBinding.bind from
   * the view found under the title id.
   */
  @NonNull
  public final ViewTitleBarBinding title;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final DinoSmallVoiceView voiceView;

  /**
   * The parameter order must match the call in bind. Runs of same-typed arguments, such as five
   * ImageViews or seven RelativeLayouts, would still compile if swapped but would bind the wrong
   * views.
   */
  private FragmentPersonalSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView icRightFive,
      @NonNull ImageView icRightFour, @NonNull ImageView icRightOne, @NonNull ImageView icRightThree,
      @NonNull ImageView icRightTwo, @NonNull ImageView ivSignRight, @NonNull RImageView ivUserIcon,
      @NonNull ImageView ivVoiceRight, @NonNull RelativeLayout llAvatar, @NonNull RelativeLayout llBirthday,
      @NonNull RelativeLayout llGender, @NonNull RelativeLayout llNickname, @NonNull RelativeLayout llRegion,
      @NonNull RelativeLayout llSignature, @NonNull RelativeLayout llVoiceSignature,
      @NonNull ViewTitleBarBinding title, @NonNull TextView tvBirthday, @NonNull TextView tvGender,
      @NonNull TextView tvNickname, @NonNull TextView tvRegion, @NonNull TextView tvSignature,
      @NonNull DinoSmallVoiceView voiceView) {
    this.rootView = rootView;
    this.icRightFive = icRightFive;
    this.icRightFour = icRightFour;
    this.icRightOne = icRightOne;
    this.icRightThree = icRightThree;
    this.icRightTwo = icRightTwo;
    this.ivSignRight = ivSignRight;
    this.ivUserIcon = ivUserIcon;
    this.ivVoiceRight = ivVoiceRight;
    this.llAvatar = llAvatar;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llNickname = llNickname;
    this.llRegion = llRegion;
    this.llSignature = llSignature;
    this.llVoiceSignature = llVoiceSignature;
    this.title = title;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvRegion = tvRegion;
    this.tvSignature = tvSignature;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, already cast to that type.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not the parent, reaches bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id the error names: if ic_right_one and tv_region were both
    // missing, ic_right_one is reported because it is checked earlier.
    missingId: {
      id = R.id.ic_right_five;
      ImageView icRightFive = rootView.findViewById(id);
      if (icRightFive == null) {
        break missingId;
      }

      id = R.id.ic_right_four;
      ImageView icRightFour = rootView.findViewById(id);
      if (icRightFour == null) {
        break missingId;
      }

      id = R.id.ic_right_one;
      ImageView icRightOne = rootView.findViewById(id);
      if (icRightOne == null) {
        break missingId;
      }

      id = R.id.ic_right_three;
      ImageView icRightThree = rootView.findViewById(id);
      if (icRightThree == null) {
        break missingId;
      }

      id = R.id.ic_right_two;
      ImageView icRightTwo = rootView.findViewById(id);
      if (icRightTwo == null) {
        break missingId;
      }

      id = R.id.iv_sign_right;
      ImageView ivSignRight = rootView.findViewById(id);
      if (ivSignRight == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      RImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice_right;
      ImageView ivVoiceRight = rootView.findViewById(id);
      if (ivVoiceRight == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      RelativeLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      RelativeLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      RelativeLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      RelativeLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_region;
      RelativeLayout llRegion = rootView.findViewById(id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.ll_signature;
      RelativeLayout llSignature = rootView.findViewById(id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.ll_voice_signature;
      RelativeLayout llVoiceSignature = rootView.findViewById(id);
      if (llVoiceSignature == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only ViewTitleBarBinding needs its concrete type. The
      // null check comes first, so that bind is never called with null.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Any exception raised inside ViewTitleBarBinding.bind leaves this method unchanged, before
      // the remaining lookups run.
      ViewTitleBarBinding binding_title = ViewTitleBarBinding.bind(title);

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.voice_view;
      DinoSmallVoiceView voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      // binding_title, not the raw title view, goes into the slot for the title field.
      return new FragmentPersonalSettingBinding((LinearLayout) rootView, icRightFive, icRightFour,
          icRightOne, icRightThree, icRightTwo, ivSignRight, ivUserIcon, ivVoiceRight, llAvatar,
          llBirthday, llGender, llNickname, llRegion, llSignature, llVoiceSignature,
          binding_title, tvBirthday, tvGender, tvNickname, tvRegion, tvSignature, voiceView);
    }
    // id still holds the failing lookup's id here, including the title id when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
