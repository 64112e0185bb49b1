/*
 * Binds the layout_radio_item layout, a FrameLayout root with a background image and two text
 * views, into typed fields. The inflate overloads create the view and pass it to bind. bind looks
 * up the three children by id and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class LayoutRadioItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RImageView radioBgImage;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView hotNumText;

  /**
   * Maps by position. The two TextView parameters share a type, so swapping channel name and hot
   * number in bind would compile but give each field the other view.
   */
  private LayoutRadioItemBinding(@NonNull FrameLayout rootView,
      @NonNull RImageView ivRadioBg, @NonNull TextView tvChannelName,
      @NonNull TextView tvHotNum) {
    this.rootView = rootView;
    this.radioBgImage = ivRadioBg;
    this.channelNameText = tvChannelName;
    this.hotNumText = tvHotNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * after inflating.
   */
  @NonNull
  public static LayoutRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id always holds the id of the lookup in progress, so a break reports that view. For example,
    // an absent tv_channel_name stops the block before tv_hot_num is searched.
    missingId: {
      id = R.id.iv_radio_bg;
      RImageView radioBgImage = rootView.findViewById(id);
      if (radioBgImage == null) {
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

      // This cast throws ClassCastException if the root is not a FrameLayout. It runs only after
      // all three children were found.
      return new LayoutRadioItemBinding((FrameLayout) rootView, radioBgImage, channelNameText,
          hotNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
