/*
 * Binds the dialog_fragment_online_friend layout, rooted at an RLinearLayout, to its RecyclerView,
 * SmartRefreshLayout, title TextView and bottom divider View. Either inflate overload inflates the
 * layout detached, optionally attaches it, and calls bind. bind looks up the four ids in order and
 * builds the binding only when all are found. Otherwise it throws with the first missing id's
 * resource name.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogFragmentOnlineFriendBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout, so getRoot returns that type and bind requires the inflated root to be
   * one.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final TextView tvOnlineTitle;

  @NonNull
  public final View viewBottomLine;

  private DialogFragmentOnlineFriendBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout srlLayout,
      @NonNull TextView tvOnlineTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.srlLayout = srlLayout;
    this.tvOnlineTitle = tvOnlineTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOnlineFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOnlineFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even though attachment is
    // done separately below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_online_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOnlineFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records id before searching, so leaving the block by break carries the id that
    // failed.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tv_online_title;
      TextView tvOnlineTitle = rootView.findViewById(id);
      if (tvOnlineTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Any View type is accepted for view_bottom_line.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not an RLinearLayout.
      return new DialogFragmentOnlineFriendBinding((RLinearLayout) rootView, recycleView, srlLayout,
          tvOnlineTitle, viewBottomLine);
    }
    // For example, with recycle_view and srl_layout found but tv_online_title absent, the message
    // names tv_online_title and view_bottom_line is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
