/*
 * Wraps a layout whose root is an RFrameLayout holding a ProgressBar under R.id.pb_suitability and
 * a TextView under R.id.tv_suitability. One bound field is not looked up: bind reuses the root
 * itself for it, so fields a and c refer to the same object. Inflation and the missing-view error
 * follow the same path as in the neighbouring bindings.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RFrameLayout;

public final class CommonLayoutSuitabilityViewBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout a;

  @NonNull
  public final ProgressBar b;

  /**
   * Always the same object as a, because bind passes rootView for both.
   */
  @NonNull
  public final RFrameLayout c;

  @NonNull
  public final TextView d;

  private CommonLayoutSuitabilityViewBinding(@NonNull RFrameLayout rootView,
      @NonNull ProgressBar pbSuitability, @NonNull RFrameLayout rlProgressTotal,
      @NonNull TextView tvSuitability) {
    this.a = rootView;
    this.b = pbSuitability;
    this.c = rlProgressTotal;
    this.d = tvSuitability;
  }

  @NonNull
  public static CommonLayoutSuitabilityViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pb_suitability;
      ProgressBar pbSuitability = rootView.findViewById(id);
      if (pbSuitability == null) {
        break missingId;
      }
      // This is a cast of the root rather than a lookup, so there is no null check, and id stays
      // at R.id.pb_suitability until the next line changes it. A root that is not an RFrameLayout
      // throws ClassCastException here, before tv_suitability is searched.
      RFrameLayout rlProgressTotal = (RFrameLayout) rootView;
      id = R.id.tv_suitability;
      TextView tvSuitability = rootView.findViewById(id);
      if (tvSuitability == null) {
        break missingId;
      }
      return new CommonLayoutSuitabilityViewBinding((RFrameLayout) rootView, pbSuitability,
          rlProgressTotal, tvSuitability);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonLayoutSuitabilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RFrameLayout getRoot() {
    return a;
  }

  @NonNull
  public static CommonLayoutSuitabilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_suitability_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
