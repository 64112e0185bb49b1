/*
 * Exposes the fragment_friendlist_item layout: a FrameLayout root with a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView, each as a field. The inflate overloads
 * inflate without attaching, add the root to parent on request and delegate to bind. bind resolves
 * the four children by id, returning a complete binding or throwing for the first absent one.
 */
package com.lordefen.me.databinding;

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

import com.lordefen.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFriendlistItemBinding implements ViewBinding {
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

  private FragmentFriendlistItemBinding(@NonNull FrameLayout rootView,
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
  public static FragmentFriendlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the addView below honours attachToParent and throws
    // if parent is null while it is true.
    View root = inflater.inflate(R.layout.fragment_friendlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendlistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a miss the value left in id identifies exactly
      // the child that was not found.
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
      SmartRefreshLayout srlMsgFriend = rootView.findViewById(id);
      if (srlMsgFriend == null) {
        break missingId;
      }

      id = R.id.tv_msg_friend_top_num;
      TextView tvMsgFriendTopNum = rootView.findViewById(id);
      if (tvMsgFriendTopNum == null) {
        break missingId;
      }

      // All four children exist at this point. The root must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new FragmentFriendlistItemBinding((FrameLayout) rootView, llMsgFriendEmpty, rvMsgFriend,
          srlMsgFriend, tvMsgFriendTopNum);
    }
    // Only reached through a break. The message carries the resource name of the first missing
    // child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
