/*
 * Binds recycl_item_ban_sheet, whose root is a single RTextView with no children looked up by id.
 * bind therefore only checks and casts the view it is given. The binding's root and its
 * banNameText field are the same object.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RTextView;

import java.util.Objects;

public final class RecyclItemBanSheetBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView banNameText;

  private RecyclItemBanSheetBinding(@NonNull RTextView rootView, @NonNull RTextView tvBanName) {
    this.rootView = rootView;
    this.banNameText = tvBanName;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclItemBanSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclItemBanSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The row is attached by addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycl_item_ban_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclItemBanSheetBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView. Unlike the other bind
    // methods, there is no id to report.
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the ban name text.
    RTextView banNameText = (RTextView) rootView;

    // The same view is passed twice. A root that is not an RTextView has already thrown
    // ClassCastException at the cast above.
    return new RecyclItemBanSheetBinding((RTextView) rootView, banNameText);
  }
}
