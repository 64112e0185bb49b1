/*
 * Binds the room_dl_fm_set_volume layout, a ConstraintLayout root with two SeekBars, four
 * Switches, four TextViews and a plain View. Either inflate overload ends in bind, which looks up
 * eleven ids in order and returns only when all are found. Field names often differ from their
 * ids, so searching the layout for a field name will not find it. For example, micSeekBar comes
 * from mic_progress_bar and mixerSeekBar from mixer_progress_bar.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomDlFmSetVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar micSeekBar;

  @NonNull
  public final SeekBar mixerSeekBar;

  /**
   * The four Switch fields drop the sw_ prefix of their ids and add Switch, for example
   * belCantoSwitch from sw_bel_canto.
   */
  @NonNull
  public final Switch belCantoSwitch;

  @NonNull
  public final Switch earphoneSwitch;

  @NonNull
  public final Switch enhanceSwitch;

  @NonNull
  public final Switch reverberationSwitch;

  @NonNull
  public final TextView topTitleText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topView;

  /**
   * micProgressText and mixerProgressText come from tv_mic_progress and tv_mixer_progress; they
   * are separate TextViews from the SeekBars above and are not linked to them here.
   */
  @NonNull
  public final TextView micProgressText;

  @NonNull
  public final TextView mixerProgressText;

  /**
   * Taken from tx_earphone, which uses a tx_ prefix rather than the tv_ used by tv_mic_progress
   * and tv_mixer_progress.
   */
  @NonNull
  public final TextView earphoneText;

  private RoomDlFmSetVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar micProgressBar, @NonNull SeekBar mixerProgressBar,
      @NonNull Switch swBelCanto, @NonNull Switch swEarphone, @NonNull Switch swEnhance,
      @NonNull Switch swReverberation, @NonNull TextView topTitle, @NonNull View topView,
      @NonNull TextView tvMicProgress, @NonNull TextView tvMixerProgress,
      @NonNull TextView txEarphone) {
    this.rootView = rootView;
    this.micSeekBar = micProgressBar;
    this.mixerSeekBar = mixerProgressBar;
    this.belCantoSwitch = swBelCanto;
    this.earphoneSwitch = swEarphone;
    this.enhanceSwitch = swEnhance;
    this.reverberationSwitch = swReverberation;
    this.topTitleText = topTitle;
    this.topView = topView;
    this.micProgressText = tvMicProgress;
    this.mixerProgressText = tvMixerProgress;
    this.earphoneText = txEarphone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDlFmSetVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDlFmSetVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflate returns, so the view passed to bind is always the
    // inflated ConstraintLayout root, with parent used only for layout params.
    View root = inflater.inflate(R.layout.room_dl_fm_set_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDlFmSetVolumeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mic_progress_bar;
      SeekBar micProgressBar = rootView.findViewById(id);
      if (micProgressBar == null) {
        break missingId;
      }

      id = R.id.mixer_progress_bar;
      SeekBar mixerProgressBar = rootView.findViewById(id);
      if (mixerProgressBar == null) {
        break missingId;
      }

      id = R.id.sw_bel_canto;
      Switch swBelCanto = rootView.findViewById(id);
      if (swBelCanto == null) {
        break missingId;
      }

      id = R.id.sw_earphone;
      Switch swEarphone = rootView.findViewById(id);
      if (swEarphone == null) {
        break missingId;
      }

      id = R.id.sw_enhance;
      Switch swEnhance = rootView.findViewById(id);
      if (swEnhance == null) {
        break missingId;
      }

      id = R.id.sw_reverberation;
      Switch swReverberation = rootView.findViewById(id);
      if (swReverberation == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // The lookup is typed as View, so any view type carrying id top_view satisfies this check.
      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_mic_progress;
      TextView tvMicProgress = rootView.findViewById(id);
      if (tvMicProgress == null) {
        break missingId;
      }

      id = R.id.tv_mixer_progress;
      TextView tvMixerProgress = rootView.findViewById(id);
      if (tvMixerProgress == null) {
        break missingId;
      }

      id = R.id.tx_earphone;
      TextView txEarphone = rootView.findViewById(id);
      if (txEarphone == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type shows up only after every child
      // id has been found.
      return new RoomDlFmSetVolumeBinding((ConstraintLayout) rootView, micProgressBar,
          mixerProgressBar, swBelCanto, swEarphone, swEnhance, swReverberation, topTitle, topView,
          tvMicProgress, tvMixerProgress, txEarphone);
    }
    // With tx_earphone missing and everything else present, all ten earlier lookups succeed and
    // the message names tx_earphone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
