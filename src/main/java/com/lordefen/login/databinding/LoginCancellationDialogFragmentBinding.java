/*
 * Binds the views of the login_cancellation_dialog_fragment layout to typed fields so callers can
 * reach each one without lookups. Both inflate methods end in bind, which finds the seven child
 * views by id, casts each one to its field type and builds an immutable holder around the
 * RConstraintLayout root. A missing id stops binding with a NullPointerException that names that
 * id's resource, and a view of the wrong class fails its cast with a ClassCastException.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.login.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class LoginCancellationDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView tvCancellation;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserIdText;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserNicknameText;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private LoginCancellationDialogFragmentBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView tvCancellation, @NonNull RTextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvUserId, @NonNull TextView tvUserIdText,
      @NonNull TextView tvUserNickname, @NonNull TextView tvUserNicknameText) {
    this.rootView = rootView;
    this.tvCancellation = tvCancellation;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvUserIdText = tvUserIdText;
    this.tvUserNickname = tvUserNickname;
    this.tvUserNicknameText = tvUserNicknameText;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCancellationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached to any container and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCancellationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens on the next step instead.
    // So when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.login_cancellation_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCancellationDialogFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the first one checked,
    // tv_cancellation, is the one reported.
    missingId: {
      id = R.id.tv_cancellation;
      RTextView tvCancellation = (RTextView) rootView.findViewById(id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = (RTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = (TextView) rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_id_text;
      TextView tvUserIdText = (TextView) rootView.findViewById(id);
      if (tvUserIdText == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = (TextView) rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname_text;
      TextView tvUserNicknameText = (TextView) rootView.findViewById(id);
      if (tvUserNicknameText == null) {
        break missingId;
      }

      // The root itself is cast to RConstraintLayout, so a layout whose top element is another
      // class fails here even after every child was found.
      return new LoginCancellationDialogFragmentBinding((RConstraintLayout) rootView, tvCancellation,
          tvConfirm, tvTitle, tvUserId, tvUserIdText, tvUserNickname, tvUserNicknameText);
    }
    // Reached only through a break. At that point id still holds the last id tried, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
