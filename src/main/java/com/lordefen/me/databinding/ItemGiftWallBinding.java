/*
 * Binds item_gift_wall, whose root is itself a ChildRecyclerview with no child lookups. rootView
 * and recyclerView therefore always refer to the same object. bind cannot report a missing view;
 * it fails only on a null or wrongly typed root.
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

public final class ItemGiftWallBinding implements ViewBinding {
  @NonNull
  private final ChildRecyclerview rootView;

  @NonNull
  public final ChildRecyclerview recyclerView;

  private ItemGiftWallBinding(@NonNull ChildRecyclerview rootView,
      @NonNull ChildRecyclerview mRecycler) {
    this.rootView = rootView;
    this.recyclerView = mRecycler;
  }

  @Override
  @NonNull
  public ChildRecyclerview getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message "rootView" instead of failing
    // later inside the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's top element is not a ChildRecyclerview, this cast throws ClassCastException.
    ChildRecyclerview mRecycler = (ChildRecyclerview) rootView;

    return new ItemGiftWallBinding((ChildRecyclerview) rootView, mRecycler);
  }
}
