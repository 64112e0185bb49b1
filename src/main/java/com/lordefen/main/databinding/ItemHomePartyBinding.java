/*
 * Binds the views of the item_home_party layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout detached, optionally add it
 * to a parent, and pass its root to bind. bind looks up thirteen child views by id in a fixed
 * order and passes them, with the root, to the private constructor. If any lookup finds nothing,
 * bind throws a NullPointerException naming the first missing id. A binding that is returned
 * therefore has every field set.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Each field is final and set once by the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class ItemHomePartyBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is reached only through getRoot, which narrows the return
   * type to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout homePartyRoot;

  @NonNull
  public final RecyclerView homePartyUsers;

  @NonNull
  public final RFrameLayout deleteFrame;

  @NonNull
  public final RImageView partyRoomBg;

  @NonNull
  public final SVGAImageView pkView;

  @NonNull
  public final RImageView roomTag;

  @NonNull
  public final RLinearLayout deleteButton;

  @NonNull
  public final RRelativeLayout roomInfo;

  @NonNull
  public final RLinearLayout tagLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView roomArea;

  @NonNull
  public final TextView roomIdText;

  @NonNull
  public final RTextView tagNameText;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every view; the constructor itself only stores them.
   */
  private ItemHomePartyBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout homePartyRoot,
      @NonNull RecyclerView homePartyUsers, @NonNull RFrameLayout deleteFrame,
      @NonNull RImageView partyRoomBg, @NonNull SVGAImageView pkView, @NonNull RImageView roomTag,
      @NonNull RLinearLayout deleteButton, @NonNull RRelativeLayout roomInfo, @NonNull RLinearLayout tagLayout,
      @NonNull TextView nameText, @NonNull ImageView roomArea, @NonNull TextView roomIdText,
      @NonNull RTextView tagNameText) {
    this.root = rootView;
    this.homePartyRoot = homePartyRoot;
    this.homePartyUsers = homePartyUsers;
    this.deleteFrame = deleteFrame;
    this.partyRoomBg = partyRoomBg;
    this.pkView = pkView;
    this.roomTag = roomTag;
    this.deleteButton = deleteButton;
    this.roomInfo = roomInfo;
    this.tagLayout = tagLayout;
    this.nameText = nameText;
    this.roomArea = roomArea;
    this.roomIdText = roomIdText;
    this.tagNameText = tagNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent container, so nothing is attached and the root's layout_ attributes
   * are not resolved against any parent.
   */
  @NonNull
  public static ItemHomePartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that suit that container, even when the
   * view is not attached to it.
   */
  @NonNull
  public static ItemHomePartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // attaching, if asked for, is done by addView instead.
    View root = inflater.inflate(R.layout.item_home_party, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView, so a parent is
    // required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected ids, including one inflated elsewhere; rootView
   * itself must be a FrameLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemHomePartyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id still holding the failing id; later ids are never checked.
    missingId: {
      id = R.id.cl_home_party_item_root;
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the id.
      ConstraintLayout homePartyRoot = rootView.findViewById(id);
      if (homePartyRoot == null) {
        break missingId;
      }

      id = R.id.fbl_home_party_item_users;
      RecyclerView homePartyUsers = rootView.findViewById(id);
      if (homePartyUsers == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      RFrameLayout deleteFrame = rootView.findViewById(id);
      if (deleteFrame == null) {
        break missingId;
      }

      id = R.id.iv_party_room_bg;
      RImageView partyRoomBg = rootView.findViewById(id);
      if (partyRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      SVGAImageView pkView = rootView.findViewById(id);
      if (pkView == null) {
        break missingId;
      }

      id = R.id.iv_room_tag;
      RImageView roomTag = rootView.findViewById(id);
      if (roomTag == null) {
        break missingId;
      }

      id = R.id.ll_delete_btn;
      RLinearLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ll_home_party_item_room_info;
      RRelativeLayout roomInfo = rootView.findViewById(id);
      if (roomInfo == null) {
        break missingId;
      }

      id = R.id.ll_home_party_item_tag;
      RLinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_party_item_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_home_party_item_room_area;
      ImageView roomArea = rootView.findViewById(id);
      if (roomArea == null) {
        break missingId;
      }

      id = R.id.tv_home_party_item_room_id;
      TextView roomIdText = rootView.findViewById(id);
      if (roomIdText == null) {
        break missingId;
      }

      id = R.id.tv_home_party_item_tag_name;
      RTextView tagNameText = rootView.findViewById(id);
      if (tagNameText == null) {
        break missingId;
      }

      return new ItemHomePartyBinding((FrameLayout) rootView, homePartyRoot, homePartyUsers,
          deleteFrame, partyRoomBg, pkView, roomTag, deleteButton, roomInfo, tagLayout, nameText,
          roomArea, roomIdText, tagNameText);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
