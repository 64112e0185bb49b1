/*
 * Wraps the room_reycler_item_setup layout, whose root is itself a RecyclerView. inflate creates
 * the layout and passes that root to bind, which checks and casts this single view instead of
 * searching for children.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

import java.util.Objects;

public final class RoomReyclerItemSetupBinding implements ViewBinding {

  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvRoomGiftItemGroup;

  private RoomReyclerItemSetupBinding(@NonNull RecyclerView recyclerView, @NonNull RecyclerView rvRoomGiftItemGroup) {
    this.rootView = recyclerView;
    this.rvRoomGiftItemGroup = rvRoomGiftItemGroup;
  }

  @NonNull
  public static RoomReyclerItemSetupBinding bind(@NonNull View view) {
    // No child lookup happens, so a null view is the only absence checked; it raises
    // NullPointerException with the message rootView. A root of another type fails at the cast
    // below.
    Objects.requireNonNull(view, "rootView");
    RecyclerView recyclerView = (RecyclerView) view;
    // The same RecyclerView fills both rootView and rvRoomGiftItemGroup, so the two fields refer
    // to one object.
    return new RoomReyclerItemSetupBinding(recyclerView, recyclerView);
  }

  @NonNull
  public static RoomReyclerItemSetupBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public RecyclerView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RoomReyclerItemSetupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.room_reycler_item_setup, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }
}
