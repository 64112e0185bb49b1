/*
 * Binds one row of the fan list layout: inflate loads R.layout.adapter_fans_list and bind looks up
 * the avatar, the name view and the operation image beneath the LinearLayout root, constructing
 * the binding only if all three are present. A missing id stops binding with a
 * NullPointerException that names the resource entry.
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

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.common.widget.NickTextView;
import com.lordefen.me.R;

public final class AdapterFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView borderAvatarMsgFans;

  @NonNull
  public final NickTextView name;

  @NonNull
  public final ImageView operation;

  private AdapterFansListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView borderAvatarMsgFans, @NonNull NickTextView name, @NonNull ImageView operation) {
    this.rootView = rootView;
    this.borderAvatarMsgFans = borderAvatarMsgFans;
    this.name = name;
    this.operation = operation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; it is still passed to the inflater so
   * the row gets layout params of parent's type.
   */
  @NonNull
  public static AdapterFansListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFansListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and id keeps that view's id for the message, so if name is
    // absent the error reports name and operation is never searched.
    missingId: {
      id = R.id.border_avatar_msg_fans;
      CircleImageView borderAvatarMsgFans = rootView.findViewById(id);
      if (borderAvatarMsgFans == null) {
        break missingId;
      }

      id = R.id.name;
      NickTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operation;
      ImageView operation = rootView.findViewById(id);
      if (operation == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all three lookups have succeeded.
      return new AdapterFansListBinding((LinearLayout) rootView, borderAvatarMsgFans, name,
          operation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
