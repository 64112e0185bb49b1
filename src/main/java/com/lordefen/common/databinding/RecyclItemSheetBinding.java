/*
 * Wraps one item layout holding a name TextView and a plain View found under view_bottom_line.
 * Both inflate overloads end in bind, which finds the two children and throws NullPointerException
 * naming the first one absent.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class RecyclItemSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  /**
   * Typed as plain View, so any widget under view_bottom_line passes the lookup.
   */
  @NonNull
  public final View viewBottomLine;

  private RecyclItemSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemName,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation. When attachToParent is true, the addView
    // call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycl_item_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclItemSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout, even if both
      // children were found.
      return new RecyclItemSheetBinding((LinearLayout) rootView, tvItemName, viewBottomLine);
    }
    // If tv_item_name is found but view_bottom_line is not, id holds view_bottom_line, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
