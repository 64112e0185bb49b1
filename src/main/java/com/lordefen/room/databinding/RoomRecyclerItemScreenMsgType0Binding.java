/*
 * Binds one screen message row of type 0 under a FrameLayout root: a badge, several status images,
 * a LinearLayout, and a message text view. inflate builds the row and passes it to bind, which
 * resolves eight child IDs in a fixed order and reuses the root as container. bind creates the
 * holder through the private constructor only when every lookup succeeds; otherwise it throws with
 * the first missing ID.
 */
package com.lordefen.room.databinding;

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

import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.room.R;

public final class RoomRecyclerItemScreenMsgType0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BadgeLevelView badgeTag;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of looking up
   * a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAdim;

  @NonNull
  public final ImageView ivHonor;

  @NonNull
  public final ImageView ivNewRegister;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final LinearLayout llHonor;

  @NonNull
  public final TextView tvMsgContent22;

  /**
   * The constructor is private, so bind is its only caller. Five ImageView parameters sit side by
   * side, so a swapped argument would still compile but bind the wrong view.
   */
  private RoomRecyclerItemScreenMsgType0Binding(@NonNull FrameLayout rootView,
      @NonNull BadgeLevelView badgeTag, @NonNull FrameLayout container, @NonNull ImageView ivAdim,
      @NonNull ImageView ivHonor, @NonNull ImageView ivNewRegister, @NonNull ImageView ivNoble,
      @NonNull ImageView ivUserLevel, @NonNull LinearLayout llHonor,
      @NonNull TextView tvMsgContent22) {
    this.rootView = rootView;
    this.badgeTag = badgeTag;
    this.container = container;
    this.ivAdim = ivAdim;
    this.ivHonor = ivHonor;
    this.ivNewRegister = ivNewRegister;
    this.ivNoble = ivNoble;
    this.ivUserLevel = ivUserLevel;
    this.llHonor = llHonor;
    this.tvMsgContent22 = tvMsgContent22;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params; the row is attached by addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType0Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.badge_tag;
      BadgeLevelView badgeTag = rootView.findViewById(id);
      if (badgeTag == null) {
        break missingId;
      }

      // This cast is placed after the badge_tag check: a missing badge_tag is reported by ID, but
      // a root that is not a FrameLayout throws ClassCastException before iv_adim is looked up.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_adim;
      ImageView ivAdim = rootView.findViewById(id);
      if (ivAdim == null) {
        break missingId;
      }

      id = R.id.iv_honor;
      ImageView ivHonor = rootView.findViewById(id);
      if (ivHonor == null) {
        break missingId;
      }

      id = R.id.iv_new_register;
      ImageView ivNewRegister = rootView.findViewById(id);
      if (ivNewRegister == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      ImageView ivNoble = rootView.findViewById(id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = rootView.findViewById(id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.ll_honor;
      LinearLayout llHonor = rootView.findViewById(id);
      if (llHonor == null) {
        break missingId;
      }

      // This is the last lookup, so the holder is built only after all eight IDs resolve; if only
      // tv_msg_content_22 is absent, the seven earlier checks pass and the message names this ID.
      id = R.id.tv_msg_content_22;
      TextView tvMsgContent22 = rootView.findViewById(id);
      if (tvMsgContent22 == null) {
        break missingId;
      }

      return new RoomRecyclerItemScreenMsgType0Binding((FrameLayout) rootView, badgeTag, container,
          ivAdim, ivHonor, ivNewRegister, ivNoble, ivUserLevel, llHonor, tvMsgContent22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
