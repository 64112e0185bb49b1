/*
 * Inflates or wraps recycler_item_hot_topic: a LinearLayout root with a TextView exposed as name
 * and a plain View exposed as margin. Both inflate overloads delegate to bind. bind looks up
 * tv_topic_name, then view_margin, and throws NullPointerException naming the first id that is not
 * found.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;

public final class RecyclerItemHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View margin;

  @NonNull
  public final TextView name;

  /**
   * The constructor takes the name view before the margin view, even though the fields are
   * declared the other way round; bind passes them in this constructor order.
   */
  private RecyclerItemHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTopicName, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.name = tvTopicName;
    this.margin = viewMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, and parent is used only for layout
    // params. Attaching happens afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHotTopicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // When tv_topic_name resolves but view_margin does not, id is left at view_margin and the
    // message reports that resource name.
    missingId: {
      id = R.id.tv_topic_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View margin = rootView.findViewById(id);
      if (margin == null) {
        break missingId;
      }

      return new RecyclerItemHotTopicBinding((LinearLayout) rootView, name, margin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
