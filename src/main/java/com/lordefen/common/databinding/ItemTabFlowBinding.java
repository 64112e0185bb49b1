/*
 * Binds the item_tab_flow layout, whose root is an RFrameLayout, to a holder for its single text
 * view. inflate builds the view tree and hands it to bind, which throws if the text view is
 * absent.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ItemTabFlowBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final TextView tvFlow;

  private ItemTabFlowBinding(@NonNull RFrameLayout rootView, @NonNull TextView tvFlow) {
    this.rootView = rootView;
    this.tvFlow = tvFlow;
  }

  @NonNull
  public static ItemTabFlowBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the throw. The throw reads the ID's
    // full resource name, such as package:id/tv_flow.
    missingId: {
      id = R.id.tv_flow;
      TextView tvFlow = (TextView) rootView.findViewById(id);
      if (tvFlow == null) {
        break missingId;
      }

      return new ItemTabFlowBinding((RFrameLayout) rootView, tvFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTabFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false makes the inflater return the layout's own root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.item_tab_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
