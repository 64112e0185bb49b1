/*
 * Binds the dialog_user_operate layout to an RLinearLayout root and six RTextViews: five with
 * menu_ IDs and one with tv_ban_broadcast. The root is exposed a second time as rlRoomUserView.
 * Callers use either inflate overload or pass an existing view to bind, and every route goes
 * through bind. bind looks up the six children in field order and throws on the first missing ID,
 * so a returned binding never holds a null field.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogUserOperateBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView menuBanMoment;

  @NonNull
  public final RTextView menuBlock;

  @NonNull
  public final RTextView menuCancel;

  @NonNull
  public final RTextView menuReport;

  @NonNull
  public final RTextView menuSealNumber;

  /**
   * This is the same object as rootView despite being a separate field, because bind assigns it
   * from the cast root.
   */
  @NonNull
  public final RLinearLayout rlRoomUserView;

  @NonNull
  public final RTextView tvBanBroadcast;

  /**
   * The constructor is private, and bind is its only caller, passing rootView twice: once as
   * rootView and once as rlRoomUserView.
   */
  private DialogUserOperateBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView menuBanMoment, @NonNull RTextView menuBlock, @NonNull RTextView menuCancel,
      @NonNull RTextView menuReport, @NonNull RTextView menuSealNumber,
      @NonNull RLinearLayout rlRoomUserView, @NonNull RTextView tvBanBroadcast) {
    this.rootView = rootView;
    this.menuBanMoment = menuBanMoment;
    this.menuBlock = menuBlock;
    this.menuCancel = menuCancel;
    this.menuReport = menuReport;
    this.menuSealNumber = menuSealNumber;
    this.rlRoomUserView = rlRoomUserView;
    this.tvBanBroadcast = tvBanBroadcast;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself for bind. When attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_ban_moment;
      RTextView menuBanMoment = (RTextView) rootView.findViewById(id);
      if (menuBanMoment == null) {
        break missingId;
      }

      id = R.id.menu_block;
      RTextView menuBlock = (RTextView) rootView.findViewById(id);
      if (menuBlock == null) {
        break missingId;
      }

      id = R.id.menu_cancel;
      RTextView menuCancel = (RTextView) rootView.findViewById(id);
      if (menuCancel == null) {
        break missingId;
      }

      id = R.id.menu_report;
      RTextView menuReport = (RTextView) rootView.findViewById(id);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.menu_seal_number;
      RTextView menuSealNumber = (RTextView) rootView.findViewById(id);
      if (menuSealNumber == null) {
        break missingId;
      }

      // The root needs no lookup. This cast sits between the menu lookups and tv_ban_broadcast, so
      // a root that is not an RLinearLayout throws ClassCastException before tv_ban_broadcast is
      // checked.
      RLinearLayout rlRoomUserView = (RLinearLayout) rootView;

      id = R.id.tv_ban_broadcast;
      RTextView tvBanBroadcast = (RTextView) rootView.findViewById(id);
      if (tvBanBroadcast == null) {
        break missingId;
      }

      return new DialogUserOperateBinding((RLinearLayout) rootView, menuBanMoment, menuBlock,
          menuCancel, menuReport, menuSealNumber, rlRoomUserView, tvBanBroadcast);
    }
    // Example: if all five menu views are present and tv_ban_broadcast is missing, id was last set
    // to R.id.tv_ban_broadcast. getResourceName resolves that ID, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
