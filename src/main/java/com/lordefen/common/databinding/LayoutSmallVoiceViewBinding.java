/*
 * Wraps the small voice layout: both inflate overloads end in bind, which resolves the icon,
 * duration text and VoiceWaveView children into final fields or throws NullPointerException. The
 * root LinearLayout fills both rootView and llVoice, so those two fields are one object.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.VoiceWaveView;

public final class LayoutSmallVoiceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final VoiceWaveView voiceWave;

  private LayoutSmallVoiceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llVoice, @NonNull TextView tvVoiceDuration,
      @NonNull VoiceWaveView voiceWave) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.tvVoiceDuration = tvVoiceDuration;
    this.voiceWave = voiceWave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no parent to build its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams built by that parent,
    // and addView then attaches it. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_small_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallVoiceViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // llVoice is the root itself, not a found child. This cast throws ClassCastException unless
      // the root is a LinearLayout.
      LinearLayout llVoice = (LinearLayout) rootView;

      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = rootView.findViewById(id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      id = R.id.voice_wave;
      VoiceWaveView voiceWave = rootView.findViewById(id);
      if (voiceWave == null) {
        break missingId;
      }

      return new LayoutSmallVoiceViewBinding((LinearLayout) rootView, ivVoice, llVoice,
          tvVoiceDuration, voiceWave);
    }
    // id keeps the last id tried. For example, if iv_voice is found but tv_voice_duration is not,
    // the message names tv_voice_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
