/*
 * Binds item_personal_info, whose root is itself a ChildRecyclerview, so no child views are looked
 * up. Both the private root and the public contentRecycler refer to that same root, which comes
 * either from inflate or from the caller of bind.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.ChildRecyclerview;
import com.lordefen.me.R;

public final class ItemPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ChildRecyclerview rootRecycler;

  @NonNull
  public final ChildRecyclerview contentRecycler;

  private ItemPersonalInfoBinding(@NonNull ChildRecyclerview rootView,
      @NonNull ChildRecyclerview mRecycler) {
    this.rootRecycler = rootView;
    this.contentRecycler = mRecycler;
  }

  @Override
  @NonNull
  public ChildRecyclerview getRoot() {
    return rootRecycler;
  }

  @NonNull
  public static ItemPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInfoBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the missing-ID path, since no child IDs are resolved. A
    // null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a ChildRecyclerview. The same object is
    // then passed for both constructor arguments.
    ChildRecyclerview recyclerview = (ChildRecyclerview) rootView;

    return new ItemPersonalInfoBinding((ChildRecyclerview) rootView, recyclerview);
  }
}
