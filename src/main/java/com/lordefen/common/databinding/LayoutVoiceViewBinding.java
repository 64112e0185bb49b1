/*
 * Wraps the voice layout with its icon, duration text and VoiceWaveView. Both inflate overloads
 * end in bind, which finds the three children under the same ids the small voice binding uses and
 * throws NullPointerException naming the first one absent. Unlike that binding, the root
 * LinearLayout is exposed only through getRoot.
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

public final class LayoutVoiceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final VoiceWaveView voiceWave;

  private LayoutVoiceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoice,
      @NonNull TextView tvVoiceDuration, @NonNull VoiceWaveView voiceWave) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.tvVoiceDuration = tvVoiceDuration;
    this.voiceWave = voiceWave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is left detached with no parent to
    // build its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutVoiceViewBinding((LinearLayout) rootView, ivVoice, tvVoiceDuration,
          voiceWave);
    }
    // id names the lookup that failed, for example voice_wave when the icon and duration were both
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
