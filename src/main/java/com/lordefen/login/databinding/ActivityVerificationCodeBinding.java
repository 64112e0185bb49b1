/*
 * Wraps the verification code layout in one object: a private ConstraintLayout root and twelve
 * public final references, including an invite code field and a nested ViewTitleBarBinding for the
 * included title bar. inflate builds the tree and calls bind on its root, and bind also works on a
 * tree inflated elsewhere. bind walks the ids in a set order, creating the holder only when every
 * lookup succeeds; the first missing id stops the walk and is reported in a NullPointerException.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.login.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final RLinearLayout llCode;

  @NonNull
  public final RelativeLayout llInput;

  @NonNull
  public final RLinearLayout llInviteCode;

  @NonNull
  public final RLinearLayout llPhoneNumber;

  @NonNull
  public final TextInputLayout tilPhoneLogin;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final ViewTitleBarBinding viewTitleBar;

  /**
   * Private, so the only instances are those bind assembles from views it has already
   * null-checked.
   */
  private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edPhone, @NonNull EditText etCode, @NonNull EditText etInviteCode,
      @NonNull RLinearLayout llCode, @NonNull RelativeLayout llInput,
      @NonNull RLinearLayout llInviteCode, @NonNull RLinearLayout llPhoneNumber,
      @NonNull TextInputLayout tilPhoneLogin, @NonNull TextView tvContinue,
      @NonNull TextView tvResend, @NonNull TextView tvTitleContent,
      @NonNull ViewTitleBarBinding viewTitleBar) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.etCode = etCode;
    this.etInviteCode = etInviteCode;
    this.llCode = llCode;
    this.llInput = llInput;
    this.llInviteCode = llInviteCode;
    this.llPhoneNumber = llPhoneNumber;
    this.tilPhoneLogin = tilPhoneLogin;
    this.tvContinue = tvContinue;
    this.tvResend = tvResend;
    this.tvTitleContent = tvTitleContent;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent, when given, only supplies layout params,
    // and addView attaches afterwards, so attachToParent true with a null parent is invalid.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      // Each step records the id before looking it up, so the failure path knows which one was
      // absent; a layout with ed_phone and et_code but without et_invite_code stops on the third
      // step and names et_invite_code.
      id = R.id.ed_phone;
      TextInputEditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = rootView.findViewById(id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      RLinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_input;
      RelativeLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_invite_code;
      RLinearLayout llInviteCode = rootView.findViewById(id);
      if (llInviteCode == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      RLinearLayout llPhoneNumber = rootView.findViewById(id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.til_phone_login;
      TextInputLayout tilPhoneLogin = rootView.findViewById(id);
      if (tilPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      // The title bar is looked up as a generic View because its typed access comes from the
      // ViewTitleBarBinding built from it on the next step.
      View viewTitleBar = rootView.findViewById(id);
      if (viewTitleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_viewTitleBar = ViewTitleBarBinding.bind(viewTitleBar);

      // The cast needs a ConstraintLayout root; if the layout's root class differs,
      // ClassCastException is thrown here.
      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, edPhone, etCode,
          etInviteCode, llCode, llInput, llInviteCode, llPhoneNumber, tilPhoneLogin, tvContinue,
          tvResend, tvTitleContent, binding_viewTitleBar);
    }
    // Runs only after a break, when id holds the id assigned just before the failing lookup;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
