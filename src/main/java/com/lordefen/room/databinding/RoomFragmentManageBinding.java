/*
 * Binds the room_fragment_manage layout: six RTextView buttons, two REditText inputs with their
 * TextView labels, and an included title bar kept as its own binding. The inflate overloads
 * inflate the layout and forward the root to bind. bind resolves the eleven ids in a fixed order
 * and stops at the first one not found. The holder is built only when every lookup succeeds;
 * otherwise a NullPointerException carries the missing id's resource name.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.room.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class RoomFragmentManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView honourSetButton;

  @NonNull
  public final RTextView manageNoticeButton;

  @NonNull
  public final RTextView manageOperationButton;

  @NonNull
  public final RTextView manageSetButton;

  @NonNull
  public final RTextView manageSetBlackButton;

  @NonNull
  public final RTextView manageUpRoomBgButton;

  @NonNull
  public final REditText passwordInput;

  @NonNull
  public final REditText nameInput;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView passwordLabel;

  /**
   * Arguments are positional and most share the type RTextView, so their order must match bind's
   * call for each field to hold the intended view.
   */
  private RoomFragmentManageBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView honourSetButton, @NonNull RTextView manageNoticeButton,
      @NonNull RTextView manageOperationButton, @NonNull RTextView manageSetButton,
      @NonNull RTextView manageSetBlackButton, @NonNull RTextView manageUpRoomBgButton,
      @NonNull REditText passwordInput, @NonNull REditText nameInput,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView nameLabel,
      @NonNull TextView passwordLabel) {
    this.rootView = rootView;
    this.honourSetButton = honourSetButton;
    this.manageNoticeButton = manageNoticeButton;
    this.manageOperationButton = manageOperationButton;
    this.manageSetButton = manageSetButton;
    this.manageSetBlackButton = manageSetBlackButton;
    this.manageUpRoomBgButton = manageUpRoomBgButton;
    this.passwordInput = passwordInput;
    this.nameInput = nameInput;
    this.titleBar = titleBar;
    this.nameLabel = nameLabel;
    this.passwordLabel = passwordLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true the view is added
    // afterwards, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.room_fragment_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentManageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // A lookup breaks only when no view in this tree carries the id; a view of another class
      // under the id throws a ClassCastException instead.
      id = R.id.btn_room_honour_set;
      RTextView honourSetButton = (RTextView) rootView.findViewById(id);
      if (honourSetButton == null) {
        break missingId;
      }

      id = R.id.btn_room_manage_notice;
      RTextView manageNoticeButton = (RTextView) rootView.findViewById(id);
      if (manageNoticeButton == null) {
        break missingId;
      }

      id = R.id.btn_room_manage_operation;
      RTextView manageOperationButton = (RTextView) rootView.findViewById(id);
      if (manageOperationButton == null) {
        break missingId;
      }

      id = R.id.btn_room_manage_set;
      RTextView manageSetButton = (RTextView) rootView.findViewById(id);
      if (manageSetButton == null) {
        break missingId;
      }

      id = R.id.btn_room_manage_set_black;
      RTextView manageSetBlackButton = (RTextView) rootView.findViewById(id);
      if (manageSetBlackButton == null) {
        break missingId;
      }

      id = R.id.btn_room_manage_up_room_bg;
      RTextView manageUpRoomBgButton = (RTextView) rootView.findViewById(id);
      if (manageUpRoomBgButton == null) {
        break missingId;
      }

      id = R.id.ed_room_mamage_pwd;
      REditText passwordInput = (REditText) rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ed_room_manage_name;
      REditText nameInput = (REditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.included_title;
      // The include's id is looked up as a plain View, then wrapped by ViewTitleBarBinding.bind;
      // the field keeps that binding, not the view.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_room_manage_name;
      TextView nameLabel = (TextView) rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tv_room_manage_pwd;
      TextView passwordLabel = (TextView) rootView.findViewById(id);
      if (passwordLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot; a different root type throws a
      // ClassCastException here.
      return new RoomFragmentManageBinding((LinearLayout) rootView, honourSetButton,
          manageNoticeButton, manageOperationButton, manageSetButton, manageSetBlackButton,
          manageUpRoomBgButton, passwordInput, nameInput, binding_titleBar, nameLabel,
          passwordLabel);
    }
    // Reached only through a break, and lookups run top to bottom, so if both inputs were missing
    // the message would name ed_room_mamage_pwd, the first of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
