/*
 * Binds the fragment_level_info layout to typed final fields: a LinearLayout root, two
 * RFrameLayouts, a ProgressBar, a SmartRefreshLayout, a RecyclerView, an ImageView, seven
 * TextViews and a nested ViewTitleBarBinding for the view under R.id.title. Both inflate overloads
 * build the view tree and pass it to bind. bind checks fourteen ids in a fixed order and throws on
 * the first one absent, so an instance exists only when every view was found. Fields are assigned
 * once in the private constructor, tying each binding to the view tree it was built from.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.me.R;
import com.ruffian.library.widget.RFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLevelInfoBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns the same LinearLayout
   * that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RFrameLayout llLevelInfo;

  @NonNull
  public final ProgressBar progressBarLevel;

  @NonNull
  public final SmartRefreshLayout refreshLevel;

  @NonNull
  public final RFrameLayout rlProgressTotal;

  @NonNull
  public final RecyclerView rvLevelInfo;

  /**
   * A binding object, not a view: it wraps the view found under R.id.title, and that layout's
   * children are reached through it.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final ImageView tvLevelIcon;

  @NonNull
  public final TextView tvLevelNextLevel;

  @NonNull
  public final TextView tvLevelRules3;

  @NonNull
  public final TextView tvLevelRulesOne;

  @NonNull
  public final TextView tvLevelRulesTwo;

  @NonNull
  public final TextView tvPopLevelLevel;

  @NonNull
  public final TextView tvPopLevelTitle;

  @NonNull
  public final TextView tvPopLevelTotal;

  private FragmentLevelInfoBinding(@NonNull LinearLayout rootView, @NonNull RFrameLayout llLevelInfo,
      @NonNull ProgressBar progressBarLevel, @NonNull SmartRefreshLayout refreshLevel,
      @NonNull RFrameLayout rlProgressTotal, @NonNull RecyclerView rvLevelInfo,
      @NonNull ViewTitleBarBinding titleBar, @NonNull ImageView tvLevelIcon,
      @NonNull TextView tvLevelNextLevel, @NonNull TextView tvLevelRules3, @NonNull TextView tvLevelRulesOne,
      @NonNull TextView tvLevelRulesTwo, @NonNull TextView tvPopLevelLevel, @NonNull TextView tvPopLevelTitle,
      @NonNull TextView tvPopLevelTotal) {
    this.rootView = rootView;
    this.llLevelInfo = llLevelInfo;
    this.progressBarLevel = progressBarLevel;
    this.refreshLevel = refreshLevel;
    this.rlProgressTotal = rlProgressTotal;
    this.rvLevelInfo = rvLevelInfo;
    this.titleBar = titleBar;
    this.tvLevelIcon = tvLevelIcon;
    this.tvLevelNextLevel = tvLevelNextLevel;
    this.tvLevelRules3 = tvLevelRules3;
    this.tvLevelRulesOne = tvLevelRulesOne;
    this.tvLevelRulesTwo = tvLevelRulesTwo;
    this.tvPopLevelLevel = tvPopLevelLevel;
    this.tvPopLevelTitle = tvPopLevelTitle;
    this.tvPopLevelTotal = tvPopLevelTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the root is attached separately. That
    // way bind always gets the layout root itself rather than the parent the inflater would return
    // on attach.
    View root = inflater.inflate(R.layout.fragment_level_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelInfoBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after an early break id holds the first missing
    // view. A layout lacking several views reports only the earliest in this order.
    int id;
    missingId: {
      id = R.id.ll_level_info;
      RFrameLayout llLevelInfo = rootView.findViewById(id);
      if (llLevelInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar_level;
      ProgressBar progressBarLevel = rootView.findViewById(id);
      if (progressBarLevel == null) {
        break missingId;
      }

      id = R.id.refresh_level;
      SmartRefreshLayout refreshLevel = rootView.findViewById(id);
      if (refreshLevel == null) {
        break missingId;
      }

      id = R.id.rl_progress_total;
      RFrameLayout rlProgressTotal = rootView.findViewById(id);
      if (rlProgressTotal == null) {
        break missingId;
      }

      id = R.id.rv_level_info;
      RecyclerView rvLevelInfo = rootView.findViewById(id);
      if (rvLevelInfo == null) {
        break missingId;
      }

      // The title bar is looked up as a plain View and then wrapped, so the field type differs
      // from the looked-up type.
      id = R.id.title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups, so it has already run even if a later
      // id is missing and bind throws.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_level_icon;
      ImageView tvLevelIcon = rootView.findViewById(id);
      if (tvLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_level_next_level;
      TextView tvLevelNextLevel = rootView.findViewById(id);
      if (tvLevelNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_rules_3;
      TextView tvLevelRules3 = rootView.findViewById(id);
      if (tvLevelRules3 == null) {
        break missingId;
      }

      id = R.id.tv_level_rules_one;
      TextView tvLevelRulesOne = rootView.findViewById(id);
      if (tvLevelRulesOne == null) {
        break missingId;
      }

      id = R.id.tv_level_rules_two;
      TextView tvLevelRulesTwo = rootView.findViewById(id);
      if (tvLevelRulesTwo == null) {
        break missingId;
      }

      id = R.id.tv_pop_level_level;
      TextView tvPopLevelLevel = rootView.findViewById(id);
      if (tvPopLevelLevel == null) {
        break missingId;
      }

      id = R.id.tv_pop_level_title;
      TextView tvPopLevelTitle = rootView.findViewById(id);
      if (tvPopLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_level_total;
      TextView tvPopLevelTotal = rootView.findViewById(id);
      if (tvPopLevelTotal == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new FragmentLevelInfoBinding((LinearLayout) rootView, llLevelInfo, progressBarLevel,
          refreshLevel, rlProgressTotal, rvLevelInfo, binding_titleBar, tvLevelIcon,
          tvLevelNextLevel, tvLevelRules3, tvLevelRulesOne, tvLevelRulesTwo, tvPopLevelLevel,
          tvPopLevelTitle, tvPopLevelTotal);
    }
    // Turns the stored numeric id into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
