/*
 * Wraps the room_fragment_notice layout in typed fields: an REditText, a TextView, an included
 * title bar and the LinearLayout root. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each required child by id, wraps the included title view in its own
 * ViewTitleBarBinding, and throws with the name of the first id it cannot find.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.room.R;
import com.ruffian.library.widget.REditText;

/**
 * 房间公告页面
 */
public final class RoomFragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText edRoomMamageNotice;

  /**
   * Holds the binding built from the view found under included_title, not that view itself.
   */
  @NonNull
  public final ViewTitleBarBinding includedTitle;

  @NonNull
  public final LinearLayout llRoomNotice;

  @NonNull
  public final TextView tvRoomMamageTextNum;

  private RoomFragmentNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull REditText edRoomMamageNotice, @NonNull ViewTitleBarBinding includedTitle,
      @NonNull LinearLayout llRoomNotice, @NonNull TextView tvRoomMamageTextNum) {
    this.rootView = rootView;
    this.edRoomMamageNotice = edRoomMamageNotice;
    this.includedTitle = includedTitle;
    this.llRoomNotice = llRoomNotice;
    this.tvRoomMamageTextNum = tvRoomMamageTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here; parent only supplies layout params for the root. When
    // attachToParent is true, addView below does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.room_fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.ed_room_mamage_notice;
      REditText edRoomMamageNotice = rootView.findViewById(id);
      if (edRoomMamageNotice == null) {
        break missingId;
      }

      id = R.id.included_title;
      View includedTitle = rootView.findViewById(id);
      if (includedTitle == null) {
        break missingId;
      }
      // The title bar is found as a plain View and only then wrapped in its own binding.
      ViewTitleBarBinding binding_includedTitle = ViewTitleBarBinding.bind(includedTitle);

      // llRoomNotice is not looked up: it is the root cast to LinearLayout, the same object as
      // rootView. A root of another class fails here with ClassCastException, not the missing-id
      // error.
      LinearLayout llRoomNotice = (LinearLayout) rootView;

      id = R.id.tv_room_mamage_text_num;
      TextView tvRoomMamageTextNum = rootView.findViewById(id);
      if (tvRoomMamageTextNum == null) {
        break missingId;
      }

      return new RoomFragmentNoticeBinding((LinearLayout) rootView, edRoomMamageNotice,
          binding_includedTitle, llRoomNotice, tvRoomMamageTextNum);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
