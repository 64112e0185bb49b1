/*
 * Binds the dialog_set_info_gender layout to an RLinearLayout root, also exposed as
 * dialogSetGenderLl, and to three RTextViews with the IDs tv_cancel, tv_female and tv_male.
 * inflate and bind return an instance only after every lookup succeeds. Otherwise bind throws with
 * the resource name of the missing view.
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

public final class DialogSetInfoGenderBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * This is an alias of rootView, set in bind from the root itself.
   */
  @NonNull
  public final RLinearLayout dialogSetGenderLl;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvFemale;

  @NonNull
  public final RTextView tvMale;

  private DialogSetInfoGenderBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout dialogSetGenderLl, @NonNull RTextView tvCancel,
      @NonNull RTextView tvFemale, @NonNull RTextView tvMale) {
    this.rootView = rootView;
    this.dialogSetGenderLl = dialogSetGenderLl;
    this.tvCancel = tvCancel;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetInfoGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetInfoGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_info_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetInfoGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before id is ever set. The throw below still never reads an unset id,
      // because each break follows an assignment to id.
      RLinearLayout dialogSetGenderLl = (RLinearLayout) rootView;

      id = R.id.tv_cancel;
      RTextView tvCancel = (RTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_female;
      RTextView tvFemale = (RTextView) rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      RTextView tvMale = (RTextView) rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      return new DialogSetInfoGenderBinding((RLinearLayout) rootView, dialogSetGenderLl, tvCancel,
          tvFemale, tvMale);
    }
    // Example: if tv_cancel is found but tv_female is absent, id equals R.id.tv_female, so the
    // message names it and tv_male is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
