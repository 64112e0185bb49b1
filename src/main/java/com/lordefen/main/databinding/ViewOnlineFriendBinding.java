/*
 * Binds R.layout.view_online_friend, a LinearLayout whose descendants include a CircleImageView
 * and a TextView found by id. Callers use either inflate overload or call bind on an existing
 * view. bind checks both lookups and throws NullPointerException naming the first missing id
 * instead of returning a partial binding.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.main.R;

public final class ViewOnlineFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView onlineAvatar;

  @NonNull
  public final TextView onlineNumText;

  private ViewOnlineFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView onlineAvatar, @NonNull TextView onlineNumText) {
    this.rootView = rootView;
    this.onlineAvatar = onlineAvatar;
    this.onlineNumText = onlineNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlineFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_online_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineFriendBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_online_avatar;
      CircleImageView onlineAvatar = rootView.findViewById(id);
      if (onlineAvatar == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView onlineNumText = rootView.findViewById(id);
      if (onlineNumText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ViewOnlineFriendBinding((LinearLayout) rootView, onlineAvatar, onlineNumText);
    }
    // getResourceName maps the failing id to its full resource name, so the message ends in
    // id/tv_online_num when tv_online_num is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
