/*
 * Inflates or wraps recycler_item_topic_normal, an RLinearLayout root holding an ImageView exposed
 * as deleteIcon and a TextView exposed as name. Both inflate overloads funnel into bind. bind
 * resolves iv_topic_delete, then tv_topic_name, and constructs the binding only when both are
 * present.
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

public final class RecyclerItemTopicNormalBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView name;

  private RecyclerItemTopicNormalBinding(@NonNull RLinearLayout rootView,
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
  public static RecyclerItemTopicNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTopicNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the item root instead of parent, while parent
    // still provides layout params. The later addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.recycler_item_topic_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTopicNormalBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Breaking out leaves id at the failed lookup. If iv_topic_delete is found but tv_topic_name
    // is not, the exception names tv_topic_name.
    missingId: {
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

      // The root must be an RLinearLayout, otherwise this cast throws ClassCastException.
      return new RecyclerItemTopicNormalBinding((RLinearLayout) rootView, deleteIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
