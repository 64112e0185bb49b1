/*
 * Binds the bottom_sheet_square layout, whose root is an RLinearLayout holding a cancel row, a
 * RecyclerView, an item-name TextView and a bottom divider view. bind finds each id in turn and
 * throws on the first one absent, naming it, so a returned binding has every field filled. inflate
 * creates the tree and feeds it to bind.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RLinearLayout;

public final class BottomSheetSquareBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final RecyclerView sheetRecycler;

  @NonNull
  public final TextView itemNameText;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  private BottomSheetSquareBinding(@NonNull RLinearLayout rootView, @NonNull LinearLayout llCancel,
      @NonNull RecyclerView rvBottomSheet, @NonNull TextView tvItemName,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.cancelLayout = llCancel;
    this.sheetRecycler = rvBottomSheet;
    this.itemNameText = tvItemName;
    this.bottomLine = viewBottomLine;
  }

  @NonNull
  public static BottomSheetSquareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; a break skips the rest and leaves id on the view that was
    // missing, e.g. R.id.rv_bottom_sheet if only ll_cancel was found.
    missingId: {
      id = R.id.ll_cancel;
      // Assigning to LinearLayout casts the result, so a view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.rv_bottom_sheet;
      RecyclerView sheetRecycler = rootView.findViewById(id);
      if (sheetRecycler == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView itemNameText = rootView.findViewById(id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root must be an RLinearLayout; another root type throws ClassCastException here.
      return new BottomSheetSquareBinding((RLinearLayout) rootView, cancelLayout, sheetRecycler,
          itemNameText, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is optional, but the explicit addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }
}
