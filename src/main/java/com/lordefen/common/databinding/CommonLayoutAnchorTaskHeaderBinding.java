/*
 * Wraps a layout whose LinearLayout root holds ten required children: five TextViews, two
 * RLinearLayouts, a LinearLayout, a ProgressBar and an RFrameLayout. Callers reach it through
 * inflate or bind. bind looks each child up by id in a fixed order and passes all of them to the
 * private constructor, so an instance exists only when every child was found.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class CommonLayoutAnchorTaskHeaderBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot returns it, and it is the only field not looked up by id.
   */
  @NonNull
  private final LinearLayout a;

  /**
   * Fields b through k follow the constructor's parameter order. b is the view under
   * R.id.header_title, c the one under R.id.header_title_state, and so on alphabetically by id up
   * to k under R.id.tv_task_experience.
   */
  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final RLinearLayout d;

  @NonNull
  public final RLinearLayout e;

  @NonNull
  public final LinearLayout f;

  /**
   * g is the only ProgressBar and h the only RFrameLayout here, found under
   * R.id.progress_bar_level and R.id.rl_progress_total.
   */
  @NonNull
  public final ProgressBar g;

  @NonNull
  public final RFrameLayout h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  /**
   * Takes the views already checked by bind; the constructor itself does no null checks.
   */
  private CommonLayoutAnchorTaskHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle,
      @NonNull TextView headerTitleState, @NonNull RLinearLayout itemHeaderTaskExperience,
      @NonNull RLinearLayout itemHeaderTaskLevel, @NonNull LinearLayout llHeader,
      @NonNull ProgressBar progressBarLevel, @NonNull RFrameLayout rlProgressTotal,
      @NonNull TextView tvAnchorLevelGap, @NonNull TextView tvAnchorLevelTotal,
      @NonNull TextView tvTaskExperience) {
    this.a = rootView;
    this.b = headerTitle;
    this.c = headerTitleState;
    this.d = itemHeaderTaskExperience;
    this.e = itemHeaderTaskLevel;
    this.f = llHeader;
    this.g = progressBarLevel;
    this.h = rlProgressTotal;
    this.i = tvAnchorLevelGap;
    this.j = tvAnchorLevelTotal;
    this.k = tvTaskExperience;
  }

  @NonNull
  public static CommonLayoutAnchorTaskHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ten lookups run in field order. The first that returns null breaks out with id still set
    // to it, so later ids are not searched and only one missing view is reported even if several
    // are absent.
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }
      id = R.id.header_title_state;
      TextView headerTitleState = rootView.findViewById(id);
      if (headerTitleState == null) {
        break missingId;
      }
      id = R.id.item_header_task_experience;
      RLinearLayout itemHeaderTaskExperience = rootView.findViewById(id);
      if (itemHeaderTaskExperience == null) {
        break missingId;
      }
      id = R.id.item_header_task_level;
      RLinearLayout itemHeaderTaskLevel = rootView.findViewById(id);
      if (itemHeaderTaskLevel == null) {
        break missingId;
      }
      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      id = R.id.progress_bar_level;
      ProgressBar progressBarLevel = rootView.findViewById(id);
      if (progressBarLevel == null) {
        break missingId;
      }
      id = R.id.rl_progress_total;
      RFrameLayout rlProgressTotal = rootView.findViewById(id);
      if (rlProgressTotal == null) {
        break missingId;
      }
      id = R.id.tv_anchor_level_gap;
      TextView tvAnchorLevelGap = rootView.findViewById(id);
      if (tvAnchorLevelGap == null) {
        break missingId;
      }
      id = R.id.tv_anchor_level_total;
      TextView tvAnchorLevelTotal = rootView.findViewById(id);
      if (tvAnchorLevelTotal == null) {
        break missingId;
      }
      id = R.id.tv_task_experience;
      TextView tvTaskExperience = rootView.findViewById(id);
      if (tvTaskExperience == null) {
        break missingId;
      }
      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException only after all ten children were found.
      return new CommonLayoutAnchorTaskHeaderBinding((LinearLayout) rootView, headerTitle,
          headerTitleState, itemHeaderTaskExperience, itemHeaderTaskLevel, llHeader, progressBarLevel, rlProgressTotal, tvAnchorLevelGap, tvAnchorLevelTotal, tvTaskExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonLayoutAnchorTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static CommonLayoutAnchorTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.common_layout_anchor_task_header. bind requires every id above to exist
    // somewhere in that tree, so removing one from the layout makes every inflate call throw.
    View root = inflater.inflate(R.layout.common_layout_anchor_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
