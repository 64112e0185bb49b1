/*
 * Binds the room_dl_fm_set_user_role layout, an RLinearLayout root holding a menu of RTextView
 * entries, to thirteen public fields. Inflation always goes through bind, which checks twelve
 * child ids in order and stops at the first missing one, reporting that id. One field,
 * userViewLayout, is not a child lookup but the root itself, so it and getRoot return the same
 * object. Callers read the fields after bind returns, and the binding never changes them.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class RoomDlFmSetUserRoleBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * The nine menu fields keep the names of their ids, menu_ban through menu_seal_number, converted
   * to camel case.
   */
  @NonNull
  public final RTextView menuBan;

  @NonNull
  public final RTextView menuBanMoment;

  @NonNull
  public final RTextView menuBlock;

  @NonNull
  public final RTextView menuCancel;

  @NonNull
  public final RTextView menuFollow;

  @NonNull
  public final RTextView menuKick;

  @NonNull
  public final RTextView menuMute;

  @NonNull
  public final RTextView menuReport;

  @NonNull
  public final RTextView menuSealNumber;

  /**
   * Holds the root RLinearLayout, not a separate child; the parameter is named rlRoomUserView, but
   * bind performs no lookup by such an id.
   */
  @NonNull
  public final RLinearLayout userViewLayout;

  /**
   * setAdminText, setHonourText and switchSeatText come from tv_room_user_menu_set_admin,
   * tv_room_user_menu_set_honour and tv_room_user_switch_seat.
   */
  @NonNull
  public final RTextView setAdminText;

  @NonNull
  public final RTextView setHonourText;

  @NonNull
  public final RTextView switchSeatText;

  private RoomDlFmSetUserRoleBinding(@NonNull RLinearLayout rootView, @NonNull RTextView menuBan,
      @NonNull RTextView menuBanMoment, @NonNull RTextView menuBlock, @NonNull RTextView menuCancel,
      @NonNull RTextView menuFollow, @NonNull RTextView menuKick, @NonNull RTextView menuMute,
      @NonNull RTextView menuReport, @NonNull RTextView menuSealNumber,
      @NonNull RLinearLayout rlRoomUserView, @NonNull RTextView tvRoomUserMenuSetAdmin,
      @NonNull RTextView tvRoomUserMenuSetHonour, @NonNull RTextView tvRoomUserSwitchSeat) {
    this.rootView = rootView;
    this.menuBan = menuBan;
    this.menuBanMoment = menuBanMoment;
    this.menuBlock = menuBlock;
    this.menuCancel = menuCancel;
    this.menuFollow = menuFollow;
    this.menuKick = menuKick;
    this.menuMute = menuMute;
    this.menuReport = menuReport;
    this.menuSealNumber = menuSealNumber;
    this.userViewLayout = rlRoomUserView;
    this.setAdminText = tvRoomUserMenuSetAdmin;
    this.setHonourText = tvRoomUserMenuSetHonour;
    this.switchSeatText = tvRoomUserSwitchSeat;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDlFmSetUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDlFmSetUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root, which bind
    // casts and searches; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.room_dl_fm_set_user_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDlFmSetUserRoleBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The nine menu lookups run first, then the root cast, then the last three lookups, so a
    // missing menu view is reported even if the root is not an RLinearLayout.
    missingId: {
      id = R.id.menu_ban;
      RTextView menuBan = rootView.findViewById(id);
      if (menuBan == null) {
        break missingId;
      }

      id = R.id.menu_ban_moment;
      RTextView menuBanMoment = rootView.findViewById(id);
      if (menuBanMoment == null) {
        break missingId;
      }

      id = R.id.menu_block;
      RTextView menuBlock = rootView.findViewById(id);
      if (menuBlock == null) {
        break missingId;
      }

      id = R.id.menu_cancel;
      RTextView menuCancel = rootView.findViewById(id);
      if (menuCancel == null) {
        break missingId;
      }

      id = R.id.menu_follow;
      RTextView menuFollow = rootView.findViewById(id);
      if (menuFollow == null) {
        break missingId;
      }

      id = R.id.menu_kick;
      RTextView menuKick = rootView.findViewById(id);
      if (menuKick == null) {
        break missingId;
      }

      id = R.id.menu_mute;
      RTextView menuMute = rootView.findViewById(id);
      if (menuMute == null) {
        break missingId;
      }

      id = R.id.menu_report;
      RTextView menuReport = rootView.findViewById(id);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.menu_seal_number;
      RTextView menuSealNumber = rootView.findViewById(id);
      if (menuSealNumber == null) {
        break missingId;
      }

      // The cast sits between the lookups, so with all menu views present and a root of another
      // type, ClassCastException is thrown before the last three ids are checked.
      RLinearLayout rlRoomUserView = (RLinearLayout) rootView;

      id = R.id.tv_room_user_menu_set_admin;
      RTextView tvRoomUserMenuSetAdmin = rootView.findViewById(id);
      if (tvRoomUserMenuSetAdmin == null) {
        break missingId;
      }

      id = R.id.tv_room_user_menu_set_honour;
      RTextView tvRoomUserMenuSetHonour = rootView.findViewById(id);
      if (tvRoomUserMenuSetHonour == null) {
        break missingId;
      }

      id = R.id.tv_room_user_switch_seat;
      RTextView tvRoomUserSwitchSeat = rootView.findViewById(id);
      if (tvRoomUserSwitchSeat == null) {
        break missingId;
      }

      return new RoomDlFmSetUserRoleBinding((RLinearLayout) rootView, menuBan, menuBanMoment,
          menuBlock, menuCancel, menuFollow, menuKick, menuMute, menuReport, menuSealNumber,
          rlRoomUserView, tvRoomUserMenuSetAdmin, tvRoomUserMenuSetHonour, tvRoomUserSwitchSeat);
    }
    // id names the view whose lookup failed: if menu_kick is absent, the message names menu_kick
    // and none of the later ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
