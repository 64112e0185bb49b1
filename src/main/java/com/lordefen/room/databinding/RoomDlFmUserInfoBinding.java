/*
 * Binds the user-info layout to 33 public view fields in one pass. inflate creates the view tree
 * and hands its root to bind. bind runs 32 id lookups in a fixed order, takes the FrameLayout root
 * itself as shimmerUserInfo, and throws a NullPointerException naming the first id it cannot find.
 * The private constructor is reached only after every lookup succeeds, so a returned binding holds
 * no null view. All fields are final, so a binding keeps the same views for its lifetime and
 * callers read them directly.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.common.widget.BorderAvatarView;
import com.lordefen.common.widget.NickTextView;
import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class RoomDlFmUserInfoBinding implements ViewBinding {
  /**
   * The same FrameLayout as shimmerUserInfo; bind casts the root once for each field.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Like every public field below, set once by bind to a view it confirmed non-null, so callers
   * need no null checks.
   */
  @NonNull
  public final BadgeLevelView badgeLevel;

  @NonNull
  public final BorderAvatarView borderAvatarDialogUser;

  @NonNull
  public final ConstraintLayout cslUserInfo;

  @NonNull
  public final ImageView dialogMenu;

  @NonNull
  public final RTextView dialogUserId;

  @NonNull
  public final LinearLayout dialogUserInfoBase;

  @NonNull
  public final ImageView dialogUserInfoChat;

  @NonNull
  public final ImageView dialogUserInfoFollow;

  @NonNull
  public final NickTextView dialogUserInfoName;

  @NonNull
  public final ImageView dialogUserInfoProfile;

  @NonNull
  public final ImageView dialogUserInfoSendGift;

  @NonNull
  public final ImageView dialogUserLevel;

  @NonNull
  public final RTextView dialogUserRegion;

  @NonNull
  public final RTextView dialogUserSexAge;

  @NonNull
  public final RFrameLayout flProgressBar;

  @NonNull
  public final ImageView imgUserApprove;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llUserAnchor;

  @NonNull
  public final LinearLayout llUserDesc;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final FrameLayout shimmerUserInfo;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserAnchorName;

  @NonNull
  public final TextView tvUserApprove;

  @NonNull
  public final TextView txWheat;

  @NonNull
  public final View viewBottomSpace;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewWheat;

  /**
   * bind passes the views by position in the same order as these parameters. Many share a type,
   * such as the ImageView and LinearLayout ones, so reordering one side alone would still compile
   * yet swap views.
   */
  private RoomDlFmUserInfoBinding(@NonNull FrameLayout rootView, @NonNull BadgeLevelView badgeLevel,
      @NonNull BorderAvatarView borderAvatarDialogUser, @NonNull ConstraintLayout cslUserInfo,
      @NonNull ImageView dialogMenu, @NonNull RTextView dialogUserId,
      @NonNull LinearLayout dialogUserInfoBase, @NonNull ImageView dialogUserInfoChat,
      @NonNull ImageView dialogUserInfoFollow, @NonNull NickTextView dialogUserInfoName,
      @NonNull ImageView dialogUserInfoProfile, @NonNull ImageView dialogUserInfoSendGift,
      @NonNull ImageView dialogUserLevel, @NonNull RTextView dialogUserRegion,
      @NonNull RTextView dialogUserSexAge, @NonNull RFrameLayout flProgressBar,
      @NonNull ImageView imgUserApprove, @NonNull ImageView ivCardBg, @NonNull ImageView ivNoble,
      @NonNull LinearLayout llApprove, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llUserAnchor, @NonNull LinearLayout llUserDesc,
      @NonNull LinearLayout llUserInfo, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout shimmerUserInfo, @NonNull TextView tvFollower,
      @NonNull TextView tvSignature, @NonNull TextView tvUserAnchorName,
      @NonNull TextView tvUserApprove, @NonNull TextView txWheat, @NonNull View viewBottomSpace,
      @NonNull View viewFirst, @NonNull View viewWheat) {
    // Stores each argument unchanged. The constructor does no checks of its own and relies on bind
    // to pass only non-null views.
    this.root = rootView;
    this.badgeLevel = badgeLevel;
    this.borderAvatarDialogUser = borderAvatarDialogUser;
    this.cslUserInfo = cslUserInfo;
    this.dialogMenu = dialogMenu;
    this.dialogUserId = dialogUserId;
    this.dialogUserInfoBase = dialogUserInfoBase;
    this.dialogUserInfoChat = dialogUserInfoChat;
    this.dialogUserInfoFollow = dialogUserInfoFollow;
    this.dialogUserInfoName = dialogUserInfoName;
    this.dialogUserInfoProfile = dialogUserInfoProfile;
    this.dialogUserInfoSendGift = dialogUserInfoSendGift;
    this.dialogUserLevel = dialogUserLevel;
    this.dialogUserRegion = dialogUserRegion;
    this.dialogUserSexAge = dialogUserSexAge;
    this.flProgressBar = flProgressBar;
    this.imgUserApprove = imgUserApprove;
    this.ivCardBg = ivCardBg;
    this.ivNoble = ivNoble;
    this.llApprove = llApprove;
    this.llFollow = llFollow;
    this.llUserAnchor = llUserAnchor;
    this.llUserDesc = llUserDesc;
    this.llUserInfo = llUserInfo;
    this.progressBar = progressBar;
    this.shimmerUserInfo = shimmerUserInfo;
    this.tvFollower = tvFollower;
    this.tvSignature = tvSignature;
    this.tvUserAnchorName = tvUserAnchorName;
    this.tvUserApprove = tvUserApprove;
    this.txWheat = txWheat;
    this.viewBottomSpace = viewBottomSpace;
    this.viewFirst = viewFirst;
    this.viewWheat = viewWheat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root set by the constructor, which is also shimmerUserInfo.
    return root;
  }

  @NonNull
  public static RoomDlFmUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDlFmUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's root instead of parent, which bind
    // requires. parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.room_dl_fm_user_info, parent, false);
    if (attachToParent) {
      // Attachment is done by hand, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDlFmUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in a fixed order and the first null exits the block. When several views are
    // missing, only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.badge_level;
      // findViewById is generic, so the cast to BadgeLevelView happens on this assignment. A view
      // with this id of another type throws ClassCastException rather than taking the missing-view
      // path.
      BadgeLevelView badgeLevel = rootView.findViewById(id);
      if (badgeLevel == null) {
        break missingId;
      }

      id = R.id.border_avatar_dialog_user;
      BorderAvatarView borderAvatarDialogUser = rootView.findViewById(id);
      if (borderAvatarDialogUser == null) {
        break missingId;
      }

      id = R.id.csl_user_info;
      // findViewById searches the root and all its descendants, so each view can sit at any depth
      // of the layout as long as its id matches.
      ConstraintLayout cslUserInfo = rootView.findViewById(id);
      if (cslUserInfo == null) {
        break missingId;
      }

      id = R.id.dialog_menu;
      ImageView dialogMenu = rootView.findViewById(id);
      if (dialogMenu == null) {
        break missingId;
      }

      id = R.id.dialog_user_id;
      RTextView dialogUserId = rootView.findViewById(id);
      if (dialogUserId == null) {
        break missingId;
      }

      id = R.id.dialog_user_info_base;
      LinearLayout dialogUserInfoBase = rootView.findViewById(id);
      if (dialogUserInfoBase == null) {
        break missingId;
      }

      id = R.id.dialog_user_info_chat;
      ImageView dialogUserInfoChat = rootView.findViewById(id);
      if (dialogUserInfoChat == null) {
        break missingId;
      }

      id = R.id.dialog_user_info_follow;
      ImageView dialogUserInfoFollow = rootView.findViewById(id);
      if (dialogUserInfoFollow == null) {
        break missingId;
      }

      id = R.id.dialog_user_info_name;
      // The same typed-assignment rule holds for the other custom widgets, such as this
      // NickTextView: a matching id on a different view class fails with ClassCastException.
      NickTextView dialogUserInfoName = rootView.findViewById(id);
      if (dialogUserInfoName == null) {
        break missingId;
      }

      id = R.id.dialog_user_info_profile;
      ImageView dialogUserInfoProfile = rootView.findViewById(id);
      if (dialogUserInfoProfile == null) {
        break missingId;
      }

      id = R.id.dialog_user_info_send_gift;
      ImageView dialogUserInfoSendGift = rootView.findViewById(id);
      if (dialogUserInfoSendGift == null) {
        break missingId;
      }

      id = R.id.dialog_user_level;
      ImageView dialogUserLevel = rootView.findViewById(id);
      if (dialogUserLevel == null) {
        break missingId;
      }

      id = R.id.dialog_user_region;
      RTextView dialogUserRegion = rootView.findViewById(id);
      if (dialogUserRegion == null) {
        break missingId;
      }

      id = R.id.dialog_user_sex_age;
      RTextView dialogUserSexAge = rootView.findViewById(id);
      if (dialogUserSexAge == null) {
        break missingId;
      }

      id = R.id.fl_progress_bar;
      // flProgressBar and progressBar are separate lookups under separate ids, so the layout must
      // define both for bind to succeed.
      RFrameLayout flProgressBar = rootView.findViewById(id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.img_user_approve;
      ImageView imgUserApprove = rootView.findViewById(id);
      if (imgUserApprove == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      ImageView ivCardBg = rootView.findViewById(id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      ImageView ivNoble = rootView.findViewById(id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.ll_approve;
      LinearLayout llApprove = rootView.findViewById(id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_user_anchor;
      LinearLayout llUserAnchor = rootView.findViewById(id);
      if (llUserAnchor == null) {
        break missingId;
      }

      id = R.id.ll_user_desc;
      LinearLayout llUserDesc = rootView.findViewById(id);
      if (llUserDesc == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The last check before the root cast; if it fails, the root type is never tested.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root needs no lookup or null check, so shimmerUserInfo is the root itself. This cast
      // sits after 24 lookups, so a root of the wrong type throws ClassCastException only once
      // they all succeed.
      FrameLayout shimmerUserInfo = (FrameLayout) rootView;

      id = R.id.tv_follower;
      // The eight lookups from here on are reached only after the root cast above has passed.
      TextView tvFollower = rootView.findViewById(id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_user_anchor_name;
      TextView tvUserAnchorName = rootView.findViewById(id);
      if (tvUserAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_user_approve;
      TextView tvUserApprove = rootView.findViewById(id);
      if (tvUserApprove == null) {
        break missingId;
      }

      id = R.id.tx_wheat;
      TextView txWheat = rootView.findViewById(id);
      if (txWheat == null) {
        break missingId;
      }

      id = R.id.view_bottom_space;
      // Declared as plain View, so any view class with this id is accepted; only its absence
      // fails.
      View viewBottomSpace = rootView.findViewById(id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = rootView.findViewById(id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.view_wheat;
      // Final lookup; getting past it means all 32 ids resolved and the constructor can run.
      View viewWheat = rootView.findViewById(id);
      if (viewWheat == null) {
        break missingId;
      }

      // Casting the root again for the root field cannot fail here, because the identical cast for
      // shimmerUserInfo already succeeded.
      return new RoomDlFmUserInfoBinding((FrameLayout) rootView, badgeLevel,
          borderAvatarDialogUser, cslUserInfo, dialogMenu, dialogUserId, dialogUserInfoBase,
          dialogUserInfoChat, dialogUserInfoFollow, dialogUserInfoName, dialogUserInfoProfile,
          dialogUserInfoSendGift, dialogUserLevel, dialogUserRegion, dialogUserSexAge, flProgressBar,
          imgUserApprove, ivCardBg, ivNoble, llApprove, llFollow, llUserAnchor, llUserDesc,
          llUserInfo, progressBar, shimmerUserInfo, tvFollower, tvSignature, tvUserAnchorName,
          tvUserApprove, txWheat, viewBottomSpace, viewFirst, viewWheat);
    }
    // Example: with every view through tv_signature present but tv_user_anchor_name absent, id is
    // R.id.tv_user_anchor_name. getResourceName turns it into the full package-qualified name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
