/*
 * Gives typed, final references to sixteen views of the room_recycler_item_screen_msg_type7
 * layout. Either inflate overload produces the layout and hands its root to bind, and bind can
 * also wrap a root inflated elsewhere. bind looks up fourteen children by id in a fixed order and
 * reuses the root as container. It either returns a fully populated instance or throws, naming the
 * first child that is absent. Instances exist only through bind, since the constructor is private.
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

import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.room.R;

public final class RoomRecyclerItemScreenMsgType7Binding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same object here and in container.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BadgeLevelView badgeTag;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout flLongBall;
    @NonNull
    public final FrameLayout flPoker;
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
    public final ImageView ivResult;
    @NonNull
    public final ImageView levelImg;
    @NonNull
    public final ImageView newUser;
    @NonNull
    public final TextView tvUsername;
    private RoomRecyclerItemScreenMsgType7Binding(@NonNull LinearLayout rootView, @NonNull BadgeLevelView badgeTag,
            @NonNull LinearLayout container, @NonNull FrameLayout flLongBall, @NonNull FrameLayout flPoker,
            @NonNull ImageView ivBallRes1, @NonNull ImageView ivBallRes2, @NonNull ImageView ivBallRes3,
            @NonNull ImageView ivNoble, @NonNull ImageView ivPokerRes1, @NonNull ImageView ivPokerRes2,
            @NonNull ImageView ivPokerRes3, @NonNull ImageView ivResult, @NonNull ImageView levelImg,
            @NonNull ImageView newUser, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.badgeTag = badgeTag;
        this.container = container;
        this.flLongBall = flLongBall;
        this.flPoker = flPoker;
        this.ivBallRes1 = ivBallRes1;
        this.ivBallRes2 = ivBallRes2;
        this.ivBallRes3 = ivBallRes3;
        this.ivNoble = ivNoble;
        this.ivPokerRes1 = ivPokerRes1;
        this.ivPokerRes2 = ivPokerRes2;
        this.ivPokerRes3 = ivPokerRes3;
        this.ivResult = ivResult;
        this.levelImg = levelImg;
        this.newUser = newUser;
        this.tvUsername = tvUsername;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static RoomRecyclerItemScreenMsgType7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false means the parent only supplies layout params. Attachment, if
        // asked for, is done just below by calling addView on parent, so true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType7Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        // Each failed lookup leaves id on the view just tried. For example, if fl_long_ball and
        // fl_poker exist but iv_ball_res1 does not, the block exits with id equal to
        // R.id.iv_ball_res1 and the later lookups never run.
        missingId: {
            id = R.id.badge_tag;
            BadgeLevelView badgeTag = rootView.findViewById(id);
            if (badgeTag == null) {
                break missingId;
            }
            // container is the root itself. A root of another class therefore fails with
            // ClassCastException here rather than the missing-view message, and only once
            // badge_tag has been found.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.fl_long_ball;
            // The result is typed by assignment, so a view with this id that is not a FrameLayout
            // throws ClassCastException instead of being treated as missing.
            FrameLayout flLongBall = rootView.findViewById(id);
            if (flLongBall == null) {
                break missingId;
            }
            id = R.id.fl_poker;
            FrameLayout flPoker = rootView.findViewById(id);
            if (flPoker == null) {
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
            id = R.id.iv_result;
            ImageView ivResult = rootView.findViewById(id);
            if (ivResult == null) {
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
            id = R.id.tv_username;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }
            // Reached only when all fourteen lookups returned views; the root is cast again for
            // the rootView field.
            return new RoomRecyclerItemScreenMsgType7Binding((LinearLayout) rootView, badgeTag, container,
                    flLongBall, flPoker, ivBallRes1, ivBallRes2, ivBallRes3, ivNoble, ivPokerRes1,
                    ivPokerRes2, ivPokerRes3, ivResult, levelImg, newUser, tvUsername);
        }
        // getResourceName turns the numeric id into a package:type/entry string for the message.
        // It runs only after a break, when id was set from an R.id constant.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
