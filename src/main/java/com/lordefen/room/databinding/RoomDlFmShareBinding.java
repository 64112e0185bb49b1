/*
 * Binds the share layout's views to typed fields once, so callers skip repeated lookups. inflate
 * builds the view tree and passes its root to bind. bind finds each required view by id, throws a
 * NullPointerException naming the first one missing, and otherwise hands all views to the private
 * constructor.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class RoomDlFmShareBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout root;

  @NonNull
  public final RConstraintLayout cslShare;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final TextView onlinePeopleTip;

  @NonNull
  public final RecyclerView shareWayRecycler;

  private RoomDlFmShareBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout cslShare, @NonNull RecyclerView mRecycler,
      @NonNull TextView onlinePeopleTip, @NonNull RecyclerView shareWayRecycler) {
    this.root = rootView;
    this.cslShare = cslShare;
    this.mRecycler = mRecycler;
    this.onlinePeopleTip = onlinePeopleTip;
    this.shareWayRecycler = shareWayRecycler;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomDlFmShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no parent layout params and is added
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDlFmShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root, which bind needs, while parent
    // still supplies layout params. Attaching is done by hand below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.room_dl_fm_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDlFmShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The root itself is cslShare, so it needs no lookup or null check, and the two fields refer
      // to one view. A root of another type fails this cast.
      RConstraintLayout cslShare = (RConstraintLayout) rootView;

      id = R.id.mRecycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.online_people_tip;
      TextView onlinePeopleTip = rootView.findViewById(id);
      if (onlinePeopleTip == null) {
        break missingId;
      }

      id = R.id.shareWayRecycler;
      RecyclerView shareWayRecycler = rootView.findViewById(id);
      if (shareWayRecycler == null) {
        break missingId;
      }

      return new RoomDlFmShareBinding((RConstraintLayout) rootView, cslShare, mRecycler,
          onlinePeopleTip, shareWayRecycler);
    }
    // id still holds the lookup that failed. For example, it is R.id.online_people_tip when
    // mRecycler was found but the tip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
