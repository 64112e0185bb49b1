/*
 * Binds the login_pop_account layout, whose FrameLayout root serves as both the root and the
 * account container and holds one RecyclerView. Only the rv_account lookup can fail, and it fails
 * with a NullPointerException naming that id.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.login.R;

public final class LoginPopAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llAccount;

  @NonNull
  public final RecyclerView rvAccount;

  private LoginPopAccountBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llAccount,
      @NonNull RecyclerView rvAccount) {
    this.rootView = rootView;
    this.llAccount = llAccount;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPopAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPopAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_pop_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPopAccountBinding bind(@NonNull View rootView) {
    // The root view itself is the account container.
    FrameLayout llAccount = (FrameLayout) rootView;

    // With a single lookup there is no labelled block; the failure is thrown right where it is
    // detected.
    int id = R.id.rv_account;
    RecyclerView rvAccount = (RecyclerView) rootView.findViewById(id);
    if (rvAccount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and llAccount are the same object passed twice, so getRoot and llAccount return one
    // FrameLayout.
    return new LoginPopAccountBinding((FrameLayout) rootView, llAccount,
        rvAccount);
  }
}
