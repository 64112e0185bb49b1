/*
 * Collects seven views of the activity_square_detail layout, whose root is a LinearLayout, into
 * one object. The inflate overloads create the view tree and delegate to bind, and bind can also
 * be called on a tree built elsewhere. Lookups run in a fixed order, and the first missing view
 * ends the search with a NullPointerException that carries its resource name. Otherwise the
 * private constructor stores the references, which are final and never change afterwards.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySquareDetailBinding implements c_2 {
  @m0
  private final LinearLayout rootView;

  @m0
  public final ImageView ivCommentSend;

  @m0
  public final ImageView ivLeftMore;

  @m0
  public final ImageView ivNavBack;

  @m0
  public final RecyclerView rvSquareDetail;

  @m0
  public final SmartRefreshLayout smartRefresh;

  @m0
  public final LinearLayout toolbarSquareDetail;

  @m0
  public final RTextView tvSquareComment;

  private ActivitySquareDetailBinding(@m0 LinearLayout rootView,
      @m0 ImageView ivCommentSend, @m0 ImageView ivLeftMore,
      @m0 ImageView ivNavBack, @m0 RecyclerView rvSquareDetail,
      @m0 SmartRefreshLayout smartRefresh, @m0 LinearLayout toolbarSquareDetail,
      @m0 RTextView tvSquareComment) {
    this.rootView = rootView;
    this.ivCommentSend = ivCommentSend;
    this.ivLeftMore = ivLeftMore;
    this.ivNavBack = ivNavBack;
    this.rvSquareDetail = rvSquareDetail;
    this.smartRefresh = smartRefresh;
    this.toolbarSquareDetail = toolbarSquareDetail;
    this.tvSquareComment = tvSquareComment;
  }

  @Override
  @m0
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0
  public static ActivitySquareDetailBinding inflate(@m0 LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @m0
  public static ActivitySquareDetailBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // parent serves here only as the source of layout params; attachToRoot stays false so that
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_square_detail, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static ActivitySquareDetailBinding bind(@m0 View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // A break from any check below skips the constructor and lands on the error lines after the
    // block, and the id variable carries the failing id out of the block.
    missingId: {
      id = R.id.iv_comment_send;
      ImageView ivCommentSend = rootView.findViewById(id);
      if (ivCommentSend == null) {
        break missingId;
      }

      id = R.id.iv_left_more;
      ImageView ivLeftMore = rootView.findViewById(id);
      if (ivLeftMore == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = rootView.findViewById(id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.rv_square_detail;
      RecyclerView rvSquareDetail = rootView.findViewById(id);
      if (rvSquareDetail == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // The lookup covers the whole tree, so the refresh layout may sit at any depth below the
      // root, not only as a direct child.
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_square_detail;
      LinearLayout toolbarSquareDetail = rootView.findViewById(id);
      if (toolbarSquareDetail == null) {
        break missingId;
      }

      id = R.id.tv_square_comment;
      RTextView tvSquareComment = rootView.findViewById(id);
      if (tvSquareComment == null) {
        break missingId;
      }

      // rootView itself is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySquareDetailBinding((LinearLayout) rootView, ivCommentSend, ivLeftMore,
          ivNavBack, rvSquareDetail, smartRefresh, toolbarSquareDetail, tvSquareComment);
    }
    // Turns the numeric id into its package:type/entry name; for example, if only the toolbar is
    // missing, the message ends in id/toolbar_square_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
