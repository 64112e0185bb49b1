/*
 * Gives typed, one-time access to the views of the skeleton message item layout. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind looks up six
 * child views by id and keeps them in final fields next to the RelativeLayout root. The
 * constructor is private, so a binding can only come from bind, which rejects any missing view.
 * Every field therefore holds a view that was found when bind ran.
 */
package com.lordefen.msg.databinding;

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
import com.lordefen.msg.R;

public final class LayoutSkeletonMsgItemBinding implements ViewBinding {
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

  private LayoutSkeletonMsgItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMsg,
      @NonNull CircleImageView ivMsgHead, @NonNull LinearLayout llMsgContent,
      @NonNull TextView tvMsgComment, @NonNull TextView tvMsgName, @NonNull TextView tvMsgTime) {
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
  public static LayoutSkeletonMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate returns the layout's own root
    // rather than the parent, and bind can look up children under it.
    View root = inflater.inflate(R.layout.layout_skeleton_msg_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonMsgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Ids are tried in this fixed order, so with both fl_msg and tv_msg_time absent the error
      // names fl_msg, the first one checked.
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

      // Even when all six children exist, this cast throws ClassCastException if the root given to
      // bind is not a RelativeLayout.
      return new LayoutSkeletonMsgItemBinding((RelativeLayout) rootView, flMsg, ivMsgHead,
          llMsgContent, tvMsgComment, tvMsgName, tvMsgTime);
    }
    // Turns the numeric id left by the break into its resource name for the message; a missing
    // tv_msg_name, for example, ends as a NullPointerException naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
