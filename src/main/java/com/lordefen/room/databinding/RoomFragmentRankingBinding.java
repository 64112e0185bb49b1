/*
 * Binds the room_fragment_ranking layout, whose root is an RLinearLayout, to fields for two
 * LinearLayouts, a ProgressBar, a RecyclerView and a TabLayout. inflate produces the view tree and
 * always finishes in bind. bind resolves the five children by id in a fixed order. On the first
 * one not found, it throws NullPointerException naming that id.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.room.R;
import com.ruffian.library.widget.RLinearLayout;

/**
 * 排行榜页面
 */
public final class RoomFragmentRankingBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ProgressBar progressBarRanking;

  @NonNull
  public final RecyclerView rcyRanking;

  @NonNull
  public final TabLayout tlRanking;

  private RoomFragmentRankingBinding(@NonNull RLinearLayout rootView, @NonNull LinearLayout llData,
      @NonNull LinearLayout llNoData, @NonNull ProgressBar progressBarRanking,
      @NonNull RecyclerView rcyRanking, @NonNull TabLayout tlRanking) {
    this.rootView = rootView;
    this.llData = llData;
    this.llNoData = llNoData;
    this.progressBarRanking = progressBarRanking;
    this.rcyRanking = rcyRanking;
    this.tlRanking = tlRanking;
  }

  /**
   * Narrows ViewBinding's View return type to RLinearLayout, so callers get the subclass without
   * casting.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below attaches
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.room_fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this labelled block leaves id
    // pointing at the first missing view.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.progress_bar_ranking;
      ProgressBar progressBarRanking = rootView.findViewById(id);
      if (progressBarRanking == null) {
        break missingId;
      }

      id = R.id.rcy_ranking;
      RecyclerView rcyRanking = rootView.findViewById(id);
      if (rcyRanking == null) {
        break missingId;
      }

      id = R.id.tl_ranking;
      // The found view is cast to the Material Components TabLayout on assignment. A view of
      // another class under tl_ranking throws ClassCastException rather than the missing-id error.
      TabLayout tlRanking = rootView.findViewById(id);
      if (tlRanking == null) {
        break missingId;
      }

      // The root cast expects RLinearLayout. A root of any other class fails here with
      // ClassCastException, even after all five lookups passed.
      return new RoomFragmentRankingBinding((RLinearLayout) rootView, llData, llNoData,
          progressBarRanking, rcyRanking, tlRanking);
    }
    // The resource name of the failing id, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
