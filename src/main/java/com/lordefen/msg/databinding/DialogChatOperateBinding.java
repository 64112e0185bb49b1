/*
 * Wraps an inflated dialog_chat_operate layout in typed references to four RTextView children and
 * to its RLinearLayout root. inflate builds the tree and passes it to bind. bind looks up the four
 * children by ID and reuses the root object as a second field, then calls the private constructor.
 * A missing child makes bind throw a NullPointerException naming the first absent ID.
 */
package com.lordefen.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.msg.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogChatOperateBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView menuBlock;

  @NonNull
  public final RTextView menuCancel;

  @NonNull
  public final RTextView menuFollow;

  @NonNull
  public final RTextView menuReport;

  /**
   * The same object as rootView, so getRoot and this field always return one instance.
   */
  @NonNull
  public final RLinearLayout rlRoomUserView;

  /**
   * Private; bind supplies the root twice, once as rootView and once as rlRoomUserView.
   */
  private DialogChatOperateBinding(@NonNull RLinearLayout rootView, @NonNull RTextView menuBlock,
      @NonNull RTextView menuCancel, @NonNull RTextView menuFollow, @NonNull RTextView menuReport,
      @NonNull RLinearLayout rlRoomUserView) {
    this.rootView = rootView;
    this.menuBlock = menuBlock;
    this.menuCancel = menuCancel;
    this.menuFollow = menuFollow;
    this.menuReport = menuReport;
    this.rlRoomUserView = rlRoomUserView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DialogChatOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, only layout params come from the parent. With true, the root is
    // added afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_chat_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatOperateBinding bind(@NonNull View rootView) {
    int id;
    // Only the four menu lookups can break to the error path; the root needs no lookup and cannot
    // be reported missing.
    missingId: {
      id = R.id.menu_block;
      // Lookup order fixes which ID is named when several are absent: menu_block before
      // menu_cancel, menu_follow and menu_report.
      RTextView menuBlock = (RTextView) rootView.findViewById(id);
      if (menuBlock == null) {
        break missingId;
      }

      id = R.id.menu_cancel;
      RTextView menuCancel = (RTextView) rootView.findViewById(id);
      if (menuCancel == null) {
        break missingId;
      }

      id = R.id.menu_follow;
      RTextView menuFollow = (RTextView) rootView.findViewById(id);
      if (menuFollow == null) {
        break missingId;
      }

      id = R.id.menu_report;
      RTextView menuReport = (RTextView) rootView.findViewById(id);
      if (menuReport == null) {
        break missingId;
      }

      // The root layout itself is the rl_room_user_view
      RLinearLayout rlRoomUserView = (RLinearLayout) rootView;

      // Both root arguments cast the same rootView, so a root that is not an RLinearLayout fails
      // with ClassCastException rather than the missing-ID message.
      return new DialogChatOperateBinding((RLinearLayout) rootView, menuBlock, menuCancel,
          menuFollow, menuReport, rlRoomUserView);
    }
    // id still holds the failing lookup's ID, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
