/*
 * Wraps the activity_match_end layout in a binding with eleven typed child views and its
 * ConstraintLayout root. inflate creates the tree and calls bind. bind searches the given root for
 * each required id in a fixed order and builds the instance only if all are found; otherwise it
 * throws with the first missing id's resource name. Callers therefore receive either a fully
 * populated binding or an exception, never one with null fields.
 */
package com.lordefen.lorsafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.lorsafen.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityMatchEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CircleImageView, so the view at iv_avatar in the layout must be that class or
   * binding fails with ClassCastException during lookup.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout llTitleBar;

  @NonNull
  public final TextView tvChatEnd;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvTime;

  /**
   * The three tvTo fields are RTextView; their lookups in bind carry the same class requirement.
   */
  @NonNull
  public final RTextView tvToChat;

  @NonNull
  public final RTextView tvToFollow;

  @NonNull
  public final RTextView tvToMatch;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private ActivityMatchEndBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull FrameLayout llTitleBar,
      @NonNull TextView tvChatEnd, @NonNull TextView tvMatchCount, @NonNull TextView tvTime,
      @NonNull RTextView tvToChat, @NonNull RTextView tvToFollow, @NonNull RTextView tvToMatch,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.llTitleBar = llTitleBar;
    this.tvChatEnd = tvChatEnd;
    this.tvMatchCount = tvMatchCount;
    this.tvTime = tvTime;
    this.tvToChat = tvToChat;
    this.tvToFollow = tvToFollow;
    this.tvToMatch = tvToMatch;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no parent layout params are applied and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. When
    // attachToParent is true the root is added here, which requires parent to be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_match_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchEndBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so the error names the first missing view.
    int id;
    // Eleven checks run in alphabetical id order; a break on any of them exits this block to the
    // throw, skipping the constructor call.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      FrameLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_chat_end;
      TextView tvChatEnd = rootView.findViewById(id);
      if (tvChatEnd == null) {
        break missingId;
      }

      id = R.id.tv_match_count;
      TextView tvMatchCount = rootView.findViewById(id);
      if (tvMatchCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_chat;
      RTextView tvToChat = rootView.findViewById(id);
      if (tvToChat == null) {
        break missingId;
      }

      id = R.id.tv_to_follow;
      RTextView tvToFollow = rootView.findViewById(id);
      if (tvToFollow == null) {
        break missingId;
      }

      id = R.id.tv_to_match;
      RTextView tvToMatch = rootView.findViewById(id);
      if (tvToMatch == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root means bind also fails, with ClassCastException, on a tree whose root is
      // not a ConstraintLayout.
      return new ActivityMatchEndBinding((ConstraintLayout) rootView, ivAvatar, ivClose, ivMore,
          llTitleBar, tvChatEnd, tvMatchCount, tvTime, tvToChat, tvToFollow, tvToMatch, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
