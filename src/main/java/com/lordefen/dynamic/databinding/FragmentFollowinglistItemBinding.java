/*
 * Wraps the fragment_followinglist_item layout: a FrameLayout root holding a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView. inflate passes the new root to bind. bind
 * looks the four children up by ID and only constructs the holder when all are found; otherwise it
 * throws a NullPointerException that names the first missing one.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFollowinglistItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMsgFriendEmpty;

  @NonNull
  public final RecyclerView rvMsgFriend;

  @NonNull
  public final SmartRefreshLayout srlMsgFriend;

  @NonNull
  public final TextView tvMsgFriendTopNum;

  private FragmentFollowinglistItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMsgFriendEmpty, @NonNull RecyclerView rvMsgFriend,
      @NonNull SmartRefreshLayout srlMsgFriend, @NonNull TextView tvMsgFriendTopNum) {
    this.rootView = rootView;
    this.llMsgFriendEmpty = llMsgFriendEmpty;
    this.rvMsgFriend = rvMsgFriend;
    this.srlMsgFriend = srlMsgFriend;
    this.tvMsgFriendTopNum = tvMsgFriendTopNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowinglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowinglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_followinglist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowinglistItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // Lookups run ll_msg_friend_empty, rv_msg_friend, srl_msg_friend, tv_msg_friend_top_num. When
    // srl_msg_friend and tv_msg_friend_top_num are both absent, the message names srl_msg_friend.
    missingId: {
      id = R.id.ll_msg_friend_empty;
      LinearLayout llMsgFriendEmpty = rootView.findViewById(id);
      if (llMsgFriendEmpty == null) {
        break missingId;
      }

      id = R.id.rv_msg_friend;
      RecyclerView rvMsgFriend = rootView.findViewById(id);
      if (rvMsgFriend == null) {
        break missingId;
      }

      id = R.id.srl_msg_friend;
      // findViewById searches rootView and all its descendants, so a view nested inside another
      // child still resolves. A match of another class throws ClassCastException on assignment.
      SmartRefreshLayout srlMsgFriend = rootView.findViewById(id);
      if (srlMsgFriend == null) {
        break missingId;
      }

      id = R.id.tv_msg_friend_top_num;
      TextView tvMsgFriendTopNum = rootView.findViewById(id);
      if (tvMsgFriendTopNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentFollowinglistItemBinding((FrameLayout) rootView, llMsgFriendEmpty,
          rvMsgFriend, srlMsgFriend, tvMsgFriendTopNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
