/*
 * Binds the activity_select_tag layout under a ConstraintLayout root: a back icon, a FrameLayout
 * title bar, a RecyclerView of tags and three TextViews for continue, selected count and title.
 * bind looks up all six ids in a fixed order, and the first missing one ends the search and is
 * reported by its resource name. inflate only creates the tree and, when asked, attaches it before
 * calling bind.
 */
package com.lordefen.common.databinding;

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

import com.lordefen.common.R;

public final class ActivitySelectTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView selectNumText;

  @NonNull
  public final TextView titleText;

  private ActivitySelectTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeftBack,
      @NonNull FrameLayout llTitleBar, @NonNull RecyclerView mRecycler, @NonNull TextView tvContinue,
      @NonNull TextView tvSelectNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backIcon = ivLeftBack;
    this.titleBarLayout = llTitleBar;
    this.tagRecycler = mRecycler;
    this.continueText = tvContinue;
    this.selectNumText = tvSelectNum;
    this.titleText = tvTitle;
  }

  @NonNull
  public static ActivitySelectTagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Six lookups run in order with id reassigned before each one. If tv_continue is absent, the
    // back icon, title bar and recycler were found, id equals R.id.tv_continue, the message names
    // it, and tv_select_num and tv_title are never searched.
    missingId: {
      id = R.id.iv_left_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      // The found view is cast to FrameLayout on assignment, so a view with this id of another
      // type throws ClassCastException rather than reaching the missing-id path.
      FrameLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView tagRecycler = rootView.findViewById(id);
      if (tagRecycler == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView continueText = rootView.findViewById(id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView selectNumText = rootView.findViewById(id);
      if (selectNumText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivitySelectTagBinding((ConstraintLayout) rootView, backIcon, titleBarLayout,
          tagRecycler, continueText, selectNumText, titleText);
    }
    // Reached only through a break, so id holds the one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when non-null, only supplies layout params unless
    // attachToParent asks for the explicit add.
    View root = inflater.inflate(R.layout.activity_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
