/*
 * Binds the root RConstraintLayout of the layout_my_item layout and twelve of its child views
 * (frames, images, a tag row and text views) into one object whose fields callers use directly.
 * Both inflate overloads create the tree and pass it through bind. bind looks up every child by id
 * in a fixed order and throws on the first one it cannot find. bind can also wrap a view inflated
 * elsewhere. Fields are final and are not looked up again after construction, so they keep
 * pointing at the views that existed when bind ran.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class LayoutMyItemBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final FrameLayout myTabMineLayout;

  @NonNull
  public final FrameLayout tabItemLayout;

  @NonNull
  public final RImageView roomBgImage;

  @NonNull
  public final ImageView tabMyItemAttentionIcon;

  @NonNull
  public final RImageView tabMyItemAvatar;

  @NonNull
  public final ImageView tabMyItemNumIcon;

  /**
   * Found under the id ll_home_party_item_tag. The field and parameter names differ from that id,
   * so the id, not the field name, ties this field to the layout.
   */
  @NonNull
  public final RLinearLayout partyItemTagLayout;

  @NonNull
  public final RTextView partyItemTagNameText;

  @NonNull
  public final TextView tabMyItemAttentionText;

  @NonNull
  public final RTextView tabMyItemLocalText;

  @NonNull
  public final TextView tabMyItemNameText;

  @NonNull
  public final TextView tabMyItemNumText;

  /**
   * Maps arguments to fields by position. Four TextView parameters, two RTextView parameters and
   * two RImageView parameters each share a type. Reordering the arguments in bind would compile
   * but would bind views to the wrong fields.
   */
  private LayoutMyItemBinding(@NonNull RConstraintLayout rootView,
      @NonNull FrameLayout flMyTabMine, @NonNull FrameLayout flTabItem,
      @NonNull RImageView ivRoomBg, @NonNull ImageView ivTabMyItemAttention,
      @NonNull RImageView ivTabMyItemAvatar, @NonNull ImageView ivTabMyItemNum,
      @NonNull RLinearLayout llHomePartyItemTag, @NonNull RTextView tvHomePartyItemTagName,
      @NonNull TextView tvTabMyItemAttention, @NonNull RTextView tvTabMyItemLocal,
      @NonNull TextView tvTabMyItemName, @NonNull TextView tvTabMyItemNum) {
    this.rootView = rootView;
    this.myTabMineLayout = flMyTabMine;
    this.tabItemLayout = flTabItem;
    this.roomBgImage = ivRoomBg;
    this.tabMyItemAttentionIcon = ivTabMyItemAttention;
    this.tabMyItemAvatar = ivTabMyItemAvatar;
    this.tabMyItemNumIcon = ivTabMyItemNum;
    this.partyItemTagLayout = llHomePartyItemTag;
    this.partyItemTagNameText = tvHomePartyItemTagName;
    this.tabMyItemAttentionText = tvTabMyItemAttention;
    this.tabMyItemLocalText = tvTabMyItemLocal;
    this.tabMyItemNameText = tvTabMyItemName;
    this.tabMyItemNumText = tvTabMyItemNum;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    // Returns the same RConstraintLayout that bind received, so callers can add it to a container
    // or hand it to an adapter.
    return rootView;
  }

  @NonNull
  public static LayoutMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can create layout parameters, and adding happens
   * here explicitly. When attachToParent is true, a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static LayoutMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Because id is set before each search, it names the failing view when a break happens. For
    // example, if iv_tab_my_item_avatar is absent, the four lookups before it succeed, id still
    // holds iv_tab_my_item_avatar, and the exception names it. The remaining six lookups are
    // skipped.
    missingId: {
      id = R.id.fl_my_tab_mine;
      FrameLayout myTabMineLayout = rootView.findViewById(id);
      if (myTabMineLayout == null) {
        break missingId;
      }

      id = R.id.fl_tab_item;
      FrameLayout tabItemLayout = rootView.findViewById(id);
      if (tabItemLayout == null) {
        break missingId;
      }

      id = R.id.iv_room_bg;
      RImageView roomBgImage = rootView.findViewById(id);
      if (roomBgImage == null) {
        break missingId;
      }

      id = R.id.iv_tab_my_item_attention;
      ImageView tabMyItemAttentionIcon = rootView.findViewById(id);
      if (tabMyItemAttentionIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_my_item_avatar;
      RImageView tabMyItemAvatar = rootView.findViewById(id);
      if (tabMyItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tab_my_item_num;
      ImageView tabMyItemNumIcon = rootView.findViewById(id);
      if (tabMyItemNumIcon == null) {
        break missingId;
      }

      id = R.id.ll_home_party_item_tag;
      RLinearLayout partyItemTagLayout = rootView.findViewById(id);
      if (partyItemTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_party_item_tag_name;
      RTextView partyItemTagNameText = rootView.findViewById(id);
      if (partyItemTagNameText == null) {
        break missingId;
      }

      id = R.id.tv_tab_my_item_attention;
      TextView tabMyItemAttentionText = rootView.findViewById(id);
      if (tabMyItemAttentionText == null) {
        break missingId;
      }

      id = R.id.tv_tab_my_item_local;
      RTextView tabMyItemLocalText = rootView.findViewById(id);
      if (tabMyItemLocalText == null) {
        break missingId;
      }

      id = R.id.tv_tab_my_item_name;
      TextView tabMyItemNameText = rootView.findViewById(id);
      if (tabMyItemNameText == null) {
        break missingId;
      }

      id = R.id.tv_tab_my_item_num;
      TextView tabMyItemNumText = rootView.findViewById(id);
      if (tabMyItemNumText == null) {
        break missingId;
      }

      // The cast runs only after all twelve children were found, and it throws ClassCastException
      // when the root is not an RConstraintLayout.
      return new LayoutMyItemBinding((RConstraintLayout) rootView, myTabMineLayout, tabItemLayout,
          roomBgImage, tabMyItemAttentionIcon, tabMyItemAvatar, tabMyItemNumIcon,
          partyItemTagLayout, partyItemTagNameText, tabMyItemAttentionText, tabMyItemLocalText,
          tabMyItemNameText, tabMyItemNumText);
    }
    // Converts the stored numeric id into its package:type/entry resource name so the exception
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
