/*
 * Binds the four views of the activity_topic_list layout to final fields under a LinearLayout
 * root. Both inflate overloads end in bind, which looks up each view in order and throws a
 * NullPointerException with the resource name of the first view it cannot find. Callers then use
 * the fields and getRoot instead of searching the tree themselves.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTopicListBinding implements c_2 {
  @m0
  private final LinearLayout rootView;

  @m0
  public final ImageView ivLeftBack;

  @m0
  public final RecyclerView rvTopic;

  @m0
  public final SmartRefreshLayout smartRefresh;

  @m0
  public final TextView tvTitle;

  private ActivityTopicListBinding(@m0 LinearLayout rootView, @m0 ImageView ivLeftBack,
      @m0 RecyclerView rvTopic, @m0 SmartRefreshLayout smartRefresh,
      @m0 TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.rvTopic = rvTopic;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @m0
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0
  public static ActivityTopicListBinding inflate(@m0 LayoutInflater inflater) {
    // No parent and no attaching, so the caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @m0
  public static ActivityTopicListBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params because attachToRoot is false; the result is
    // the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_topic_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static ActivityTopicListBinding bind(@m0 View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // A break from any lookup jumps to the error lines after this block, carrying the failing id
    // in id.
    missingId: {
      id = R.id.iv_left_back;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = rootView.findViewById(id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityTopicListBinding((LinearLayout) rootView, ivLeftBack, rvTopic,
          smartRefresh, tvTitle);
    }
    // For example, a missing rv_topic yields a message ending in the package:id/rv_topic name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
