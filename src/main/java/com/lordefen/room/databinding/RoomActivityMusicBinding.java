/*
 * Holds typed references to the five views of the music screen layout, which has a LinearLayout
 * root. inflate builds the layout and hands its root to bind. bind looks up each child by id and
 * throws at the first one that is absent; otherwise it passes all five to the private constructor.
 * The fields are final, so a binding reflects the tree as it stood when bind ran.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.room.R;
import com.lordefen.room.widget.MusicView;

public final class RoomActivityMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusicBack;

  @NonNull
  public final LinearLayout llMusicTitleBar;

  /**
   * findViewById casts its result to the field's type, so a view of another class under music_view
   * makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MusicView musicView;

  @NonNull
  public final TabLayout tlMusic;

  @NonNull
  public final ViewPager2 vp2Music;

  private RoomActivityMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMusicBack,
      @NonNull LinearLayout llMusicTitleBar, @NonNull MusicView musicView,
      @NonNull TabLayout tlMusic, @NonNull ViewPager2 vp2Music) {
    this.rootView = rootView;
    this.ivMusicBack = ivMusicBack;
    this.llMusicTitleBar = llMusicTitleBar;
    this.musicView = musicView;
    this.tlMusic = tlMusic;
    this.vp2Music = vp2Music;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result has no parent, and its root layout
    // params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root that bind
    // expects, never the parent.
    View root = inflater.inflate(R.layout.room_activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomActivityMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // If only music_view is missing, the two lookups before it succeed, id is left at
      // R.id.music_view, and the exception names it.
      id = R.id.iv_music_back;
      ImageView ivMusicBack = rootView.findViewById(id);
      if (ivMusicBack == null) {
        break missingId;
      }

      id = R.id.ll_music_title_bar;
      LinearLayout llMusicTitleBar = rootView.findViewById(id);
      if (llMusicTitleBar == null) {
        break missingId;
      }

      id = R.id.music_view;
      MusicView musicView = rootView.findViewById(id);
      if (musicView == null) {
        break missingId;
      }

      id = R.id.tl_music;
      TabLayout tlMusic = rootView.findViewById(id);
      if (tlMusic == null) {
        break missingId;
      }

      id = R.id.vp2_music;
      ViewPager2 vp2Music = rootView.findViewById(id);
      if (vp2Music == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new RoomActivityMusicBinding((LinearLayout) rootView, ivMusicBack, llMusicTitleBar,
          musicView, tlMusic, vp2Music);
    }
    // getResourceName turns the id left by the break into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
