/*
 * Turns the login screen layout into one object whose public final fields reference seven of its
 * views beneath a private FrameLayout root, one of them a nested IncludeOtherLoginBinding for an
 * included sub-layout. inflate builds the tree and hands its root to bind, which can also be
 * called on a tree inflated elsewhere. bind resolves each id in turn and either constructs the
 * holder or throws at the first id it cannot find.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.login.R;
import com.lordefen.login.widget.GradientView;
import com.almefen.login.view.SquareLoginButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GradientView gradient;

  @NonNull
  public final IncludeOtherLoginBinding includeOtherLogin;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SquareLoginButton llFacebookLogin;

  @NonNull
  public final SquareLoginButton llGoogleLogin;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Private, so instances come only from bind, after every view it passes has been found.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull GradientView gradient,
      @NonNull IncludeOtherLoginBinding includeOtherLogin, @NonNull ImageView ivIcon,
      @NonNull SquareLoginButton llFacebookLogin, @NonNull SquareLoginButton llGoogleLogin,
      @NonNull TextView tvApp, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.includeOtherLogin = includeOtherLogin;
    this.ivIcon = ivIcon;
    this.llFacebookLogin = llFacebookLogin;
    this.llGoogleLogin = llGoogleLogin;
    this.tvApp = tvApp;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded to the inflater: parent only lends layout params to the root, and
    // the addView below attaches it, which fails when the flag is true but parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      // Ids are tried in the order written and the first absent one ends the search; a layout
      // lacking both gradient and tv_app reports only gradient.
      id = R.id.gradient;
      GradientView gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.include_other_login;
      View includeOtherLogin = rootView.findViewById(id);
      if (includeOtherLogin == null) {
        break missingId;
      }
      // The include's root is passed to its own binding, which resolves the sub-layout's views
      // starting from that root.
      IncludeOtherLoginBinding binding_includeOtherLogin = IncludeOtherLoginBinding.bind(includeOtherLogin);

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_facebook_login;
      SquareLoginButton llFacebookLogin = rootView.findViewById(id);
      if (llFacebookLogin == null) {
        break missingId;
      }

      id = R.id.ll_google_login;
      SquareLoginButton llGoogleLogin = rootView.findViewById(id);
      if (llGoogleLogin == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = rootView.findViewById(id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityLoginBinding((FrameLayout) rootView, gradient,
          binding_includeOtherLogin, ivIcon, llFacebookLogin, llGoogleLogin, tvApp,
          tvPrivacyPolicy);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
