/*
 * Bundles the phone login layout into one object: a private FrameLayout root and twelve public
 * final view references, one of them a nested IncludeOtherLoginBinding for an included sub-layout.
 * inflate creates the tree and passes its root to bind, and bind alone serves a tree inflated
 * elsewhere. bind looks the ids up one by one and either builds the holder with every found view
 * or throws NullPointerException at the first id that is absent, so callers never get a partly
 * filled instance.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lordefen.login.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText edPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final IncludeOtherLoginBinding includeOtherLogin;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final RLinearLayout llCode;

  @NonNull
  public final RelativeLayout llInput;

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
  public final FrameLayout viewTitleBar;

  /**
   * Only bind calls this, so each view argument has already passed a null check.
   */
  private ActivityPhoneLoginBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText edPhone, @NonNull EditText etCode,
      @NonNull IncludeOtherLoginBinding includeOtherLogin, @NonNull ImageView ivLeftBack,
      @NonNull RLinearLayout llCode, @NonNull RelativeLayout llInput,
      @NonNull RLinearLayout llPhoneNumber, @NonNull TextInputLayout tilPhoneLogin,
      @NonNull TextView tvContinue, @NonNull TextView tvResend, @NonNull TextView tvTitleContent,
      @NonNull FrameLayout viewTitleBar) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.etCode = etCode;
    this.includeOtherLogin = includeOtherLogin;
    this.ivLeftBack = ivLeftBack;
    this.llCode = llCode;
    this.llInput = llInput;
    this.llPhoneNumber = llPhoneNumber;
    this.tilPhoneLogin = tilPhoneLogin;
    this.tvContinue = tvContinue;
    this.tvResend = tvResend;
    this.tvTitleContent = tvTitleContent;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come from no container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent just supplies layout params, and attaching happens
    // through addView, so passing attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if ed_phone and tv_resend are both missing,
      // the exception names ed_phone.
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

      id = R.id.include_other_login;
      View includeOtherLogin = rootView.findViewById(id);
      if (includeOtherLogin == null) {
        break missingId;
      }
      // Binding the include's root hands its inner views to IncludeOtherLoginBinding, and callers
      // reach them through includeOtherLogin.
      IncludeOtherLoginBinding binding_includeOtherLogin = IncludeOtherLoginBinding.bind(includeOtherLogin);

      id = R.id.iv_left_back;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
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
      // view_title_bar is kept as a plain FrameLayout rather than a nested binding, so its
      // children are not resolved here.
      FrameLayout viewTitleBar = rootView.findViewById(id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException before a holder exists.
      return new ActivityPhoneLoginBinding((FrameLayout) rootView, edPhone, etCode,
          binding_includeOtherLogin, ivLeftBack, llCode, llInput, llPhoneNumber, tilPhoneLogin,
          tvContinue, tvResend, tvTitleContent, viewTitleBar);
    }
    // Reached only through a break, with id holding the last id assigned, which is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
