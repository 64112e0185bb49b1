/*
 * Gives typed access to the room_fragment_music layout: a search field with its clear icon and
 * container, a RecyclerView and a SmartRefreshLayout. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up five ids in order, casts each view and builds the holder
 * once all exist. The first missing id aborts binding with a NullPointerException that names it,
 * so a returned holder never has a null field.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RoomFragmentMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final SmartRefreshLayout musicRefreshLayout;

  private RoomFragmentMusicBinding(@NonNull FrameLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView clearSearchIcon, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView musicList, @NonNull SmartRefreshLayout musicRefreshLayout) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearSearchIcon = clearSearchIcon;
    this.searchLayout = searchLayout;
    this.musicList = musicList;
    this.musicRefreshLayout = musicRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater; the parent still
    // shapes layout parameters, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.room_fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentMusicBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText searchInput = (EditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_text;
      ImageView clearSearchIcon = (ImageView) rootView.findViewById(id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.rl_search;
      // The id rl_search resolves to a LinearLayout here; the cast must match the view class
      // declared in the layout, or a ClassCastException is thrown.
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView musicList = (RecyclerView) rootView.findViewById(id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_music;
      SmartRefreshLayout musicRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (musicRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching getRoot's declared type.
      return new RoomFragmentMusicBinding((FrameLayout) rootView, searchInput, clearSearchIcon,
          searchLayout, musicList, musicRefreshLayout);
    }
    // Reached only through a break. When smart_refresh_music is absent after the other four
    // lookups succeed, the message names smart_refresh_music in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
