/*
 * Inflates or wraps recycler_item_follow_topic, whose root is an RLinearLayout holding an
 * ImageView exposed as deleteIcon and a TextView exposed as name. Both inflate overloads funnel
 * into bind. bind resolves iv_topic_delete, then tv_topic_name, and builds the binding only after
 * both are found.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RLinearLayout;

public final class RecyclerItemFollowTopicBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView name;

  private RecyclerItemFollowTopicBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivTopicDelete, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.deleteIcon = ivTopicDelete;
    this.name = tvTopicName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFollowTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFollowTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root rather than parent, while parent
    // still supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_item_follow_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFollowTopicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // If this first lookup fails, the exception names iv_topic_delete, and tv_topic_name is
      // never checked.
      id = R.id.iv_topic_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be an RLinearLayout; a plain LinearLayout root would make this cast throw
      // ClassCastException.
      return new RecyclerItemFollowTopicBinding((RLinearLayout) rootView, deleteIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
