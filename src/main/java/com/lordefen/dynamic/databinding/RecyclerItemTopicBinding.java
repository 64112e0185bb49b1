/*
 * Inflates or wraps recycler_item_topic, a FrameLayout root holding an RTextView exposed as
 * selectState, a TextView exposed as name and a second RTextView exposed as value. Both inflate
 * overloads delegate to bind. bind checks tv_select_state, tv_topic_name and tv_topic_value in
 * that order, and throws NullPointerException with the first missing id's resource name.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RTextView;

public final class RecyclerItemTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RTextView selectState;

  @NonNull
  public final RTextView value;

  /**
   * selectState and value are both RTextView, so exchanging them at a call site would still
   * compile but would attach each field to the other view; bind keeps this exact order.
   */
  private RecyclerItemTopicBinding(@NonNull FrameLayout rootView,
      @NonNull RTextView tvSelectState, @NonNull TextView tvTopicName,
      @NonNull RTextView tvTopicValue) {
    this.rootView = rootView;
    this.selectState = tvSelectState;
    this.name = tvTopicName;
    this.value = tvTopicValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated FrameLayout itself. Adding it to parent
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTopicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // If tv_select_state and tv_topic_name resolve but tv_topic_value does not, id holds
    // tv_topic_value when the block is left, and that is the name reported.
    missingId: {
      id = R.id.tv_select_state;
      RTextView selectState = rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_topic_value;
      RTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new RecyclerItemTopicBinding((FrameLayout) rootView, selectState, name, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
