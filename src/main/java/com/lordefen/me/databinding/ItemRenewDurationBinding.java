/*
 * Binds item_renew_duration, whose root RFrameLayout doubles as the itemLayout field, alongside a
 * divider view and a duration TextView. bind resolves divider and then tv_duration, reports the
 * first missing one by resource name, and otherwise builds the binding.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ItemRenewDurationBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootLayout;

  /**
   * Kept as a plain View with no cast, so any view type is accepted under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RFrameLayout itemLayout;

  @NonNull
  public final TextView durationText;

  private ItemRenewDurationBinding(@NonNull RFrameLayout rootView, @NonNull View divider,
      @NonNull RFrameLayout item, @NonNull TextView tvDuration) {
    this.rootLayout = rootView;
    this.divider = divider;
    this.itemLayout = item;
    this.durationText = tvDuration;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRenewDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenewDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renew_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewDurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // item is the root itself, so itemLayout and getRoot return one object. A root that is not
      // an RFrameLayout throws ClassCastException.
      RFrameLayout item = (RFrameLayout) rootView;

      id = R.id.tv_duration;
      TextView durationText = (TextView) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      return new ItemRenewDurationBinding((RFrameLayout) rootView, divider, item, durationText);
    }
    // id still holds whichever of divider or tv_duration failed; for example, it is
    // R.id.tv_duration when the divider exists but the text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
