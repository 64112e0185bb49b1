/*
 * Gives named access to the dialog_fragment_voice_operate layout, whose RLinearLayout root holds
 * two RTextView menu entries. inflate builds the view tree and hands it to bind. bind finds both
 * entries by id and throws with the name of the first one that is missing.
 */
package com.lordefen.lorsafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.lorsafen.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogFragmentVoiceOperateBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout root;

  @NonNull
  public final RTextView menuCancel;

  @NonNull
  public final RTextView menuReport;

  @NonNull
  public final RLinearLayout rlRoomUserView;

  private DialogFragmentVoiceOperateBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView menuCancel, @NonNull RTextView menuReport,
      @NonNull RLinearLayout rlRoomUserView) {
    this.root = rootView;
    this.menuCancel = menuCancel;
    this.menuReport = menuReport;
    this.rlRoomUserView = rlRoomUserView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFragmentVoiceOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVoiceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the next step, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_voice_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVoiceOperateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.menu_cancel;
      RTextView menuCancel = rootView.findViewById(id);
      if (menuCancel == null) {
        break missingId;
      }

      id = R.id.menu_report;
      RTextView menuReport = rootView.findViewById(id);
      if (menuReport == null) {
        break missingId;
      }

      // No lookup is made for this field because it is the root view itself. rlRoomUserView and
      // getRoot return the same object, and a root that is not an RLinearLayout throws
      // ClassCastException.
      RLinearLayout rlRoomUserView = (RLinearLayout) rootView;

      return new DialogFragmentVoiceOperateBinding((RLinearLayout) rootView, menuCancel, menuReport,
          rlRoomUserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
