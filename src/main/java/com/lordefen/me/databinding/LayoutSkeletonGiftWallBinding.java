/*
 * Binds R.layout.layout_skeleton_gift_wall, a LinearLayout root with one required TextView exposed
 * as tvItemGiftNum. inflate builds the tree and optionally attaches it, then calls bind. bind
 * checks that single child directly and throws with its resource name when it is absent.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class LayoutSkeletonGiftWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemGiftNum;

  private LayoutSkeletonGiftWallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemGiftNum) {
    this.rootView = rootView;
    this.tvItemGiftNum = tvItemGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes root the layout's own root; addView below attaches it
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_skeleton_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonGiftWallBinding bind(@NonNull View rootView) {
    int id = R.id.tv_item_gift_num;
    TextView tvItemGiftNum = rootView.findViewById(id);
    if (tvItemGiftNum == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the child was found; the root must be a LinearLayout for the cast to
    // succeed.
    return new LayoutSkeletonGiftWallBinding((LinearLayout) rootView, tvItemGiftNum);
  }
}
