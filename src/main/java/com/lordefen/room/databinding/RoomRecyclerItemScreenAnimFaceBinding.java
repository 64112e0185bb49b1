/*
 * Gives typed access to every view of one screen-animation face row: badge and level images, a
 * user name, several custom face views, two FrameLayouts, and two sets of three numbered ball and
 * poker image views. The inflate overloads create the row and pass it to bind. bind looks up
 * eighteen child IDs one after another and builds the holder through the private constructor only
 * once all of them are found. The LinearLayout root is exposed twice, as getRoot() and as
 * container.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.rennevia.DrawLotsFaceView;
import com.lordefen.common.rennevia.FrameFaceView;
import com.lordefen.common.rennevia.GifFaceView;
import com.lordefen.common.rennevia.LongBallFaceView;
import com.lordefen.common.rennevia.PokerFaceView;
import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.room.R;

public final class RoomRecyclerItemScreenAnimFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeLevelView badgeTag;

  /**
   * This refers to the root LinearLayout itself rather than a child, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flLongBall;

  @NonNull
  public final FrameLayout flPoker;

  @NonNull
  public final DrawLotsFaceView fvDrawLot;

  @NonNull
  public final FrameFaceView fvFrame;

  @NonNull
  public final GifFaceView fvGifView;

  @NonNull
  public final LongBallFaceView fvLongBall;

  @NonNull
  public final PokerFaceView fvPoker;

  /**
   * ivBallRes1 to ivBallRes3 and ivPokerRes1 to ivPokerRes3 are separate fields with no array
   * behind them, so code that handles them by index must map each index to its field explicitly.
   */
  @NonNull
  public final ImageView ivBallRes1;

  @NonNull
  public final ImageView ivBallRes2;

  @NonNull
  public final ImageView ivBallRes3;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivPokerRes1;

  @NonNull
  public final ImageView ivPokerRes2;

  @NonNull
  public final ImageView ivPokerRes3;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final ImageView newUser;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private and reached only from bind, so every field is non-null and fixed
   * for the binding's lifetime.
   */
  private RoomRecyclerItemScreenAnimFaceBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeLevelView badgeTag, @NonNull LinearLayout container,
      @NonNull FrameLayout flLongBall, @NonNull FrameLayout flPoker,
      @NonNull DrawLotsFaceView fvDrawLot, @NonNull FrameFaceView fvFrame,
      @NonNull GifFaceView fvGifView, @NonNull LongBallFaceView fvLongBall,
      @NonNull PokerFaceView fvPoker, @NonNull ImageView ivBallRes1, @NonNull ImageView ivBallRes2,
      @NonNull ImageView ivBallRes3, @NonNull ImageView ivNoble, @NonNull ImageView ivPokerRes1,
      @NonNull ImageView ivPokerRes2, @NonNull ImageView ivPokerRes3, @NonNull ImageView levelImg,
      @NonNull ImageView newUser, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.badgeTag = badgeTag;
    this.container = container;
    this.flLongBall = flLongBall;
    this.flPoker = flPoker;
    this.fvDrawLot = fvDrawLot;
    this.fvFrame = fvFrame;
    this.fvGifView = fvGifView;
    this.fvLongBall = fvLongBall;
    this.fvPoker = fvPoker;
    this.ivBallRes1 = ivBallRes1;
    this.ivBallRes2 = ivBallRes2;
    this.ivBallRes3 = ivBallRes3;
    this.ivNoble = ivNoble;
    this.ivPokerRes1 = ivPokerRes1;
    this.ivPokerRes2 = ivPokerRes2;
    this.ivPokerRes3 = ivPokerRes3;
    this.levelImg = levelImg;
    this.newUser = newUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemScreenAnimFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemScreenAnimFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params; passing true for
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.room_recycler_item_screen_anim_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemScreenAnimFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.badge_tag;
      BadgeLevelView badgeTag = rootView.findViewById(id);
      if (badgeTag == null) {
        break missingId;
      }

      // The root is reused as container, and the cast sits after the badge_tag lookup. A missing
      // badge_tag is therefore reported first, while a non-LinearLayout root throws
      // ClassCastException before any later ID is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fl_long_ball;
      FrameLayout flLongBall = rootView.findViewById(id);
      if (flLongBall == null) {
        break missingId;
      }

      id = R.id.fl_poker;
      FrameLayout flPoker = rootView.findViewById(id);
      if (flPoker == null) {
        break missingId;
      }

      // Each face-view lookup also casts to its custom type, so a view with the right ID but a
      // different class throws ClassCastException at assignment instead of the missing-view error.
      id = R.id.fv_draw_lot;
      DrawLotsFaceView fvDrawLot = rootView.findViewById(id);
      if (fvDrawLot == null) {
        break missingId;
      }

      id = R.id.fv_frame;
      FrameFaceView fvFrame = rootView.findViewById(id);
      if (fvFrame == null) {
        break missingId;
      }

      id = R.id.fv_gif_view;
      GifFaceView fvGifView = rootView.findViewById(id);
      if (fvGifView == null) {
        break missingId;
      }

      id = R.id.fv_long_ball;
      LongBallFaceView fvLongBall = rootView.findViewById(id);
      if (fvLongBall == null) {
        break missingId;
      }

      id = R.id.fv_poker;
      PokerFaceView fvPoker = rootView.findViewById(id);
      if (fvPoker == null) {
        break missingId;
      }

      id = R.id.iv_ball_res1;
      ImageView ivBallRes1 = rootView.findViewById(id);
      if (ivBallRes1 == null) {
        break missingId;
      }

      id = R.id.iv_ball_res2;
      ImageView ivBallRes2 = rootView.findViewById(id);
      if (ivBallRes2 == null) {
        break missingId;
      }

      id = R.id.iv_ball_res3;
      ImageView ivBallRes3 = rootView.findViewById(id);
      if (ivBallRes3 == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      ImageView ivNoble = rootView.findViewById(id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.iv_poker_res1;
      ImageView ivPokerRes1 = rootView.findViewById(id);
      if (ivPokerRes1 == null) {
        break missingId;
      }

      id = R.id.iv_poker_res2;
      ImageView ivPokerRes2 = rootView.findViewById(id);
      if (ivPokerRes2 == null) {
        break missingId;
      }

      id = R.id.iv_poker_res3;
      ImageView ivPokerRes3 = rootView.findViewById(id);
      if (ivPokerRes3 == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = rootView.findViewById(id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.new_user;
      ImageView newUser = rootView.findViewById(id);
      if (newUser == null) {
        break missingId;
      }

      // This is the only lookup whose ID mixes case; resource IDs are case-sensitive, so the
      // layout must declare exactly tv_userName to match R.id.tv_userName.
      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two of the same type, such as ivBallRes1 and ivBallRes2, would compile yet bind
      // the wrong views.
      return new RoomRecyclerItemScreenAnimFaceBinding((LinearLayout) rootView, badgeTag, container,
          flLongBall, flPoker, fvDrawLot, fvFrame, fvGifView, fvLongBall, fvPoker, ivBallRes1,
          ivBallRes2, ivBallRes3, ivNoble, ivPokerRes1, ivPokerRes2, ivPokerRes3, levelImg, newUser,
          tvUserName);
    }
    // If, say, iv_poker_res2 is absent, the break leaves id at R.id.iv_poker_res2, and
    // getResourceName turns it into the qualified entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
