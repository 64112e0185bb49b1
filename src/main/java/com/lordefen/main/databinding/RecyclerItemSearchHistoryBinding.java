/*
 * Binds R.layout.recycler_item_search_history, whose root is an RTextView exposed both through
 * getRoot() and as historyNameText.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RTextView;

public final class RecyclerItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView historyNameText;

  private RecyclerItemSearchHistoryBinding(@NonNull RTextView rootView,
      @NonNull RTextView historyNameText) {
    this.rootView = rootView;
    this.historyNameText = historyNameText;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.recycler_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSearchHistoryBinding bind(@NonNull View rootView) {
    // With no findViewById call there is no missing-id path, so the only checks are this explicit
    // null test and the cast below, which throws ClassCastException if the root is not an
    // RTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RTextView historyNameText = (RTextView) rootView;

    return new RecyclerItemSearchHistoryBinding((RTextView) rootView, historyNameText);
  }
}
