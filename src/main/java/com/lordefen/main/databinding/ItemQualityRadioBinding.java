/*
 * Binds the item_quality_radio layout, a FrameLayout root with an RImageView and two TextViews, to
 * typed fields. inflate builds the tree and calls bind, which looks up the three children by id in
 * turn. If one is not found, bind throws a NullPointerException naming the first missing id.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RImageView;

public final class ItemQualityRadioBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RImageView radioBg;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView hotNumText;

  private ItemQualityRadioBinding(@NonNull FrameLayout rootView, @NonNull RImageView radioBg,
      @NonNull TextView channelNameText, @NonNull TextView hotNumText) {
    this.root = rootView;
    this.radioBg = radioBg;
    this.channelNameText = channelNameText;
    this.hotNumText = hotNumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the view is left detached and its layout params are not generated
   * for any container.
   */
  @NonNull
  public static ItemQualityRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_quality_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityRadioBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // If iv_radio_bg is absent, the later ids are not looked up, so the message names this id
      // even when others are missing too.
      id = R.id.iv_radio_bg;
      RImageView radioBg = rootView.findViewById(id);
      if (radioBg == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView channelNameText = rootView.findViewById(id);
      if (channelNameText == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      TextView hotNumText = rootView.findViewById(id);
      if (hotNumText == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes last, after all three children have been found.
      return new ItemQualityRadioBinding((FrameLayout) rootView, radioBg, channelNameText,
          hotNumText);
    }
    // The message carries the full resource name of the failing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
