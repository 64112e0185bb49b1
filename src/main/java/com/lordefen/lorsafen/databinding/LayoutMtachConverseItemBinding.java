/*
 * Gives named access to the layout_mtach_converse_item layout, an RConstraintLayout root holding
 * eight child views found by id. inflate creates the view tree from the layout and passes it to
 * bind. bind resolves each id in turn and builds the object only when all eight are present.
 * Otherwise it throws with the name of the first missing id, so no field of a returned object is
 * ever null.
 */
package com.lordefen.lorsafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.lorsafen.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class LayoutMtachConverseItemBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout root;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMatchChat;

  /**
   * The field types follow the layout, not the name prefixes: ivUserName is a TextView and
   * tvMeLevel is an ImageView, so callers must use them through these types.
   */
  @NonNull
  public final TextView ivUserName;

  @NonNull
  public final ImageView tvMeLevel;

  @NonNull
  public final RTextView tvMeSexAge;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has succeeded.
   */
  private LayoutMtachConverseItemBinding(@NonNull RConstraintLayout rootView,
      @NonNull ConstraintLayout clUser, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivMatchChat, @NonNull TextView ivUserName, @NonNull ImageView tvMeLevel,
      @NonNull RTextView tvMeSexAge, @NonNull TextView tvSignature, @NonNull View vLine) {
    this.root = rootView;
    this.clUser = clUser;
    this.ivAvatar = ivAvatar;
    this.ivMatchChat = ivMatchChat;
    this.ivUserName = ivUserName;
    this.tvMeLevel = tvMeLevel;
    this.tvMeSexAge = tvMeSexAge;
    this.tvSignature = tvSignature;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMtachConverseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtachConverseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The flag below decides attachment, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mtach_converse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtachConverseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Eight lookups run in a row and the first null skips the rest. A layout missing both
    // iv_avatar and v_line reports only iv_avatar.
    missingId: {
      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The assignment casts to CircleImageView, so a plain ImageView under this id throws
      // ClassCastException before the null check.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_match_chat;
      ImageView ivMatchChat = rootView.findViewById(id);
      if (ivMatchChat == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      TextView ivUserName = rootView.findViewById(id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.tv_me_level;
      ImageView tvMeLevel = rootView.findViewById(id);
      if (tvMeLevel == null) {
        break missingId;
      }

      id = R.id.tv_me_sex_age;
      RTextView tvMeSexAge = rootView.findViewById(id);
      if (tvMeSexAge == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is an RConstraintLayout; any other type
      // throws ClassCastException.
      return new LayoutMtachConverseItemBinding((RConstraintLayout) rootView, clUser, ivAvatar,
          ivMatchChat, ivUserName, tvMeLevel, tvMeSexAge, tvSignature, vLine);
    }
    // The numeric id left by the break is turned into its resource name, so the message says which
    // layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
