/*
 * Binds the room_seat_chart_radio layout, a ConstraintLayout root, to five SeatControllerView
 * fields, fl_speaker_1 through fl_speaker_5. Both inflate overloads create the layout and hand its
 * root to bind. bind searches the five seat IDs in index order and builds the binding only after
 * the fifth is found. An absent ID ends the search with an exception naming it.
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

public final class RoomSeatChartRadioBinding implements ViewBinding {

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

  private RoomSeatChartRadioBinding(@NonNull ConstraintLayout constraintLayout,
      @NonNull SeatControllerView flSpeaker1, @NonNull SeatControllerView flSpeaker2,
      @NonNull SeatControllerView flSpeaker3, @NonNull SeatControllerView flSpeaker4,
      @NonNull SeatControllerView flSpeaker5) {
    this.rootView = constraintLayout;
    this.flSpeaker1 = flSpeaker1;
    this.flSpeaker2 = flSpeaker2;
    this.flSpeaker3 = flSpeaker3;
    this.flSpeaker4 = flSpeaker4;
    this.flSpeaker5 = flSpeaker5;
  }

  @NonNull
  public static RoomSeatChartRadioBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so the exception names the first seat that was not
    // found. For example, with fl_speaker_5 absent, four lookups succeed and the message reports
    // R.id.fl_speaker_5.
    int id = R.id.fl_speaker_1;
    View speaker1View = view.findViewById(id);
    if (speaker1View != null) {
      // Casting after the null check means a wrong class under a seat ID raises ClassCastException
      // instead of the missing-view error.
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
              // The fifth seat is cast inline at construction, and the root cast requires a
              // ConstraintLayout.
              return new RoomSeatChartRadioBinding((ConstraintLayout) view, flSpeaker1, flSpeaker2, flSpeaker3, flSpeaker4, (SeatControllerView) speaker5View);
            }
          }
        }
      }
    }
    // getResourceName turns id into package:type/name text for the exception message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static RoomSeatChartRadioBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RoomSeatChartRadioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Attachment is done by addView, not the inflater, so viewGroup must be non-null when
    // attachToParent is true.
    View root = layoutInflater.inflate(R.layout.room_seat_chart_radio, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }
}
