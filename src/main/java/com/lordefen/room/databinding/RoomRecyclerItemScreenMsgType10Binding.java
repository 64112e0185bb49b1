/*
 * Gives typed access to the views of layout room_recycler_item_screen_msg_type10. Both inflate
 * methods build the view tree and pass its root to bind. bind casts the root, finds the one
 * required child, and throws if that child is absent.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomRecyclerItemScreenMsgType10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind reuses the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView itemContent;

  private RoomRecyclerItemScreenMsgType10Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView itemContent) {
    this.rootView = rootView;
    this.container = container;
    this.itemContent = itemContent;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout params;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType10Binding bind(@NonNull View rootView) {

    // A root that is not a LinearLayout throws ClassCastException here, before any child is
    // checked.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.item_content;
    TextView itemContent = rootView.findViewById(id);
    // Fails fast with the resource name rather than returning a binding with a null field.
    if (itemContent == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    return new RoomRecyclerItemScreenMsgType10Binding((LinearLayout) rootView, container, itemContent);
  }
}
