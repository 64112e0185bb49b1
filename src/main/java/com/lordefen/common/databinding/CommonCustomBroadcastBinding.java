/*
 * Binds the common_custom_broadcast layout, a FrameLayout with a broadcast icon, an RImageView
 * background and a content TextView. bind looks up each id in order and, on the first one missing,
 * throws a NullPointerException carrying that view's resource name. inflate produces the tree and
 * routes it through bind.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RImageView;

public final class CommonCustomBroadcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView broadcastIcon;

  @NonNull
  public final RImageView notifyBg;

  @NonNull
  public final TextView broadcastContent;

  private CommonCustomBroadcastBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBroadcast,
      @NonNull RImageView ivNotifyBg, @NonNull TextView tvBroadcastContent) {
    this.rootView = rootView;
    this.broadcastIcon = ivBroadcast;
    this.notifyBg = ivNotifyBg;
    this.broadcastContent = tvBroadcastContent;
  }

  @NonNull
  public static CommonCustomBroadcastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it names the absent
    // view; if iv_notify_bg is missing, tv_broadcast_content is never searched.
    missingId: {
      id = R.id.iv_broadcast;
      ImageView broadcastIcon = rootView.findViewById(id);
      if (broadcastIcon == null) {
        break missingId;
      }

      id = R.id.iv_notify_bg;
      // Assigning to RImageView casts the found view, so a view with this id of another type
      // throws ClassCastException here.
      RImageView notifyBg = rootView.findViewById(id);
      if (notifyBg == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_content;
      TextView broadcastContent = rootView.findViewById(id);
      if (broadcastContent == null) {
        break missingId;
      }

      // All three views exist at this point; the root must be a FrameLayout or the cast throws.
      return new CommonCustomBroadcastBinding((FrameLayout) rootView, broadcastIcon, notifyBg,
          broadcastContent);
    }
    // Reached only through a break, so id holds the failed lookup and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonCustomBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the explicit addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_custom_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
