/*
 * Binds the views of the login_square_login layout. inflate loads the layout, optionally adds it
 * to a parent, then calls bind, which looks up the icon and text views by ID and wraps them
 * together with the root, which also serves as rlLogin.
 */
package com.almefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.almefen.login.R;

public final class LoginSquareLoginBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final RLinearLayout rlLogin;

  @NonNull
  public final TextView tvLogin;

  private LoginSquareLoginBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivLogin,
      @NonNull RLinearLayout rlLogin, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.ivLogin = ivLogin;
    this.rlLogin = rlLogin;
    this.tvLogin = tvLogin;
  }

  @NonNull
  @Override
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSquareLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSquareLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.login_square_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSquareLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out while id still holds the ID that was not found, so the
    // exception below can name that resource.
    missingId: {
      id = R.id.iv_login;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      // No lookup is made here because the root itself is rlLogin, and the cast requires the
      // layout's root to be an RLinearLayout.
      RLinearLayout rlLogin = (RLinearLayout) rootView;

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      return new LoginSquareLoginBinding((RLinearLayout) rootView, ivLogin, rlLogin, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
