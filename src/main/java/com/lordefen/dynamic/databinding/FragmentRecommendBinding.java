/*
 * Wraps the fragment_recommend layout: a SmartRefreshLayout root holding an AppBarLayout, a
 * LinearLayout, an RLinearLayout, two RecyclerViews, a TextView and two RTextViews. Callers get a
 * holder from inflate or bind. bind resolves eight children by ID in field order and takes the
 * root itself as smartRefreshPopular. It throws a NullPointerException naming the first ID that
 * yields nothing.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llHotTopic;

  @NonNull
  public final RLinearLayout llPopularSort;

  @NonNull
  public final RecyclerView rvPopular;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SmartRefreshLayout smartRefreshPopular;

  @NonNull
  public final TextView tvMoreTopic;

  @NonNull
  public final RTextView tvNewPost;

  @NonNull
  public final RTextView tvNewReply;

  /**
   * All ten arguments come from bind after its checks, so every field is non-null;
   * smartRefreshPopular and rootView are the same view.
   */
  private FragmentRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llHotTopic,
      @NonNull RLinearLayout llPopularSort, @NonNull RecyclerView rvPopular,
      @NonNull RecyclerView rvRecommend, @NonNull SmartRefreshLayout smartRefreshPopular,
      @NonNull TextView tvMoreTopic, @NonNull RTextView tvNewPost, @NonNull RTextView tvNewReply) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llHotTopic = llHotTopic;
    this.llPopularSort = llPopularSort;
    this.rvPopular = rvPopular;
    this.rvRecommend = rvRecommend;
    this.smartRefreshPopular = smartRefreshPopular;
    this.tvMoreTopic = tvMoreTopic;
    this.tvNewPost = tvNewPost;
    this.tvNewReply = tvNewReply;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps root as this layout's own view for
    // bind; attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // A break skips the rest of the block, so at most one missing ID is reported, the earliest in
    // order. With tv_new_post and tv_new_reply both absent, the message names tv_new_post.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_hot_topic;
      LinearLayout llHotTopic = rootView.findViewById(id);
      if (llHotTopic == null) {
        break missingId;
      }

      id = R.id.ll_popular_sort;
      RLinearLayout llPopularSort = rootView.findViewById(id);
      if (llPopularSort == null) {
        break missingId;
      }

      id = R.id.rv_popular;
      RecyclerView rvPopular = rootView.findViewById(id);
      if (rvPopular == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      // The root needs no lookup, so id still holds rv_recommend here; that value cannot be
      // reported because no break follows before id is reassigned.
      SmartRefreshLayout smartRefreshPopular = (SmartRefreshLayout) rootView;

      id = R.id.tv_more_topic;
      TextView tvMoreTopic = rootView.findViewById(id);
      if (tvMoreTopic == null) {
        break missingId;
      }

      id = R.id.tv_new_post;
      RTextView tvNewPost = rootView.findViewById(id);
      if (tvNewPost == null) {
        break missingId;
      }

      id = R.id.tv_new_reply;
      RTextView tvNewReply = rootView.findViewById(id);
      if (tvNewReply == null) {
        break missingId;
      }

      // The root is cast again; if it were not a SmartRefreshLayout, the earlier cast would
      // already have thrown ClassCastException.
      return new FragmentRecommendBinding((SmartRefreshLayout) rootView, appBarLayout, llHotTopic,
          llPopularSort, rvPopular, rvRecommend, smartRefreshPopular, tvMoreTopic, tvNewPost,
          tvNewReply);
    }
    // getResourceName gives the full package:type/entry name of the failing ID and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
