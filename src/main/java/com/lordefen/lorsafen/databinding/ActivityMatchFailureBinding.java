/*
 * Binds the activity_match_failure layout, with nine required child views including a
 * RecyclerView, to final typed fields. The two inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each id, returns a complete instance when all exist and otherwise
 * throws naming the first absent id. Every field is set once in the private constructor and never
 * changes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.lorsafen.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityMatchFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallAnytime;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final FrameLayout llTitleBar;

  /**
   * Named recyclerView here but looked up under the mRecycler id in bind; the constructor
   * parameter keeps the id's name and is stored into this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCallAnytime;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvMatchTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * RTextView rather than TextView, so the tv_to_match view must be declared with that class in
   * the layout.
   */
  @NonNull
  public final RTextView tvToMatch;

  private ActivityMatchFailureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCallAnytime,
      @NonNull ImageView ivLeftBack, @NonNull FrameLayout llTitleBar, @NonNull RecyclerView mRecycler,
      @NonNull TextView tvCallAnytime, @NonNull TextView tvMatchCount, @NonNull TextView tvMatchTip,
      @NonNull TextView tvTitle, @NonNull RTextView tvToMatch) {
    this.rootView = rootView;
    this.ivCallAnytime = ivCallAnytime;
    this.ivLeftBack = ivLeftBack;
    this.llTitleBar = llTitleBar;
    this.recyclerView = mRecycler;
    this.tvCallAnytime = tvCallAnytime;
    this.tvMatchCount = tvMatchCount;
    this.tvMatchTip = tvMatchTip;
    this.tvTitle = tvTitle;
    this.tvToMatch = tvToMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the result is the layout root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_match_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchFailureBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_call_anytime;
      ImageView ivCallAnytime = rootView.findViewById(id);
      if (ivCallAnytime == null) {
        break missingId;
      }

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

      // Fourth lookup in sorted id order; a RecyclerView missing here is reported as mRecycler,
      // not under the field's name.
      id = R.id.mRecycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_call_anytime;
      TextView tvCallAnytime = rootView.findViewById(id);
      if (tvCallAnytime == null) {
        break missingId;
      }

      id = R.id.tv_match_count;
      TextView tvMatchCount = rootView.findViewById(id);
      if (tvMatchCount == null) {
        break missingId;
      }

      id = R.id.tv_match_tip;
      TextView tvMatchTip = rootView.findViewById(id);
      if (tvMatchTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_match;
      RTextView tvToMatch = rootView.findViewById(id);
      if (tvToMatch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast also requires a ConstraintLayout
      // root.
      return new ActivityMatchFailureBinding((ConstraintLayout) rootView, ivCallAnytime, ivLeftBack,
          llTitleBar, recyclerView, tvCallAnytime, tvMatchCount, tvMatchTip, tvTitle, tvToMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
