/*
 * Binds the room_seat_chart_normal layout, a LinearLayout root, to 21 typed child fields. Nine of
 * them are SeatControllerView seats fl_speaker_0 through fl_speaker_8; the rest are frames,
 * images, texts and views. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks up all 21 IDs in one fixed order, one nested null check per view, and constructs the
 * binding only after the final lookup succeeds. If any ID is absent, control drops out of the
 * nesting and an exception names that ID, so no partially filled binding is returned.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.lordefen.room.widget.seat.SeatControllerView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class RoomSeatChartNormalBinding implements ViewBinding {

  /**
   * Root of the bound layout and the value of getRoot; it is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPkBg;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * flSpeaker0 through flSpeaker8 are nine separate seat views found in index order. A gap, such
   * as no fl_speaker_4, is reported by that ID even if later seats exist.
   */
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
  public final SeatControllerView flSpeaker8;

  @NonNull
  public final ImageView ivPkHot;

  @NonNull
  public final ImageView ivPkSubtract;

  @NonNull
  public final RLinearLayout llPkTip;

  @NonNull
  public final Space spaceSeatTop;

  @NonNull
  public final TextView tvLeftLove;

  @NonNull
  public final RTextView tvPkTime;

  @NonNull
  public final TextView tvRightLove;

  /**
   * viewCenter stays a plain View with no cast, unlike viewPkLeft and viewPkRight, which must be
   * RView instances.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final RView viewPkLeft;

  @NonNull
  public final RView viewPkRight;

  private RoomSeatChartNormalBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout flPkBg,
      @NonNull FrameLayout flProgress, @NonNull SeatControllerView flSpeaker0,
      @NonNull SeatControllerView flSpeaker1, @NonNull SeatControllerView flSpeaker2,
      @NonNull SeatControllerView flSpeaker3, @NonNull SeatControllerView flSpeaker4,
      @NonNull SeatControllerView flSpeaker5, @NonNull SeatControllerView flSpeaker6,
      @NonNull SeatControllerView flSpeaker7, @NonNull SeatControllerView flSpeaker8, @NonNull ImageView ivPkHot,
      @NonNull ImageView ivPkSubtract, @NonNull RLinearLayout llPkTip, @NonNull Space spaceSeatTop,
      @NonNull TextView tvLeftLove, @NonNull RTextView tvPkTime, @NonNull TextView tvRightLove,
      @NonNull View viewCenter, @NonNull RView viewPkLeft, @NonNull RView viewPkRight) {
    this.rootView = linearLayout;
    this.flPkBg = flPkBg;
    this.flProgress = flProgress;
    this.flSpeaker0 = flSpeaker0;
    this.flSpeaker1 = flSpeaker1;
    this.flSpeaker2 = flSpeaker2;
    this.flSpeaker3 = flSpeaker3;
    this.flSpeaker4 = flSpeaker4;
    this.flSpeaker5 = flSpeaker5;
    this.flSpeaker6 = flSpeaker6;
    this.flSpeaker7 = flSpeaker7;
    this.flSpeaker8 = flSpeaker8;
    this.ivPkHot = ivPkHot;
    this.ivPkSubtract = ivPkSubtract;
    this.llPkTip = llPkTip;
    this.spaceSeatTop = spaceSeatTop;
    this.tvLeftLove = tvLeftLove;
    this.tvPkTime = tvPkTime;
    this.tvRightLove = tvRightLove;
    this.viewCenter = viewCenter;
    this.viewPkLeft = viewPkLeft;
    this.viewPkRight = viewPkRight;
  }

  /**
   * Preconditions: the view must be a LinearLayout and must contain every one of the 21 IDs, each
   * with the class its field declares.
   */
  @NonNull
  public static RoomSeatChartNormalBinding bind(@NonNull View view) {
    // These two locals are declared up front because they are assigned inside the if condition
    // further down, where a declaration cannot appear. Short-circuit evaluation guarantees both
    // are set whenever that branch runs.
    View viewCenter;
    View viewPkLeftView;
    // id is updated before every lookup so the exception can name the failing view. Worked case:
    // if only tv_pk_time is missing, the first 16 lookups succeed (fl_pk_bg through tv_left_love),
    // id becomes R.id.tv_pk_time, and that name appears in the message.
    int id = R.id.fl_pk_bg;
    FrameLayout flPkBg = view.findViewById(id);
    if (flPkBg != null) {
      id = R.id.fl_progress;
      FrameLayout flProgress = view.findViewById(id);
      if (flProgress != null) {
        id = R.id.fl_speaker_0;
        View speaker0View = view.findViewById(id);
        if (speaker0View != null) {
          // Each cast runs only after its null check, so a wrong class under a seat ID throws
          // ClassCastException instead of the missing-view exception.
          SeatControllerView flSpeaker0 = (SeatControllerView) speaker0View;
          id = R.id.fl_speaker_1;
          View speaker1View = view.findViewById(id);
          if (speaker1View != null) {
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
                      SeatControllerView flSpeaker6 = (SeatControllerView) speaker6View;
                      id = R.id.fl_speaker_7;
                      View speaker7View = view.findViewById(id);
                      if (speaker7View != null) {
                        SeatControllerView flSpeaker7 = (SeatControllerView) speaker7View;
                        id = R.id.fl_speaker_8;
                        View speaker8View = view.findViewById(id);
                        if (speaker8View != null) {
                          SeatControllerView flSpeaker8 = (SeatControllerView) speaker8View;
                          id = R.id.iv_pk_hot;
                          ImageView ivPkHot = view.findViewById(id);
                          if (ivPkHot != null) {
                            id = R.id.iv_pk_subtract;
                            ImageView ivPkSubtract = view.findViewById(id);
                            if (ivPkSubtract != null) {
                              id = R.id.ll_pk_tip;
                              View pkTipView = view.findViewById(id);
                              if (pkTipView != null) {
                                RLinearLayout llPkTip = (RLinearLayout) pkTipView;
                                id = R.id.space_seat_top;
                                View spaceSeatTopView = view.findViewById(id);
                                if (spaceSeatTopView != null) {
                                  // The view under space_seat_top must be an android.widget.Space
                                  // or this cast fails.
                                  Space spaceSeatTop = (Space) spaceSeatTopView;
                                  id = R.id.tv_left_love;
                                  TextView tvLeftLove = view.findViewById(id);
                                  if (tvLeftLove != null) {
                                    id = R.id.tv_pk_time;
                                    View pkTimeView = view.findViewById(id);
                                    if (pkTimeView != null) {
                                      RTextView tvPkTime = (RTextView) pkTimeView;
                                      id = R.id.tv_right_love;
                                      TextView tvRightLove = view.findViewById(id);
                                      // Three lookups are folded into one condition. Each assigns
                                      // id before calling findViewById, and && stops at the first
                                      // null, so id still names the view that failed. For example,
                                      // with view_center absent, the view_pk_left lookup never
                                      // runs and id equals R.id.view_center when the branch is
                                      // skipped.
                                      if (tvRightLove != null && (viewCenter = view.findViewById((id = R.id.view_center))) != null && (viewPkLeftView = view.findViewById((id = R.id.view_pk_left))) != null) {
                                        RView viewPkLeft = (RView) viewPkLeftView;
                                        id = R.id.view_pk_right;
                                        View viewPkRightView = view.findViewById(id);
                                        if (viewPkRightView != null) {
                                          // The last seat-chart view, view_pk_right, is cast
                                          // inline here; the root cast also assumes a
                                          // LinearLayout.
                                          return new RoomSeatChartNormalBinding((LinearLayout) view, flPkBg, flProgress, flSpeaker0, flSpeaker1, flSpeaker2, flSpeaker3, flSpeaker4, flSpeaker5, flSpeaker6, flSpeaker7, flSpeaker8, ivPkHot, ivPkSubtract, llPkTip, spaceSeatTop, tvLeftLove, tvPkTime, tvRightLove, viewCenter, viewPkLeft, (RView) viewPkRightView);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName converts the numeric id into
    // package:type/name text for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static RoomSeatChartNormalBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Passing a null parent means no parent-derived LayoutParams are built for the root, and
    // nothing is attached.
    return inflate(layoutInflater, null, false);
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RoomSeatChartNormalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // attachToParent is handled by addView rather than the inflater, so viewGroup must be non-null
    // when it is true, or addView throws NullPointerException.
    View root = layoutInflater.inflate(R.layout.room_seat_chart_normal, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }
}
