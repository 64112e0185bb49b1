/*
 * Holds references to eleven views of the activity_square_image_preview layout under a FrameLayout
 * root. A caller gets an instance through inflate, which builds the tree and then calls bind, or
 * by calling bind on a tree that already exists. bind resolves the ids one after another, stops at
 * the first that is absent and reports it by resource name in a NullPointerException. When every
 * id resolves, the references are fixed in final fields.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.common.widget.CustomViewPager;
import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RTextView;

public final class ActivitySquareImagePreviewBinding implements c_2 {
  @m0
  private final FrameLayout rootView;

  @m0
  public final ImageButton ivLeftBack;

  @m0
  public final LinearLayout llSquarePutAway;

  /**
   * Bound from the id mViewPager, so the field name and the layout id differ.
   */
  @m0
  public final CustomViewPager viewPager;

  @m0
  public final TextView putTx;

  @m0
  public final FrameLayout rlPreviewTitle;

  @m0
  public final FrameLayout toolbar;

  @m0
  public final TextView tvPictureTitle;

  /**
   * Declared and looked up as an ImageView, so only ImageView methods are available on it.
   */
  @m0
  public final ImageView tvSquareAwayArrow;

  @m0
  public final RTextView tvSquareComment;

  @m0
  public final TextView tvSquareContent;

  @m0
  public final RTextView tvSquareLike;

  private ActivitySquareImagePreviewBinding(@m0 FrameLayout rootView,
      @m0 ImageButton ivLeftBack, @m0 LinearLayout llSquarePutAway,
      @m0 CustomViewPager viewPager, @m0 TextView putTx,
      @m0 FrameLayout rlPreviewTitle, @m0 FrameLayout toolbar,
      @m0 TextView tvPictureTitle, @m0 ImageView tvSquareAwayArrow,
      @m0 RTextView tvSquareComment, @m0 TextView tvSquareContent,
      @m0 RTextView tvSquareLike) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.llSquarePutAway = llSquarePutAway;
    this.viewPager = viewPager;
    this.putTx = putTx;
    this.rlPreviewTitle = rlPreviewTitle;
    this.toolbar = toolbar;
    this.tvPictureTitle = tvPictureTitle;
    this.tvSquareAwayArrow = tvSquareAwayArrow;
    this.tvSquareComment = tvSquareComment;
    this.tvSquareContent = tvSquareContent;
    this.tvSquareLike = tvSquareLike;
  }

  @Override
  @m0
  public FrameLayout getRoot() {
    return rootView;
  }

  @m0
  public static ActivitySquareImagePreviewBinding inflate(@m0 LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @m0
  public static ActivitySquareImagePreviewBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is always the FrameLayout root
    // that bind expects, whatever parent is.
    View root = inflater.inflate(R.layout.activity_square_image_preview, parent, false);
    if (attachToParent) {
      // This manual attach requires a non-null parent; a null parent together with attachToParent
      // true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static ActivitySquareImagePreviewBinding bind(@m0 View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Every failed check breaks out of this labeled block, skipping the constructor call and going
    // straight to the exception below.
    missingId: {
      id = R.id.iv_left_back;
      ImageButton ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.ll_square_put_away;
      LinearLayout llSquarePutAway = rootView.findViewById(id);
      if (llSquarePutAway == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // findViewById returns the view already typed as CustomViewPager; a view with this id but of
      // another type would throw ClassCastException at this assignment.
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.put_tx;
      TextView putTx = rootView.findViewById(id);
      if (putTx == null) {
        break missingId;
      }

      id = R.id.rl_preview_title;
      FrameLayout rlPreviewTitle = rootView.findViewById(id);
      if (rlPreviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_picture_title;
      TextView tvPictureTitle = rootView.findViewById(id);
      if (tvPictureTitle == null) {
        break missingId;
      }

      id = R.id.tv_square_away_arrow;
      ImageView tvSquareAwayArrow = rootView.findViewById(id);
      if (tvSquareAwayArrow == null) {
        break missingId;
      }

      // tvSquareComment and tvSquareLike share the RTextView type but are checked separately, so
      // either one missing is reported under its own id.
      id = R.id.tv_square_comment;
      RTextView tvSquareComment = rootView.findViewById(id);
      if (tvSquareComment == null) {
        break missingId;
      }

      id = R.id.tv_square_content;
      TextView tvSquareContent = rootView.findViewById(id);
      if (tvSquareContent == null) {
        break missingId;
      }

      id = R.id.tv_square_like;
      RTextView tvSquareLike = rootView.findViewById(id);
      if (tvSquareLike == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a FrameLayout throws ClassCastException
      // here rather than the missing-view error.
      return new ActivitySquareImagePreviewBinding((FrameLayout) rootView, ivLeftBack,
          llSquarePutAway, viewPager, putTx, rlPreviewTitle, toolbar, tvPictureTitle,
          tvSquareAwayArrow, tvSquareComment, tvSquareContent, tvSquareLike);
    }
    // Lookup order decides which id is named; for example, if put_tx and toolbar are both missing,
    // the message names put_tx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
