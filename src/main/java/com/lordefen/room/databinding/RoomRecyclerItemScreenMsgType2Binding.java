/*
 * Gives typed access to layout room_recycler_item_screen_msg_type2, a LinearLayout root holding
 * one required TextView. inflate creates the tree and hands its root to bind. bind finds the text
 * view, throws if it is absent, and wraps both views in a holder with final fields.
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

public final class RoomRecyclerItemScreenMsgType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemActivitySysMessage;

  /**
   * Alias of the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout llGroupMsg2;

  private RoomRecyclerItemScreenMsgType2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView itemActivitySysMessage, @NonNull LinearLayout llGroupMsg2) {
    this.rootView = rootView;
    this.itemActivitySysMessage = itemActivitySysMessage;
    this.llGroupMsg2 = llGroupMsg2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the view given to bind, the same object as llGroupMsg2.
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below runs only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType2Binding bind(@NonNull View rootView) {

    // The child is checked before the root is cast, so a missing item_activity_sys_message reports
    // as NullPointerException even for a non-LinearLayout root.
    int id = R.id.item_activity_sys_message;
    TextView itemActivitySysMessage = rootView.findViewById(id);
    if (itemActivitySysMessage == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    LinearLayout llGroupMsg2 = (LinearLayout) rootView;

    return new RoomRecyclerItemScreenMsgType2Binding((LinearLayout) rootView, itemActivitySysMessage, llGroupMsg2);
  }
}
