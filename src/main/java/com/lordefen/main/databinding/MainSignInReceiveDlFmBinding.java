/*
 * Binds the sign-in reward dialog layout R.layout.main_sign_in_receive_dl_fm to four typed views:
 * one ImageView and three TextViews. The inflate overloads inflate that layout and pass its root
 * to bind. bind looks the views up by id in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id that is missing.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;

public final class MainSignInReceiveDlFmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView lookFortuneText;

  @NonNull
  public final ImageView signInGiftIcon;

  @NonNull
  public final TextView signInGiftNumText;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The
   * parameter order differs from the lookup order in bind, so the arguments there are matched by
   * name, not by the order of the lookups.
   */
  private MainSignInReceiveDlFmBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmText, @NonNull TextView lookFortuneText,
      @NonNull ImageView signInGiftIcon, @NonNull TextView signInGiftNumText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.lookFortuneText = lookFortuneText;
    this.signInGiftIcon = signInGiftIcon;
    this.signInGiftNumText = signInGiftNumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSignInReceiveDlFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent only shapes the root's layout params during inflation. The root is attached
   * with addView only if attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static MainSignInReceiveDlFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_sign_in_receive_dl_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSignInReceiveDlFmBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_sing_in_gift;
      ImageView signInGiftIcon = rootView.findViewById(id);
      if (signInGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_look_fortune;
      TextView lookFortuneText = rootView.findViewById(id);
      if (lookFortuneText == null) {
        break missingId;
      }

      id = R.id.tv_sing_in_gift_num;
      TextView signInGiftNumText = rootView.findViewById(id);
      if (signInGiftNumText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new MainSignInReceiveDlFmBinding((FrameLayout) rootView, confirmText, lookFortuneText,
          signInGiftIcon, signInGiftNumText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
