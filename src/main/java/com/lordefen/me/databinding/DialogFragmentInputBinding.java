/*
 * Binds the input dialog layout: inflate loads R.layout.dialog_fragment_input and bind finds the
 * REditText and RTextView by id, while the RLinearLayout root doubles as llInput, so getRoot and
 * llInput return the same object. A missing input_edit or tv_define aborts with a
 * NullPointerException naming that entry.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogFragmentInputBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final REditText inputEdit;

  /**
   * Not looked up by id, so the layout needs no id for it and it can never be reported as missing.
   */
  @NonNull
  public final RLinearLayout llInput;

  @NonNull
  public final RTextView tvDefine;

  private DialogFragmentInputBinding(@NonNull RLinearLayout rootView, @NonNull REditText inputEdit,
      @NonNull RLinearLayout llInput, @NonNull RTextView tvDefine) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.llInput = llInput;
    this.tvDefine = tvDefine;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInputBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw names the first absent view.
    int id;
    missingId: {
      id = R.id.input_edit;
      REditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      // The root layout itself is the input container.
      RLinearLayout llInput = (RLinearLayout) rootView;

      id = R.id.tv_define;
      RTextView tvDefine = rootView.findViewById(id);
      if (tvDefine == null) {
        break missingId;
      }

      return new DialogFragmentInputBinding((RLinearLayout) rootView, inputEdit, llInput, tvDefine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
