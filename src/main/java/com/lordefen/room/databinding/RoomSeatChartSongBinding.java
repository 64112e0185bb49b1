/*
 * Wraps the inflated song-seat layout, a FrameLayout root holding eight SeatControllerView seats
 * and a LinearLayout, and exposes each of them as a final field. Both inflate overloads end in
 * bind, which looks up each child by resource ID in a fixed order. It builds the binding only when
 * all nine children are found, and the first missing one stops the lookup with a
 * NullPointerException naming that ID. The fields are set once in the private constructor and are
 * only read afterwards.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.lordefen.room.widget.seat.SeatControllerView;

public final class RoomSeatChartSongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeatControllerView flSpeaker0;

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

  @NonNull
  public final SeatControllerView flSpeaker7;

  @NonNull
  public final LinearLayout llSongSeat;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these fields is
   * ever null.
   */
  private RoomSeatChartSongBinding(@NonNull FrameLayout rootView,
      @NonNull SeatControllerView flSpeaker0, @NonNull SeatControllerView flSpeaker1,
      @NonNull SeatControllerView flSpeaker2, @NonNull SeatControllerView flSpeaker3,
      @NonNull SeatControllerView flSpeaker4, @NonNull SeatControllerView flSpeaker5,
      @NonNull SeatControllerView flSpeaker6, @NonNull SeatControllerView flSpeaker7,
      @NonNull LinearLayout llSongSeat) {
    this.rootView = rootView;
    this.flSpeaker0 = flSpeaker0;
    this.flSpeaker1 = flSpeaker1;
    this.flSpeaker2 = flSpeaker2;
    this.flSpeaker3 = flSpeaker3;
    this.flSpeaker4 = flSpeaker4;
    this.flSpeaker5 = flSpeaker5;
    this.flSpeaker6 = flSpeaker6;
    this.flSpeaker7 = flSpeaker7;
    this.llSongSeat = llSongSeat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSeatChartSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSeatChartSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the lines below, so the returned root is always the layout's own root and not the
    // parent. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.room_seat_chart_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSeatChartSongBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the ID that failed. For
    // example, if seats 0 to 3 resolve but fl_speaker_4 does not, id stays R.id.fl_speaker_4, and
    // seats 5 to 7 and ll_song_seat are never looked up.
    missingId: {
      id = R.id.fl_speaker_0;
      SeatControllerView flSpeaker0 = (SeatControllerView) rootView.findViewById(id);
      if (flSpeaker0 == null) {
        break missingId;
      }

      id = R.id.fl_speaker_1;
      SeatControllerView flSpeaker1 = (SeatControllerView) rootView.findViewById(id);
      if (flSpeaker1 == null) {
        break missingId;
      }

      id = R.id.fl_speaker_2;
      SeatControllerView flSpeaker2 = (SeatControllerView) rootView.findViewById(id);
      if (flSpeaker2 == null) {
        break missingId;
      }

      id = R.id.fl_speaker_3;
      SeatControllerView flSpeaker3 = (SeatControllerView) rootView.findViewById(id);
      if (flSpeaker3 == null) {
        break missingId;
      }

      id = R.id.fl_speaker_4;
      SeatControllerView flSpeaker4 = (SeatControllerView) rootView.findViewById(id);
      if (flSpeaker4 == null) {
        break missingId;
      }

      id = R.id.fl_speaker_5;
      SeatControllerView flSpeaker5 = (SeatControllerView) rootView.findViewById(id);
      if (flSpeaker5 == null) {
        break missingId;
      }

      id = R.id.fl_speaker_6;
      SeatControllerView flSpeaker6 = (SeatControllerView) rootView.findViewById(id);
      if (flSpeaker6 == null) {
        break missingId;
      }

      id = R.id.fl_speaker_7;
      SeatControllerView flSpeaker7 = (SeatControllerView) rootView.findViewById(id);
      if (flSpeaker7 == null) {
        break missingId;
      }

      id = R.id.ll_song_seat;
      LinearLayout llSongSeat = (LinearLayout) rootView.findViewById(id);
      if (llSongSeat == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new RoomSeatChartSongBinding((FrameLayout) rootView, flSpeaker0, flSpeaker1,
          flSpeaker2, flSpeaker3, flSpeaker4, flSpeaker5, flSpeaker6, flSpeaker7, llSongSeat);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
