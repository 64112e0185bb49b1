/*
 * Binds the login_activity_id_login screen under a FrameLayout root: account and password inputs,
 * their RLinearLayout containers, three icons, two texts, a FrameLayout title bar and the included
 * row of other sign-in options. bind resolves eleven required views in order. For
 * include_other_login it finds the included view and hands it to IncludeOtherLoginBinding.bind, so
 * the returned object carries that row's binding as includeOtherLogin. inflate builds the
 * hierarchy and funnels into bind.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.login.R;
import com.ruffian.library.widget.RLinearLayout;

public final class LoginActivityIdLoginBinding implements c_2 {
  @m0
  private final FrameLayout rootView;

  @m0
  public final EditText accountInput;

  @m0
  public final EditText pwdInput;

  /**
   * A nested binding, not a View; its getRoot() is the view found under include_other_login, and
   * the row's buttons are reached through its fields.
   */
  @m0
  public final IncludeOtherLoginBinding includeOtherLogin;

  @m0
  public final ImageView accountMoreIcon;

  @m0
  public final ImageView leftBackIcon;

  @m0
  public final ImageView pwdGoneIcon;

  @m0
  public final RLinearLayout inputIdLayout;

  @m0
  public final RLinearLayout inputPwdLayout;

  @m0
  public final TextView continueText;

  @m0
  public final TextView titleContentText;

  /**
   * Stored as the raw FrameLayout found under view_title_bar, not as a nested binding like the
   * title bars of the other screens.
   */
  @m0
  public final FrameLayout titleBar;

  private LoginActivityIdLoginBinding(@m0 FrameLayout rootView, @m0 EditText accountInput,
      @m0 EditText pwdInput, @m0 IncludeOtherLoginBinding includeOtherLogin,
      @m0 ImageView accountMoreIcon, @m0 ImageView leftBackIcon, @m0 ImageView pwdGoneIcon,
      @m0 RLinearLayout inputIdLayout, @m0 RLinearLayout inputPwdLayout,
      @m0 TextView continueText, @m0 TextView titleContentText, @m0 FrameLayout titleBar) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.pwdInput = pwdInput;
    this.includeOtherLogin = includeOtherLogin;
    this.accountMoreIcon = accountMoreIcon;
    this.leftBackIcon = leftBackIcon;
    this.pwdGoneIcon = pwdGoneIcon;
    this.inputIdLayout = inputIdLayout;
    this.inputPwdLayout = inputPwdLayout;
    this.continueText = continueText;
    this.titleContentText = titleContentText;
    this.titleBar = titleBar;
  }

  @Override
  @m0
  public FrameLayout getRoot() {
    return rootView;
  }

  @m0
  public static LoginActivityIdLoginBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static LoginActivityIdLoginBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_id_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static LoginActivityIdLoginBinding bind(@m0 View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ed_account;
      EditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      EditText pwdInput = rootView.findViewById(id);
      if (pwdInput == null) {
        break missingId;
      }

      id = R.id.include_other_login;
      // The included row is found from the outer root and then bound on its own. If that lookup
      // succeeds but the row lacks tv_other_login, the NullPointerException comes from
      // IncludeOtherLoginBinding.bind and names that inner ID, and iv_account_more onwards are
      // never searched.
      View includeOtherLogin = rootView.findViewById(id);
      if (includeOtherLogin == null) {
        break missingId;
      }
      // IncludeOtherLoginBinding.bind casts the included view to LinearLayout, so the include must
      // keep a LinearLayout root or this line throws ClassCastException.
      IncludeOtherLoginBinding binding_includeOtherLogin = IncludeOtherLoginBinding.bind(includeOtherLogin);

      id = R.id.iv_account_more;
      ImageView accountMoreIcon = rootView.findViewById(id);
      if (accountMoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView leftBackIcon = rootView.findViewById(id);
      if (leftBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_pwd_gone;
      ImageView pwdGoneIcon = rootView.findViewById(id);
      if (pwdGoneIcon == null) {
        break missingId;
      }

      id = R.id.ll_input_id;
      RLinearLayout inputIdLayout = rootView.findViewById(id);
      if (inputIdLayout == null) {
        break missingId;
      }

      id = R.id.ll_input_pwd;
      RLinearLayout inputPwdLayout = rootView.findViewById(id);
      if (inputPwdLayout == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView continueText = rootView.findViewById(id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView titleContentText = rootView.findViewById(id);
      if (titleContentText == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all eleven lookups, so a root of another type fails here
      // with ClassCastException, not with the missing-view message.
      return new LoginActivityIdLoginBinding((FrameLayout) rootView, accountInput, pwdInput,
          binding_includeOtherLogin, accountMoreIcon, leftBackIcon, pwdGoneIcon, inputIdLayout,
          inputPwdLayout, continueText, titleContentText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
