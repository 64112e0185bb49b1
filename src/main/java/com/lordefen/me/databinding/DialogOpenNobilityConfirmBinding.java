/*
 * Binds the dialog_open_nobility_confirm layout to an RConstraintLayout root and five children.
 * These are the RTextViews btn_cancel and btn_confirm, the ImageView iv_switcher, and the
 * TextViews tv_desc and tv_title. The no-argument inflate uses no parent, and the three-argument
 * one can attach to a parent itself. Both hand the inflated view to bind, which builds a binding
 * only if all five IDs resolve.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogOpenNobilityConfirmBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final ImageView ivSwitcher;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind, having null-checked every child, is the only place that
   * creates instances.
   */
  private DialogOpenNobilityConfirmBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView btnCancel, @NonNull RTextView btnConfirm, @NonNull ImageView ivSwitcher,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivSwitcher = ivSwitcher;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenNobilityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenNobilityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind always receives the layout's own root
    // instead of parent. Attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.dialog_open_nobility_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNobilityConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step below sets id first and then searches. On a null result, break jumps past the
    // return to the throw, where id still names that view.
    missingId: {
      id = R.id.btn_cancel;
      RTextView btnCancel = (RTextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = (RTextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_switcher;
      ImageView ivSwitcher = (ImageView) rootView.findViewById(id);
      if (ivSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast after the lookups, so a root of another type throws ClassCastException
      // only once all five children have been found.
      return new DialogOpenNobilityConfirmBinding((RConstraintLayout) rootView, btnCancel,
          btnConfirm, ivSwitcher, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
