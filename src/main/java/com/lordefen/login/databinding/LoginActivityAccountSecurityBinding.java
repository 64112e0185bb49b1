/*
 * Binds the login_activity_account_security layout under a LinearLayout root: a nested title-bar
 * binding, a login-type icon, two row layouts and four texts showing account details. bind first
 * resolves the included_title view and passes it to ViewTitleBarBinding.bind, storing the nested
 * binding rather than the raw view, then resolves the remaining seven children in order. inflate
 * creates the hierarchy and returns bind's result, so both entry points yield the same kind of
 * object.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.login.R;

public final class LoginActivityAccountSecurityBinding implements c_2 {
  @m0
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a View; the title bar's own children are reached through
   * it.
   */
  @m0
  public final ViewTitleBarBinding titleBar;

  @m0
  public final ImageView loginTypeIcon;

  @m0
  public final LinearLayout cancellationLayout;

  @m0
  public final LinearLayout setPwdLayout;

  @m0
  public final TextView accountText;

  @m0
  public final TextView accountIdText;

  @m0
  public final TextView accountPwdText;

  @m0
  public final TextView upPwdText;

  private LoginActivityAccountSecurityBinding(@m0 LinearLayout rootView,
      @m0 ViewTitleBarBinding titleBar, @m0 ImageView loginTypeIcon,
      @m0 LinearLayout cancellationLayout, @m0 LinearLayout setPwdLayout,
      @m0 TextView accountText, @m0 TextView accountIdText, @m0 TextView accountPwdText,
      @m0 TextView upPwdText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.loginTypeIcon = loginTypeIcon;
    this.cancellationLayout = cancellationLayout;
    this.setPwdLayout = setPwdLayout;
    this.accountText = accountText;
    this.accountIdText = accountIdText;
    this.accountPwdText = accountPwdText;
    this.upPwdText = upPwdText;
  }

  @Override
  @m0
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0
  public static LoginActivityAccountSecurityBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static LoginActivityAccountSecurityBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when asked, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.login_activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static LoginActivityAccountSecurityBinding bind(@m0 View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.included_title;
      // The included view is checked for null before the nested bind runs, so an absent
      // included_title is reported by this method, while an exception from
      // ViewTitleBarBinding.bind is not caught and ends this bind before iv_login_type is
      // searched.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.iv_login_type;
      ImageView loginTypeIcon = rootView.findViewById(id);
      if (loginTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_cancellation;
      LinearLayout cancellationLayout = rootView.findViewById(id);
      if (cancellationLayout == null) {
        break missingId;
      }

      id = R.id.ll_set_pwd;
      LinearLayout setPwdLayout = rootView.findViewById(id);
      if (setPwdLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView accountText = rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView accountIdText = rootView.findViewById(id);
      if (accountIdText == null) {
        break missingId;
      }

      id = R.id.tv_account_pwd;
      TextView accountPwdText = rootView.findViewById(id);
      if (accountPwdText == null) {
        break missingId;
      }

      id = R.id.tv_up_pwd;
      TextView upPwdText = rootView.findViewById(id);
      if (upPwdText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the nested binding and all seven lookups are done,
      // so a root of another type throws ClassCastException only at this final step.
      return new LoginActivityAccountSecurityBinding((LinearLayout) rootView, binding_titleBar,
          loginTypeIcon, cancellationLayout, setPwdLayout, accountText, accountIdText,
          accountPwdText, upPwdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
