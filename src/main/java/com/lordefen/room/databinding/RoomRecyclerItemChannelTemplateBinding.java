/*
 * Wraps the channel-template list item, an RFrameLayout root with an RImageView and a TextView, in
 * a typed binding. Callers inflate it through either inflate overload or bind an existing view.
 * Every path ends in bind, which finds both children by id before calling the private constructor,
 * so the fields are never null.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;

public final class RoomRecyclerItemChannelTemplateBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RImageView ivTemplate;

  @NonNull
  public final TextView tvTemplateName;

  private RoomRecyclerItemChannelTemplateBinding(@NonNull RFrameLayout rootView,
      @NonNull RImageView ivTemplate, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.ivTemplate = ivTemplate;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemChannelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemChannelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater. parent is therefore
    // still used for layout parameters even when not attaching, and attaching with a null parent
    // throws.
    View root = inflater.inflate(R.layout.room_recycler_item_channel_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemChannelTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_template;
      RImageView ivTemplate = rootView.findViewById(id);
      if (ivTemplate == null) {
        break missingId;
      }

      // Reached only when iv_template was found. If tv_template_name is missing, id now holds its
      // value and the error names it.
      id = R.id.tv_template_name;
      TextView tvTemplateName = rootView.findViewById(id);
      if (tvTemplateName == null) {
        break missingId;
      }

      return new RoomRecyclerItemChannelTemplateBinding((RFrameLayout) rootView, ivTemplate,
          tvTemplateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
