/*
 * Gives typed access to the nine views of layout room_recycler_item_screen_msg_type3, rooted in a
 * FrameLayout. The inflate methods build the tree and hand its root to bind. bind checks the
 * badge, casts the root, then resolves seven more children in a fixed order; the first missing ID
 * throws and nothing is returned. The finished holder keeps only final references, so binding
 * other views means calling bind again on another root.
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

public final class RoomRecyclerItemScreenMsgType3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BadgeLevelView badgeTag;

  /**
   * Same object as rootView; set by casting, not by lookup.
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

  /**
   * A LinearLayout found by ID, so it is a descendant of the root, unlike container.
   */
  @NonNull
  public final LinearLayout llHonor;

  @NonNull
  public final TextView tvMsgContent22;

  private RoomRecyclerItemScreenMsgType3Binding(@NonNull FrameLayout rootView, @NonNull BadgeLevelView badgeTag,
      @NonNull FrameLayout container, @NonNull ImageView ivAdim, @NonNull ImageView ivHonor,
      @NonNull ImageView ivNewRegister, @NonNull ImageView ivNoble, @NonNull ImageView ivUserLevel,
      @NonNull LinearLayout llHonor, @NonNull TextView tvMsgContent22) {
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

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut: layout params from the XML root are not applied, and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the explicit addView handles that, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType3Binding bind(@NonNull View rootView) {

    // This lookup precedes the cast, so when badge_tag is missing the error is a
    // NullPointerException naming it, even if the root is not a FrameLayout.
    int id = R.id.badge_tag;
    BadgeLevelView badgeTag = rootView.findViewById(id);
    if (badgeTag == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    FrameLayout container = (FrameLayout) rootView;

    // Example of the ordering: with iv_honor and iv_noble both absent, only iv_honor is named,
    // because it is checked first and throws.
    id = R.id.iv_adim;
    ImageView ivAdim = rootView.findViewById(id);
    if (ivAdim == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.iv_honor;
    ImageView ivHonor = rootView.findViewById(id);
    if (ivHonor == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.iv_new_register;
    ImageView ivNewRegister = rootView.findViewById(id);
    if (ivNewRegister == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.iv_noble;
    ImageView ivNoble = rootView.findViewById(id);
    if (ivNoble == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.iv_user_level;
    ImageView ivUserLevel = rootView.findViewById(id);
    if (ivUserLevel == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.ll_honor;
    LinearLayout llHonor = rootView.findViewById(id);
    if (llHonor == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    // Last required child; past this check every field is non-null, matching the @NonNull
    // annotations.
    id = R.id.tv_msg_content_22;
    TextView tvMsgContent22 = rootView.findViewById(id);
    if (tvMsgContent22 == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    // rootView and container receive the same cast object.
    return new RoomRecyclerItemScreenMsgType3Binding((FrameLayout) rootView, badgeTag, container, ivAdim, ivHonor,
        ivNewRegister, ivNoble, ivUserLevel, llHonor, tvMsgContent22);
  }
}
