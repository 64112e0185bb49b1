/*
 * Holds typed references to the views of the item_soul_tag layout, so callers do not have to
 * repeat lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each child by ID and returns one holder, and it can also wrap a view inflated
 * elsewhere.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemSoulTagBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivAddTag;

  /**
   * This is the same object as rootView, because bind takes it from the root itself instead of
   * looking it up by ID.
   */
  @NonNull
  public final RLinearLayout llAddTag;

  @NonNull
  public final RTextView tvSoulTag;

  private ItemSoulTagBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivAddTag,
      @NonNull RLinearLayout llAddTag, @NonNull RTextView tvSoulTag) {
    this.rootView = rootView;
    this.ivAddTag = ivAddTag;
    this.llAddTag = llAddTag;
    this.tvSoulTag = tvSoulTag;
  }

  @NonNull
  public static ItemSoulTagBinding bind(@NonNull View rootView) {
    // This holds the ID currently being looked up. After a break it still names the view that was
    // missing: a missing tv_soul_tag leaves R.id.tv_soul_tag here for the error message.
    int id;
    missingId: {
      id = R.id.iv_add_tag;
      ImageView ivAddTag = (ImageView) rootView.findViewById(id);
      if (ivAddTag == null) {
        break missingId;
      }

      RLinearLayout llAddTag = (RLinearLayout) rootView;

      id = R.id.tv_soul_tag;
      RTextView tvSoulTag = (RTextView) rootView.findViewById(id);
      if (tvSoulTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not an RLinearLayout.
      return new ItemSoulTagBinding((RLinearLayout) rootView, ivAddTag, llAddTag, tvSoulTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSoulTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoulTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params for the root without attaching it. Any
    // attaching happens next through addView, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_soul_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
