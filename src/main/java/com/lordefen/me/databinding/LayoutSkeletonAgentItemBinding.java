/*
 * Binds R.layout.layout_skeleton_agent_item, a RelativeLayout root with six required children: a
 * FrameLayout, a CircleImageView from the common widget package, a LinearLayout and three
 * TextViews. inflate creates the tree, optionally attaches it, then calls bind. bind resolves the
 * children in field order and either builds the binding or throws naming the first id it could not
 * find.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.me.R;

public final class LayoutSkeletonAgentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final CircleImageView ivMsgHead;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final TextView tvMsgComment;

  @NonNull
  public final TextView tvMsgName;

  @NonNull
  public final TextView tvMsgTime;

  /**
   * Private, so each instance comes from bind with every view already resolved.
   */
  private LayoutSkeletonAgentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMsg, @NonNull CircleImageView ivMsgHead,
      @NonNull LinearLayout llMsgContent, @NonNull TextView tvMsgComment,
      @NonNull TextView tvMsgName, @NonNull TextView tvMsgTime) {
    this.rootView = rootView;
    this.flMsg = flMsg;
    this.ivMsgHead = ivMsgHead;
    this.llMsgContent = llMsgContent;
    this.tvMsgComment = tvMsgComment;
    this.tvMsgName = tvMsgName;
    this.tvMsgTime = tvMsgTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonAgentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonAgentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView handles attachment instead of the inflater, which keeps root as the
    // returned view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_skeleton_agent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonAgentItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the view that was missing.
    int id;
    // A null from any of the six findViewById calls breaks here to the throw. For example, a
    // layout lacking only tv_msg_time passes five checks and breaks on the last, so the message
    // names tv_msg_time.
    missingId: {
      id = R.id.fl_msg;
      FrameLayout flMsg = rootView.findViewById(id);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg_head;
      CircleImageView ivMsgHead = rootView.findViewById(id);
      if (ivMsgHead == null) {
        break missingId;
      }

      id = R.id.ll_msg_content;
      LinearLayout llMsgContent = rootView.findViewById(id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_comment;
      TextView tvMsgComment = rootView.findViewById(id);
      if (tvMsgComment == null) {
        break missingId;
      }

      id = R.id.tv_msg_name;
      TextView tvMsgName = rootView.findViewById(id);
      if (tvMsgName == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException on
      // this cast.
      return new LayoutSkeletonAgentItemBinding((RelativeLayout) rootView, flMsg, ivMsgHead,
          llMsgContent, tvMsgComment, tvMsgName, tvMsgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
