/*
 * Inflates or wraps recycler_item_topic_dynamic, an RLinearLayout root with a single TextView
 * exposed as name. Both inflate overloads delegate to bind. bind finds the TextView by
 * tv_topic_name and throws NullPointerException carrying that id's resource name when it is
 * missing.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RLinearLayout;

public final class RecyclerItemTopicDynamicBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView name;

  private RecyclerItemTopicDynamicBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.name = tvTopicName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTopicDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTopicDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; false makes the call return the inflated root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_item_topic_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTopicDynamicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_topic_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be an RLinearLayout for this cast; any other layout type throws
      // ClassCastException.
      return new RecyclerItemTopicDynamicBinding((RLinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
