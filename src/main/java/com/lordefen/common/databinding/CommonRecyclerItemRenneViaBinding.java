/*
 * Wraps a layout, inflated from R.layout.common_recycler_item_big_face, whose LinearLayout root
 * holds an ImageView under R.id.imageView and a TextView under R.id.tv_gift_name. inflate creates
 * the tree, and bind checks for both children before building the holder. getRoot returns the root
 * view passed to bind.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class CommonRecyclerItemRenneViaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  private CommonRecyclerItemRenneViaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvGiftName) {
    this.a = rootView;
    this.b = imageView;
    this.c = tvGiftName;
  }

  @NonNull
  public static CommonRecyclerItemRenneViaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If R.id.imageView is missing, bind reports that id and never looks for tv_gift_name.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }
      // No field is null in a constructed instance, so callers can use b and c without null
      // checks.
      return new CommonRecyclerItemRenneViaBinding((LinearLayout) rootView, imageView,
          tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonRecyclerItemRenneViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static CommonRecyclerItemRenneViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root's layout_width and
    // layout_height become LayoutParams. The view is added only if attachToParent is true, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.common_recycler_item_big_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
