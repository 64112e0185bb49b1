/*
 * Gives typed access to the views of the dialog_soul_conditions layout, whose root is a
 * FrameLayout: three image views, four text views and one plain view. inflate builds the layout
 * and hands it to bind, and bind can also be used on a view that is already inflated. bind finds
 * each of the eight views by id and throws NullPointerException naming the first one that is
 * absent, so a returned binding has every field set.
 */
package com.lordefen.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.meet.R;

public final class DialogSoulConditionsBinding implements ViewBinding {
  /**
   * bind casts the root it is given to FrameLayout, so the dialog layout must have a FrameLayout
   * as its top element.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and the next two tv-prefixed fields are bound as ImageView; bind's lookup assigns each
   * found view to that type, so a different view class at these ids fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvHasOnlyOnline;

  @NonNull
  public final ImageView tvHasOnlyOppositeSex;

  @NonNull
  public final ImageView tvHasShowLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvRecommendedSettings;

  @NonNull
  public final TextView tvSex;

  /**
   * Typed as plain View, so any view class at v_line is accepted.
   */
  @NonNull
  public final View vLine;

  private DialogSoulConditionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tvHasOnlyOnline, @NonNull ImageView tvHasOnlyOppositeSex,
      @NonNull ImageView tvHasShowLocation, @NonNull TextView tvLocation,
      @NonNull TextView tvOnline, @NonNull TextView tvRecommendedSettings,
      @NonNull TextView tvSex, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvHasOnlyOnline = tvHasOnlyOnline;
    this.tvHasOnlyOppositeSex = tvHasOnlyOppositeSex;
    this.tvHasShowLocation = tvHasShowLocation;
    this.tvLocation = tvLocation;
    this.tvOnline = tvOnline;
    this.tvRecommendedSettings = tvRecommendedSettings;
    this.tvSex = tvSex;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoulConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoulConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, which keeps the
    // returned root the inflated layout instead of the parent.
    View root = inflater.inflate(R.layout.dialog_soul_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoulConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups fixes which id the exception reports when several are missing;
      // with tv_sex and v_line both absent, tv_sex is named because it is checked first.
      id = R.id.tv_hasOnlyOnline;
      ImageView tvHasOnlyOnline = rootView.findViewById(id);
      if (tvHasOnlyOnline == null) {
        break missingId;
      }

      id = R.id.tv_hasOnlyOppositeSex;
      ImageView tvHasOnlyOppositeSex = rootView.findViewById(id);
      if (tvHasOnlyOppositeSex == null) {
        break missingId;
      }

      id = R.id.tv_hasShowLocation;
      ImageView tvHasShowLocation = rootView.findViewById(id);
      if (tvHasShowLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_recommended_settings;
      TextView tvRecommendedSettings = rootView.findViewById(id);
      if (tvRecommendedSettings == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogSoulConditionsBinding((FrameLayout) rootView, tvHasOnlyOnline,
          tvHasOnlyOppositeSex, tvHasShowLocation, tvLocation, tvOnline, tvRecommendedSettings,
          tvSex, vLine);
    }
    // Reached only after a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
