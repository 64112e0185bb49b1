/*
 * Binds the dialog_input_invite layout, an REditText for the invite code plus cancel and confirm
 * texts under a LinearLayout root. inflate creates the hierarchy and passes its root to bind,
 * which resolves the three children by ID and returns an instance whose public fields point at
 * them.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.login.R;
import com.ruffian.library.widget.REditText;

public final class DialogInputInviteBinding implements c_2 {
  @m0
  private final LinearLayout rootView;

  @m0
  public final REditText inviteCodeInput;

  @m0
  public final TextView cancelText;

  @m0
  public final TextView confirmText;

  private DialogInputInviteBinding(@m0 LinearLayout rootView, @m0 REditText inviteCodeInput,
      @m0 TextView cancelText, @m0 TextView confirmText) {
    this.rootView = rootView;
    this.inviteCodeInput = inviteCodeInput;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @m0
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0
  public static DialogInputInviteBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static DialogInputInviteBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_invite, parent, false);
    // With attachToParent true and a null parent this reaches addView on null and throws
    // NullPointerException, while the one-argument inflate always passes false and avoids it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static DialogInputInviteBinding bind(@m0 View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.et_invite_code;
      REditText inviteCodeInput = rootView.findViewById(id);
      if (inviteCodeInput == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are absent the error names only
      // the first missing one; a layout lacking both tv_cancel and tv_confirm reports tv_cancel.
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      return new DialogInputInviteBinding((LinearLayout) rootView, inviteCodeInput, cancelText,
          confirmText);
    }
    // Reached only through a break, so id still holds the ID of the failed lookup, and
    // getResourceName turns that int back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
