/*
 * Binds the login_activity_set_pwd layout under a LinearLayout root: a confirm RTextView, first
 * and last password EditText inputs with an RFrameLayout for each, a nested title-bar binding and
 * two texts. bind resolves the children in a fixed order, building the ViewTitleBarBinding from
 * included_title partway through, and constructs the holder only after all eight lookups pass.
 * inflate creates the hierarchy and returns the result of bind.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.login.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class LoginActivitySetPwdBinding implements c_2 {
  @m0
  private final LinearLayout rootView;

  @m0
  public final RTextView confirmButton;

  /**
   * firstPwdInput and lastPwdInput are separate EditText views; nothing in this class relates
   * their contents.
   */
  @m0
  public final EditText firstPwdInput;

  @m0
  public final EditText lastPwdInput;

  @m0
  public final ViewTitleBarBinding titleBar;

  @m0
  public final RFrameLayout firstPwdCloseLayout;

  @m0
  public final RFrameLayout lastPwdCloseLayout;

  @m0
  public final TextView accountIdText;

  @m0
  public final TextView pwdFirstText;

  private LoginActivitySetPwdBinding(@m0 LinearLayout rootView,
      @m0 RTextView confirmButton, @m0 EditText firstPwdInput, @m0 EditText lastPwdInput,
      @m0 ViewTitleBarBinding titleBar, @m0 RFrameLayout firstPwdCloseLayout,
      @m0 RFrameLayout lastPwdCloseLayout, @m0 TextView accountIdText,
      @m0 TextView pwdFirstText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.firstPwdInput = firstPwdInput;
    this.lastPwdInput = lastPwdInput;
    this.titleBar = titleBar;
    this.firstPwdCloseLayout = firstPwdCloseLayout;
    this.lastPwdCloseLayout = lastPwdCloseLayout;
    this.accountIdText = accountIdText;
    this.pwdFirstText = pwdFirstText;
  }

  @Override
  @m0
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0
  public static LoginActivitySetPwdBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static LoginActivitySetPwdBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation, and addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.login_activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static LoginActivitySetPwdBinding bind(@m0 View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      RTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ed_pwd_first;
      EditText firstPwdInput = rootView.findViewById(id);
      if (firstPwdInput == null) {
        break missingId;
      }

      id = R.id.ed_pwd_last;
      EditText lastPwdInput = rootView.findViewById(id);
      if (lastPwdInput == null) {
        break missingId;
      }

      id = R.id.included_title;
      // This is the fourth lookup, and the nested bind on it runs before the RFrameLayout lookups,
      // so an exception from the title layout is raised before a missing rl_first_pwd_close could
      // be reported.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.rl_first_pwd_close;
      // The result is cast to RFrameLayout on assignment, so a view of another class under this ID
      // throws ClassCastException instead of the missing-view error.
      RFrameLayout firstPwdCloseLayout = rootView.findViewById(id);
      if (firstPwdCloseLayout == null) {
        break missingId;
      }

      id = R.id.rl_last_pwd_close;
      RFrameLayout lastPwdCloseLayout = rootView.findViewById(id);
      if (lastPwdCloseLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView accountIdText = rootView.findViewById(id);
      if (accountIdText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_first;
      TextView pwdFirstText = rootView.findViewById(id);
      if (pwdFirstText == null) {
        break missingId;
      }

      return new LoginActivitySetPwdBinding((LinearLayout) rootView, confirmButton, firstPwdInput,
          lastPwdInput, binding_titleBar, firstPwdCloseLayout, lastPwdCloseLayout, accountIdText,
          pwdFirstText);
    }
    // If the layout lacks ed_pwd_last, id still holds that ID when the break fires, and the
    // message is the fixed prefix followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
