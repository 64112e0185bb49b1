/*
 * Holds typed references to the room_fragment_bg layout: an included title bar wrapped in its own
 * binding, a preview image, a list and a set button. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each id in turn, casts each view and builds the holder only
 * when all of them are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomFragmentBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView roomBgList;

  @NonNull
  public final RTextView roomBgSetButton;

  private RoomFragmentBgBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarBinding titleBar, @NonNull ImageView previewImage,
      @NonNull RecyclerView roomBgList, @NonNull RTextView roomBgSetButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.previewImage = previewImage;
    this.roomBgList = roomBgList;
    this.roomBgSetButton = roomBgSetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout parameters,
    // and the view is added below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_fragment_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentBgBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.included_title;
      // The included title bar is fetched as a plain View by the id on the include, then wrapped
      // by ViewTitleBarBinding.bind. The holder stores that binding rather than the view.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.iv_room_bg_preview;
      ImageView previewImage = (ImageView) rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.rv_room_bg;
      RecyclerView roomBgList = (RecyclerView) rootView.findViewById(id);
      if (roomBgList == null) {
        break missingId;
      }

      id = R.id.tv_room_bg_set;
      RTextView roomBgSetButton = (RTextView) rootView.findViewById(id);
      if (roomBgSetButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, matching getRoot's
      // return type; otherwise a ClassCastException is thrown here.
      return new RoomFragmentBgBinding((LinearLayout) rootView, binding_titleBar, previewImage,
          roomBgList, roomBgSetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
