/*
 * Binds the room_seat_chart_game layout, a FrameLayout root, to five typed child fields. The
 * inflate overloads create the layout and pass its root to bind. bind searches the five child IDs
 * in a fixed order and constructs the binding only after the last one is found. Otherwise it
 * throws an exception naming the first ID that was absent, so no partially filled binding is
 * returned.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class RoomSeatChartGameBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RFrameLayout flAudience;

  @NonNull
  public final LinearLayout llSeat;

  @NonNull
  public final RLinearLayout rlOnlineNumber;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final TextView tvNumber;

  private RoomSeatChartGameBinding(@NonNull FrameLayout frameLayout, @NonNull RFrameLayout flAudience,
      @NonNull LinearLayout llSeat, @NonNull RLinearLayout rlOnlineNumber, @NonNull RecyclerView rvPeople,
      @NonNull TextView tvNumber) {
    this.rootView = frameLayout;
    this.flAudience = flAudience;
    this.llSeat = llSeat;
    this.rlOnlineNumber = rlOnlineNumber;
    this.rvPeople = rvPeople;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static RoomSeatChartGameBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so on failure it names the first missing view. For
    // example, if rv_people is absent, the first three lookups succeed and the exception reports
    // R.id.rv_people.
    int id = R.id.fl_audience;
    RFrameLayout rFrameLayout = view.findViewById(id);
    if (rFrameLayout != null) {
      id = R.id.ll_seat;
      LinearLayout linearLayout = view.findViewById(id);
      if (linearLayout != null) {
        id = R.id.rl_online_number;
        View onlineNumberView = view.findViewById(id);
        if (onlineNumberView != null) {
          // rl_online_number and rv_people are fetched as plain View and cast only after the null
          // check. A view of another class under those IDs throws ClassCastException rather than
          // the missing-view exception.
          RLinearLayout rLinearLayout = (RLinearLayout) onlineNumberView;
          id = R.id.rv_people;
          View peopleView = view.findViewById(id);
          if (peopleView != null) {
            RecyclerView rvPeople = (RecyclerView) peopleView;
            id = R.id.tv_number;
            TextView tvNumber = view.findViewById(id);
            if (tvNumber != null) {
              return new RoomSeatChartGameBinding((FrameLayout) view, rFrameLayout, linearLayout, rLinearLayout, rvPeople, tvNumber);
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static RoomSeatChartGameBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RoomSeatChartGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The inflater is told not to attach, and the parent only supplies LayoutParams. addView then
    // attaches when asked, which throws NullPointerException if attachToParent is true while
    // viewGroup is null.
    View root = layoutInflater.inflate(R.layout.room_seat_chart_game, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }
}
