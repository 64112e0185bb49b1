/*
 * Maps the room_fragment_dress_up layout onto typed fields: cancel and confirm buttons, a preview
 * container, back icon, tab strip, title and pager. Inflation goes through the overloads to bind,
 * which resolves the ids in a fixed order, casts each result and builds the holder once all seven
 * lookups succeed. A missing view ends the search at the first absent id, which is reported as a
 * NullPointerException carrying that id's resource name. The root is a FrameLayout and is exposed
 * twice, through getRoot and bubbleLayout.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomFragmentDressUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final RTextView confirmButton;

  /**
   * Same object as the root view; bind assigns it without a lookup.
   */
  @NonNull
  public final FrameLayout bubbleLayout;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final ImageView navBackIcon;

  @NonNull
  public final TabLayout dressUpTabs;

  @NonNull
  public final TextView dressTitleText;

  @NonNull
  public final ViewPager2 dressUpPager;

  private RoomFragmentDressUpBinding(@NonNull FrameLayout rootView, @NonNull RTextView cancelButton,
      @NonNull RTextView confirmButton, @NonNull FrameLayout bubbleLayout,
      @NonNull FrameLayout previewLayout, @NonNull ImageView navBackIcon,
      @NonNull TabLayout dressUpTabs, @NonNull TextView dressTitleText,
      @NonNull ViewPager2 dressUpPager) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.bubbleLayout = bubbleLayout;
    this.previewLayout = previewLayout;
    this.navBackIcon = navBackIcon;
    this.dressUpTabs = dressUpTabs;
    this.dressTitleText = dressTitleText;
    this.dressUpPager = dressUpPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent's layout parameters apply while
    // attaching stays under this method's flag. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.room_fragment_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentDressUpBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_dress_up_cancel;
      RTextView cancelButton = (RTextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_dress_up_confirm;
      RTextView confirmButton = (RTextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // This casts the root rather than looking up a child, so no id check is needed; a root that
      // is not a FrameLayout throws a ClassCastException.
      FrameLayout bubbleLayout = (FrameLayout) rootView;

      id = R.id.fl_preview;
      FrameLayout previewLayout = (FrameLayout) rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView navBackIcon = (ImageView) rootView.findViewById(id);
      if (navBackIcon == null) {
        break missingId;
      }

      id = R.id.tl_dress_up;
      TabLayout dressUpTabs = (TabLayout) rootView.findViewById(id);
      if (dressUpTabs == null) {
        break missingId;
      }

      id = R.id.tv_dress_title;
      TextView dressTitleText = (TextView) rootView.findViewById(id);
      if (dressTitleText == null) {
        break missingId;
      }

      id = R.id.vp2_dress_up;
      ViewPager2 dressUpPager = (ViewPager2) rootView.findViewById(id);
      if (dressUpPager == null) {
        break missingId;
      }

      return new RoomFragmentDressUpBinding((FrameLayout) rootView, cancelButton, confirmButton,
          bubbleLayout, previewLayout, navBackIcon, dressUpTabs, dressTitleText, dressUpPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:id/entry
    // form, so a missing tv_dress_title yields a message ending in :id/tv_dress_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
