/*
 * Binds the room_seat_chart_private layout, a ConstraintLayout root, to six SeatControllerView
 * fields, fl_speaker_1 through fl_speaker_6; numbering starts at 1 and no fl_speaker_0 is looked
 * up here. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * seats in index order and throws an exception naming the first absent ID. All six seats must be
 * present and of that class before a binding is returned.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.lordefen.room.widget.seat.SeatControllerView;

public final class RoomSeatChartPrivateBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeatControllerView flSpeaker1;

  @NonNull
  public final SeatControllerView flSpeaker2;

  @NonNull
  public final SeatControllerView flSpeaker3;

  @NonNull
  public final SeatControllerView flSpeaker4;

  @NonNull
  public final SeatControllerView flSpeaker5;

  @NonNull
  public final SeatControllerView flSpeaker6;

  private RoomSeatChartPrivateBinding(@NonNull ConstraintLayout constraintLayout,
      @NonNull SeatControllerView flSpeaker1, @NonNull SeatControllerView flSpeaker2,
      @NonNull SeatControllerView flSpeaker3, @NonNull SeatControllerView flSpeaker4,
      @NonNull SeatControllerView flSpeaker5, @NonNull SeatControllerView flSpeaker6) {
    this.rootView = constraintLayout;
    this.flSpeaker1 = flSpeaker1;
    this.flSpeaker2 = flSpeaker2;
    this.flSpeaker3 = flSpeaker3;
    this.flSpeaker4 = flSpeaker4;
    this.flSpeaker5 = flSpeaker5;
    this.flSpeaker6 = flSpeaker6;
  }

  @NonNull
  public static RoomSeatChartPrivateBinding bind(@NonNull View view) {
    // id tracks the seat being searched so the exception can name the first one missing. For
    // example, if fl_speaker_3 is absent, seats 1 and 2 are found, id holds R.id.fl_speaker_3, and
    // the message names it.
    int id = R.id.fl_speaker_1;
    View speaker1View = view.findViewById(id);
    if (speaker1View != null) {
      // The cast follows the null check, so a view of another class under a seat ID throws
      // ClassCastException rather than the missing-view exception.
      SeatControllerView flSpeaker1 = (SeatControllerView) speaker1View;
      id = R.id.fl_speaker_2;
      View speaker2View = view.findViewById(id);
      if (speaker2View != null) {
        SeatControllerView flSpeaker2 = (SeatControllerView) speaker2View;
        id = R.id.fl_speaker_3;
        View speaker3View = view.findViewById(id);
        if (speaker3View != null) {
          SeatControllerView flSpeaker3 = (SeatControllerView) speaker3View;
          id = R.id.fl_speaker_4;
          View speaker4View = view.findViewById(id);
          if (speaker4View != null) {
            SeatControllerView flSpeaker4 = (SeatControllerView) speaker4View;
            id = R.id.fl_speaker_5;
            View speaker5View = view.findViewById(id);
            if (speaker5View != null) {
              SeatControllerView flSpeaker5 = (SeatControllerView) speaker5View;
              id = R.id.fl_speaker_6;
              View speaker6View = view.findViewById(id);
              if (speaker6View != null) {
                // The sixth seat is cast inline during construction. The root must be a
                // ConstraintLayout or this cast throws, even with all seats found.
                return new RoomSeatChartPrivateBinding((ConstraintLayout) view, flSpeaker1, flSpeaker2, flSpeaker3, flSpeaker4, flSpeaker5, (SeatControllerView) speaker6View);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static RoomSeatChartPrivateBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent means the root gets no parent-derived LayoutParams and is not attached.
    return inflate(layoutInflater, null, false);
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RoomSeatChartPrivateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The parent only helps build LayoutParams, because attaching is left to addView. addView
    // throws NullPointerException if attachToParent is true with a null viewGroup.
    View root = layoutInflater.inflate(R.layout.room_seat_chart_private, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }
}
