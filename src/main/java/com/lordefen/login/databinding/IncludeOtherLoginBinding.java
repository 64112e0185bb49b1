/*
 * Gives typed access to the include_other_login row of alternative sign-in controls: three
 * CircleLoginButton views, two ImageView icons, a caption and two divider views inside a
 * LinearLayout. bind resolves the seven looked-up children in order, reuses the root as
 * otherLoginLayout, and then builds the instance. LoginActivityIdLoginBinding.bind calls this bind
 * on its included view, so any error raised here also ends that outer bind.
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

import com.lordefen.login.R;
import com.almefen.login.view.CircleLoginButton;

public final class IncludeOtherLoginBinding implements c_2 {
  @m0
  private final LinearLayout rootView;

  @m0
  public final CircleLoginButton facebookLoginButton;

  @m0
  public final CircleLoginButton googleLoginButton;

  @m0
  public final ImageView idLoginIcon;

  @m0
  public final CircleLoginButton lineLoginButton;

  @m0
  public final ImageView phoneLoginIcon;

  @m0
  public final LinearLayout otherLoginLayout;

  @m0
  public final TextView otherLoginText;

  /**
   * Typed as plain View, so bind accepts any view class under view_left and view_right and can
   * only fail on them when they are absent.
   */
  @m0
  public final View leftDivider;

  @m0
  public final View rightDivider;

  private IncludeOtherLoginBinding(@m0 LinearLayout rootView,
      @m0 CircleLoginButton facebookLoginButton, @m0 CircleLoginButton googleLoginButton,
      @m0 ImageView idLoginIcon, @m0 CircleLoginButton lineLoginButton,
      @m0 ImageView phoneLoginIcon, @m0 LinearLayout otherLoginLayout,
      @m0 TextView otherLoginText, @m0 View leftDivider, @m0 View rightDivider) {
    this.rootView = rootView;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.idLoginIcon = idLoginIcon;
    this.lineLoginButton = lineLoginButton;
    this.phoneLoginIcon = phoneLoginIcon;
    this.otherLoginLayout = otherLoginLayout;
    this.otherLoginText = otherLoginText;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
  }

  @Override
  @m0
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0
  public static IncludeOtherLoginBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static IncludeOtherLoginBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent afterwards, so attachToParent true
    // needs a non-null parent; the one-argument form passes null and false.
    View root = inflater.inflate(R.layout.include_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static IncludeOtherLoginBinding bind(@m0 View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_facebook_login;
      // The generic findViewById result is cast to CircleLoginButton on assignment, so a view of
      // another class under iv_facebook_login throws ClassCastException here instead of the
      // missing-view error.
      CircleLoginButton facebookLoginButton = rootView.findViewById(id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      CircleLoginButton googleLoginButton = rootView.findViewById(id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.iv_id_login;
      ImageView idLoginIcon = rootView.findViewById(id);
      if (idLoginIcon == null) {
        break missingId;
      }

      id = R.id.iv_line_login;
      CircleLoginButton lineLoginButton = rootView.findViewById(id);
      if (lineLoginButton == null) {
        break missingId;
      }

      id = R.id.iv_phone_login;
      ImageView phoneLoginIcon = rootView.findViewById(id);
      if (phoneLoginIcon == null) {
        break missingId;
      }

      // otherLoginLayout is the root itself, not a lookup. It can never be missing, and it is the
      // same object that getRoot() returns. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout otherLoginLayout = (LinearLayout) rootView;

      id = R.id.tv_other_login;
      TextView otherLoginText = rootView.findViewById(id);
      if (otherLoginText == null) {
        break missingId;
      }

      id = R.id.view_left;
      View leftDivider = rootView.findViewById(id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.view_right;
      View rightDivider = rootView.findViewById(id);
      if (rightDivider == null) {
        break missingId;
      }

      return new IncludeOtherLoginBinding((LinearLayout) rootView, facebookLoginButton,
          googleLoginButton, idLoginIcon, lineLoginButton, phoneLoginIcon, otherLoginLayout,
          otherLoginText, leftDivider, rightDivider);
    }
    // If both iv_facebook_login and tv_other_login were absent, the first break fires at
    // iv_facebook_login and only that ID is named, because the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
