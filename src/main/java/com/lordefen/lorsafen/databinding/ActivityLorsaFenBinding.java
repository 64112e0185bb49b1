/*
 * Gives typed references to the views of the activity_voice_match layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up seven required children by id
 * and wraps them, with the root, in an immutable instance; it also accepts a tree inflated
 * elsewhere. A missing child makes bind throw rather than return a partial binding, so once an
 * instance exists every public field points at a view in that tree.
 */
package com.lordefen.lorsafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.MatchScanView;
import com.lordefen.lorsafen.R;

public final class ActivityLorsaFenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final FrameLayout llTitleBar;

  @NonNull
  public final MatchScanView matchScanView;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayUserRemainNum;

  /**
   * Private, so bind is the only way to get an instance and its lookups always run first.
   */
  private ActivityLorsaFenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeftBack,
      @NonNull FrameLayout llTitleBar, @NonNull MatchScanView matchScanView, @NonNull TextView tvMatch,
      @NonNull TextView tvMatchCount, @NonNull TextView tvTitle, @NonNull TextView tvTodayUserRemainNum) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.llTitleBar = llTitleBar;
    this.matchScanView = matchScanView;
    this.tvMatch = tvMatch;
    this.tvMatchCount = tvMatchCount;
    this.tvTitle = tvTitle;
    this.tvTodayUserRemainNum = tvTodayUserRemainNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLorsaFenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLorsaFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root, while a non-null
    // parent still supplies matching layout params; attaching is then done by hand below. Passing
    // true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_voice_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLorsaFenBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so the error names the first missing view.
    int id;
    // Any break leaves this labeled block and lands on the throw below; the return at its end is
    // reached only when all seven lookups found a view.
    missingId: {
      id = R.id.iv_left_back;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      FrameLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.match_scan_view;
      MatchScanView matchScanView = rootView.findViewById(id);
      if (matchScanView == null) {
        break missingId;
      }

      id = R.id.tv_match;
      TextView tvMatch = rootView.findViewById(id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tv_match_count;
      TextView tvMatchCount = rootView.findViewById(id);
      if (tvMatchCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_todayUserRemainNum;
      TextView tvTodayUserRemainNum = rootView.findViewById(id);
      if (tvTodayUserRemainNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLorsaFenBinding((ConstraintLayout) rootView, ivLeftBack, llTitleBar,
          matchScanView, tvMatch, tvMatchCount, tvTitle, tvTodayUserRemainNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
