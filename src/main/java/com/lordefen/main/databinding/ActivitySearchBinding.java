/*
 * Gives typed access to the 14 required views of the search layout, whose root is a LinearLayout.
 * They are an EditText, three ImageViews, three RelativeLayouts, three RecyclerViews, two
 * RTextViews, a FrameLayout and an included empty-state layout wrapped as its own binding. Both
 * inflate overloads inflate activity_search detached, optionally add it to the parent, and hand
 * the root to bind. bind resolves ids in a fixed order. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.EmptyStarLayoutBinding;
import com.lordefen.main.R;
import com.ruffian.library.widget.RTextView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds an EmptyStarLayoutBinding built from the view under included_empty, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final EmptyStarLayoutBinding includedEmpty;

  @NonNull
  public final ImageView ivClearSearchText;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final RTextView tvRoomMore;

  @NonNull
  public final RTextView tvUserMore;

  /**
   * Takes views that bind has already checked for null. Being private, it leaves bind as the only
   * way to get an instance.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flContent, @NonNull EmptyStarLayoutBinding includedEmpty,
      @NonNull ImageView ivClearSearchText, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSearchBack, @NonNull RelativeLayout rlHistory,
      @NonNull RelativeLayout rlRoom, @NonNull RelativeLayout rlUser, @NonNull RecyclerView rvRoom,
      @NonNull RecyclerView rvSearchHistory, @NonNull RecyclerView rvUser,
      @NonNull RTextView tvRoomMore, @NonNull RTextView tvUserMore) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.includedEmpty = includedEmpty;
    this.ivClearSearchText = ivClearSearchText;
    this.ivDelete = ivDelete;
    this.ivSearchBack = ivSearchBack;
    this.rlHistory = rlHistory;
    this.rlRoom = rlRoom;
    this.rlUser = rlUser;
    this.rvRoom = rvRoom;
    this.rvSearchHistory = rvSearchHistory;
    this.rvUser = rvUser;
    this.tvRoomMore = tvRoomMore;
    this.tvUserMore = tvUserMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, with no parent to
    // resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id throws only after inflation, and after the root was added when attaching.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that came back
    // null. The normal path returns inside the block.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.included_empty;
      // Found as a plain View first so the null check can run before the nested bind call.
      View includedEmpty = rootView.findViewById(id);
      if (includedEmpty == null) {
        break missingId;
      }
      // Built before iv_clear_search_text is looked up, so a failure inside the nested bind is
      // thrown before any later id is checked.
      EmptyStarLayoutBinding binding_includedEmpty = EmptyStarLayoutBinding.bind(includedEmpty);

      id = R.id.iv_clear_search_text;
      ImageView ivClearSearchText = rootView.findViewById(id);
      if (ivClearSearchText == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = rootView.findViewById(id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_room;
      RelativeLayout rlRoom = rootView.findViewById(id);
      if (rlRoom == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rv_room;
      RecyclerView rvRoom = rootView.findViewById(id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_room_more;
      RTextView tvRoomMore = rootView.findViewById(id);
      if (tvRoomMore == null) {
        break missingId;
      }

      id = R.id.tv_user_more;
      RTextView tvUserMore = rootView.findViewById(id);
      if (tvUserMore == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout with another root type fails here with
      // ClassCastException, even when every id was found.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, flContent,
          binding_includedEmpty, ivClearSearchText, ivDelete, ivSearchBack, rlHistory, rlRoom,
          rlUser, rvRoom, rvSearchHistory, rvUser, tvRoomMore, tvUserMore);
    }
    // For example, if et_search through rv_user all resolve and tv_room_more is absent, id is
    // R.id.tv_room_more and the message ends with its resource name. tv_user_more is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
