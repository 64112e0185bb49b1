/*
 * Binds the seat controller layout, a FrameLayout root holding an inner FrameLayout, a seat
 * ImageView and a location TextView. Each inflate overload builds the view tree and hands it to
 * bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomSeatControllerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSpeaker;

  @NonNull
  public final ImageView ivRoomSeat;

  @NonNull
  public final TextView tvSpeakerLocation;

  private RoomSeatControllerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSpeaker, @NonNull ImageView ivRoomSeat,
      @NonNull TextView tvSpeakerLocation) {
    this.rootView = rootView;
    this.flSpeaker = flSpeaker;
    this.ivRoomSeat = ivRoomSeat;
    this.tvSpeakerLocation = tvSpeakerLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSeatControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSeatControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done separately so the root
    // stays the layout's own root. Passing attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.room_seat_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSeatControllerViewBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the lookup that returned null. For example, it is R.id.iv_room_seat
    // when fl_speaker exists but the image does not, and tv_speaker_location is then never
    // searched.
    missingId: {
      id = R.id.fl_speaker;
      FrameLayout flSpeaker = (FrameLayout) rootView.findViewById(id);
      if (flSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_room_seat;
      ImageView ivRoomSeat = (ImageView) rootView.findViewById(id);
      if (ivRoomSeat == null) {
        break missingId;
      }

      id = R.id.tv_speaker_location;
      TextView tvSpeakerLocation = (TextView) rootView.findViewById(id);
      if (tvSpeakerLocation == null) {
        break missingId;
      }

      return new RoomSeatControllerViewBinding((FrameLayout) rootView, flSpeaker, ivRoomSeat,
          tvSpeakerLocation);
    }
    // Reports the failing view by its resource name rather than its raw integer, so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
