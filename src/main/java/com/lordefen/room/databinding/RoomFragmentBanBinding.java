/*
 * Binds the views of the room_fragment_ban layout to typed fields, so callers reach the back icon,
 * tab strip, title and pager without repeated lookups. Both inflate overloads create the layout
 * and pass its root to bind, which finds each child by id, casts it and builds the holder. Callers
 * can also call bind directly on a view inflated elsewhere. The first absent id stops the lookup
 * and becomes a NullPointerException naming that id, so a holder is built only when every view
 * exists.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.room.R;

public final class RoomFragmentBanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftBackIcon;

  @NonNull
  public final LinearLayout roomNoticeLayout;

  @NonNull
  public final TabLayout roomBanTabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 roomBanPager;

  /**
   * Private, so an instance comes only from bind, after every view has been checked non-null.
   */
  private RoomFragmentBanBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftBackIcon,
      @NonNull LinearLayout roomNoticeLayout, @NonNull TabLayout roomBanTabs,
      @NonNull TextView titleText, @NonNull ViewPager2 roomBanPager) {
    this.rootView = rootView;
    this.leftBackIcon = leftBackIcon;
    this.roomNoticeLayout = roomNoticeLayout;
    this.roomBanTabs = roomBanTabs;
    this.titleText = titleText;
    this.roomBanPager = roomBanPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.room_fragment_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentBanBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_left_back;
      ImageView leftBackIcon = (ImageView) rootView.findViewById(id);
      if (leftBackIcon == null) {
        break missingId;
      }

      // This is not a lookup: roomNoticeLayout is the root itself, so it and getRoot() return the
      // same view, and a root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout roomNoticeLayout = (LinearLayout) rootView;

      id = R.id.tl_room_ban;
      TabLayout roomBanTabs = (TabLayout) rootView.findViewById(id);
      if (roomBanTabs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vp2_room_ban;
      ViewPager2 roomBanPager = (ViewPager2) rootView.findViewById(id);
      if (roomBanPager == null) {
        break missingId;
      }

      return new RoomFragmentBanBinding((LinearLayout) rootView, leftBackIcon, roomNoticeLayout,
          roomBanTabs, titleText, roomBanPager);
    }
    // Reached only through a break, and the lookups run in order, so when several views are absent
    // the first one is named; a missing tv_title gives a message ending in its name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
