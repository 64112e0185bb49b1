/*
 * Gives typed access to the room_fragment_honor_or_manage layout: an included title bar held as
 * its own binding, a RecyclerView and a title TextView. The inflate overloads inflate the layout
 * and pass its root to bind. bind checks the three ids in order and constructs the holder only
 * when all are present; the first absent id is reported by resource name in a
 * NullPointerException.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.room.R;

public final class RoomFragmentHonorOrManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView blackOrManageList;

  @NonNull
  public final TextView blackOrManageTitle;

  private RoomFragmentHonorOrManageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarBinding titleBar, @NonNull RecyclerView blackOrManageList,
      @NonNull TextView blackOrManageTitle) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.blackOrManageList = blackOrManageList;
    this.blackOrManageTitle = blackOrManageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentHonorOrManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentHonorOrManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, with the parent passed only for layout
    // parameters; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.room_fragment_honor_or_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentHonorOrManageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.included_title;
      // The include is looked up as a plain View and wrapped by ViewTitleBarBinding.bind, so the
      // field exposes the title bar's binding, not the view.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.rv_room_black_or_manage;
      RecyclerView blackOrManageList = (RecyclerView) rootView.findViewById(id);
      if (blackOrManageList == null) {
        break missingId;
      }

      id = R.id.tv_room_black_or_manage_title;
      TextView blackOrManageTitle = (TextView) rootView.findViewById(id);
      if (blackOrManageTitle == null) {
        break missingId;
      }

      return new RoomFragmentHonorOrManageBinding((LinearLayout) rootView, binding_titleBar,
          blackOrManageList, blackOrManageTitle);
    }
    // Reached only through a break. If rv_room_black_or_manage is absent, the title-bar lookup has
    // already succeeded and the message names rv_room_black_or_manage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
