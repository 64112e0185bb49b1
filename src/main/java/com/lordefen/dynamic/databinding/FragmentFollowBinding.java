/*
 * Wraps the fragment_follow layout, whose SmartRefreshLayout root contains an AppBarLayout, a
 * LinearLayout, two RecyclerViews and a TextView. bind finds the children by ID in a fixed order
 * and throws a NullPointerException naming the first one it misses. The root is also exposed as
 * smartRefreshPopular.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lordefen.dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final RecyclerView rvFollowTopic;

  @NonNull
  public final RecyclerView rvPopular;

  @NonNull
  public final SmartRefreshLayout smartRefreshPopular;

  @NonNull
  public final TextView tvMoreTopic;

  private FragmentFollowBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout llFollow, @NonNull RecyclerView rvFollowTopic, @NonNull RecyclerView rvPopular,
      @NonNull SmartRefreshLayout smartRefreshPopular, @NonNull TextView tvMoreTopic) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llFollow = llFollow;
    this.rvFollowTopic = rvFollowTopic;
    this.rvPopular = rvPopular;
    this.smartRefreshPopular = smartRefreshPopular;
    this.tvMoreTopic = tvMoreTopic;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind always receives this layout's
    // root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before checking, so at the break id holds exactly the ID that
    // returned null.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.rv_follow_topic;
      RecyclerView rvFollowTopic = rootView.findViewById(id);
      if (rvFollowTopic == null) {
        break missingId;
      }

      id = R.id.rv_popular;
      RecyclerView rvPopular = rootView.findViewById(id);
      if (rvPopular == null) {
        break missingId;
      }

      // No lookup here: smartRefreshPopular is rootView itself, so id is not changed and stays
      // rv_popular until tv_more_topic is assigned next.
      SmartRefreshLayout smartRefreshPopular = (SmartRefreshLayout) rootView;

      id = R.id.tv_more_topic;
      TextView tvMoreTopic = rootView.findViewById(id);
      if (tvMoreTopic == null) {
        break missingId;
      }

      // The root and smartRefreshPopular refer to the same view; a root that is not a
      // SmartRefreshLayout would already have failed the earlier cast with ClassCastException.
      return new FragmentFollowBinding((SmartRefreshLayout) rootView, appBarLayout, llFollow,
          rvFollowTopic, rvPopular, smartRefreshPopular, tvMoreTopic);
    }
    // Only reached through a break, so id is always one of the five looked-up IDs and never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
