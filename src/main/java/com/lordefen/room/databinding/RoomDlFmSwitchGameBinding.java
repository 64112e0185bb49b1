/*
 * Binds the switch-game layout, whose FrameLayout root is also exposed as flSwitchGame, plus two
 * views found by id. inflate creates the tree and delegates to bind, which fails with a
 * NullPointerException naming the first absent view.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RLinearLayout;

public final class RoomDlFmSwitchGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flSwitchGame;

  @NonNull
  public final RLinearLayout llSwitchGame;

  @NonNull
  public final RecyclerView rvSwitchGame;

  private RoomDlFmSwitchGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSwitchGame,
      @NonNull RLinearLayout llSwitchGame, @NonNull RecyclerView rvSwitchGame) {
    this.root = rootView;
    this.flSwitchGame = flSwitchGame;
    this.llSwitchGame = llSwitchGame;
    this.rvSwitchGame = rvSwitchGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomDlFmSwitchGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDlFmSwitchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, while parent still sets
    // its layout params. Attaching is left to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.room_dl_fm_switch_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDlFmSwitchGameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Taken from the root with no lookup, so flSwitchGame and root are the same view. A
      // non-FrameLayout root throws ClassCastException here, before any id check.
      FrameLayout flSwitchGame = (FrameLayout) rootView;

      id = R.id.ll_switch_game;
      RLinearLayout llSwitchGame = rootView.findViewById(id);
      if (llSwitchGame == null) {
        break missingId;
      }

      id = R.id.rv_switch_game;
      RecyclerView rvSwitchGame = rootView.findViewById(id);
      if (rvSwitchGame == null) {
        break missingId;
      }

      return new RoomDlFmSwitchGameBinding((FrameLayout) rootView, flSwitchGame, llSwitchGame,
          rvSwitchGame);
    }
    // If ll_switch_game is found but rv_switch_game is not, id is R.id.rv_switch_game and that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
