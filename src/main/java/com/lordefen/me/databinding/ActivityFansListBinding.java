/*
 * Binds the activity_fans_list layout, whose ConstraintLayout root holds an RConstraintLayout, a
 * LinearLayout, an RLinearLayout, a RecyclerView, a BadgeLevelView, an ImageView, six text views,
 * two plain Views and an included title bar. bind looks up all fifteen children by id in a fixed
 * order. It throws a NullPointerException naming the first id not found, and only then passes the
 * views to the private constructor. Both inflate overloads finish by calling bind on the inflated
 * root. The title is held as a nested ViewTitleBarBinding; every other field is the found view
 * itself.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.me.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityFansListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout editLayout;

  @NonNull
  public final TextView editFansText;

  @NonNull
  public final ImageView fanBadgeIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RLinearLayout listLayout;

  /**
   * Found under the id mRecycler, not rv_base_list as in the other list bindings of this package.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final BadgeLevelView previewBadgeLevelView;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView fanBadgeText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final RTextView fansCreateButton;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView fansText;

  /**
   * Typed as plain View, so any view class under view_bottom_line is accepted; only its absence
   * fails bind.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View verticalLineView;

  /**
   * The parameter order must match the call in bind. There are five TextView parameters and two
   * View parameters, so swapping two of the same type would compile and bind fields to the wrong
   * views.
   */
  private ActivityFansListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clEdit, @NonNull TextView editFans, @NonNull ImageView ivFanBadge,
      @NonNull LinearLayout llEmpty, @NonNull RLinearLayout llList, @NonNull RecyclerView mRecycler,
      @NonNull BadgeLevelView previewBadgeLevel, @NonNull ViewTitleBarBinding title,
      @NonNull TextView tvFanBadge, @NonNull TextView txFansCount, @NonNull RTextView txFansCreate,
      @NonNull TextView txtBadge, @NonNull TextView txtFans, @NonNull View viewBottomLine, @NonNull View viewVLine) {
    this.rootView = rootView;
    this.editLayout = clEdit;
    this.editFansText = editFans;
    this.fanBadgeIcon = ivFanBadge;
    this.emptyLayout = llEmpty;
    this.listLayout = llList;
    this.listRecycler = mRecycler;
    this.previewBadgeLevelView = previewBadgeLevel;
    this.titleBar = title;
    this.fanBadgeText = tvFanBadge;
    this.fansCountText = txFansCount;
    this.fansCreateButton = txFansCreate;
    this.badgeText = txtBadge;
    this.fansText = txtFans;
    this.bottomLineView = viewBottomLine;
    this.verticalLineView = viewVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cl_edit;
      RConstraintLayout clEdit = rootView.findViewById(id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.edit_fans;
      // The typed assignment casts the found view, so a view under edit_fans that is not a
      // TextView throws ClassCastException instead of the missing-view error.
      TextView editFans = rootView.findViewById(id);
      if (editFans == null) {
        break missingId;
      }

      id = R.id.iv_fan_badge;
      ImageView ivFanBadge = rootView.findViewById(id);
      if (ivFanBadge == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_list;
      RLinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.preview_badge_level;
      BadgeLevelView previewBadgeLevel = rootView.findViewById(id);
      if (previewBadgeLevel == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Reached only when the title view exists; the nested binding built here, not the raw view,
      // goes to the constructor.
      ViewTitleBarBinding binding_title = ViewTitleBarBinding.bind(title);

      id = R.id.tv_fan_badge;
      TextView tvFanBadge = rootView.findViewById(id);
      if (tvFanBadge == null) {
        break missingId;
      }

      id = R.id.tx_fans_count;
      TextView txFansCount = rootView.findViewById(id);
      if (txFansCount == null) {
        break missingId;
      }

      id = R.id.tx_fans_create;
      RTextView txFansCreate = rootView.findViewById(id);
      if (txFansCreate == null) {
        break missingId;
      }

      // R.id.txt_Badge is a distinct Java identifier from R.id.txt_badge, so the capital letter
      // must match the layout id.
      id = R.id.txt_Badge;
      TextView txtBadge = rootView.findViewById(id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txt_fans;
      TextView txtFans = rootView.findViewById(id);
      if (txtFans == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_v_line;
      View viewVLine = rootView.findViewById(id);
      if (viewVLine == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups succeed, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityFansListBinding((ConstraintLayout) rootView, clEdit, editFans, ivFanBadge,
          llEmpty, llList, mRecycler, previewBadgeLevel, binding_title, tvFanBadge, txFansCount,
          txFansCreate, txtBadge, txtFans, viewBottomLine, viewVLine);
    }
    // The message ends with the full resource name, e.g. "com.lordefen.me:id/view_v_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
