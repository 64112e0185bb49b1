/*
 * Gives typed access to the seven views of layout room_recycler_item_screen_msg_type12, rooted in
 * a FlexboxLayout. inflate builds the tree and passes the root to bind. bind first casts the root,
 * then resolves six required children in sequence and builds a holder whose fields are final. A
 * failed cast or a missing child aborts the whole bind, so no partly filled object is returned.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lordefen.room.R;

public final class RoomRecyclerItemScreenMsgType12Binding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Alias of rootView, set from the cast root rather than found by ID.
   */
  @NonNull
  public final FlexboxLayout container;

  @NonNull
  public final ImageView itemBetIcon;

  @NonNull
  public final TextView itemBetUsername;

  @NonNull
  public final ImageView itemDiamondIcon;

  @NonNull
  public final TextView tvBetTip;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvGains;

  private RoomRecyclerItemScreenMsgType12Binding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout container,
      @NonNull ImageView itemBetIcon, @NonNull TextView itemBetUsername, @NonNull ImageView itemDiamondIcon,
      @NonNull TextView tvBetTip, @NonNull TextView tvDiamondNum, @NonNull TextView tvGains) {
    this.rootView = rootView;
    this.container = container;
    this.itemBetIcon = itemBetIcon;
    this.itemBetUsername = itemBetUsername;
    this.itemDiamondIcon = itemDiamondIcon;
    this.tvBetTip = tvBetTip;
    this.tvDiamondNum = tvDiamondNum;
    this.tvGains = tvGains;
  }

  @NonNull
  @Override
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType12Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the unattached, parentless case of the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view, so parent only shapes layout params. The
    // explicit addView below runs only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType12Binding bind(@NonNull View rootView) {

    // The cast comes first, so a root of the wrong type throws ClassCastException before any
    // missing-view check.
    FlexboxLayout container = (FlexboxLayout) rootView;

    // Order matters for diagnostics: if tv_bet_tip and tv_gains were both absent, the message
    // names only tv_bet_tip, since it is checked first and throws.
    int id = R.id.item_bet_icon;
    ImageView itemBetIcon = rootView.findViewById(id);
    if (itemBetIcon == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.item_bet_username;
    TextView itemBetUsername = rootView.findViewById(id);
    if (itemBetUsername == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.item_diamond_icon;
    ImageView itemDiamondIcon = rootView.findViewById(id);
    if (itemDiamondIcon == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.tv_bet_tip;
    TextView tvBetTip = rootView.findViewById(id);
    if (tvBetTip == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.tv_diamond_num;
    TextView tvDiamondNum = rootView.findViewById(id);
    if (tvDiamondNum == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    // Last check; reaching the constructor means all six children were found.
    id = R.id.tv_gains;
    TextView tvGains = rootView.findViewById(id);
    if (tvGains == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    // The root is passed twice, once as rootView and once as container, both from the same cast.
    return new RoomRecyclerItemScreenMsgType12Binding((FlexboxLayout) rootView, container, itemBetIcon,
        itemBetUsername, itemDiamondIcon, tvBetTip, tvDiamondNum, tvGains);
  }
}
