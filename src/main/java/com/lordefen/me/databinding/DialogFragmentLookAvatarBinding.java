/*
 * Wraps the dialog_fragment_look_avatar layout in an object holding typed references to its root
 * LinearLayout and its one ImageView child. Both inflate overloads end in bind, and so does a
 * caller that passes an existing view. bind resolves the child once, so later code reads fields
 * instead of searching the view tree.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class DialogFragmentLookAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLookAvatar;

  /**
   * This is the same object as rootView, because bind fills it by casting the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout llLookAvatar;

  private DialogFragmentLookAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLookAvatar, @NonNull LinearLayout llLookAvatar) {
    this.rootView = rootView;
    this.ivLookAvatar = ivLookAvatar;
    this.llLookAvatar = llLookAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLookAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLookAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from that container, while false keeps the
    // inflater from attaching it. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_fragment_look_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLookAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_look_avatar;
      ImageView ivLookAvatar = (ImageView) rootView.findViewById(id);
      if (ivLookAvatar == null) {
        break missingId;
      }

      LinearLayout llLookAvatar = (LinearLayout) rootView;

      return new DialogFragmentLookAvatarBinding((LinearLayout) rootView, ivLookAvatar,
          llLookAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
