/*
 * Turns the fragment_new_mine layout into one object holding typed references to its views. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * 46 views by resource id in a fixed order and throws at the first id it cannot find. Otherwise it
 * hands every view, with the root cast to FrameLayout, to the private constructor. The resulting
 * fields are final and non-null, so code holding a binding can use any of them without further
 * lookups or null checks.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.common.widget.CircleImageView;
import com.lordefen.common.widget.NickTextView;
import com.lordefen.me.R;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class FragmentNewMineBinding implements ViewBinding {
    /**
     * Top view of the layout, kept private and exposed only through getRoot; bind casts the view
     * it is given to FrameLayout before it is stored here.
     */
    @NonNull
    private final FrameLayout root;

    /**
     * Found under R.id.badge_level, the first id bind checks, so a layout without it fails before
     * any other lookup runs.
     */
    @NonNull
    public final BadgeLevelView badgeLevel;

    /**
     * Found under R.id.border_avatar_me and held as a CircleImageView; the view with that id must
     * be that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView borderAvatarMe;

    /**
     * ConstraintLayout found under R.id.cl_me; bind searches the whole tree under the root, so the
     * other views are found whether or not they sit inside this one.
     */
    @NonNull
    public final ConstraintLayout clMe;

    /**
     * Image view found under R.id.iv_fan_badge; it is one of four fields whose ids contain
     * fan_badge, and bind looks each of them up separately.
     */
    @NonNull
    public final ImageView ivFanBadge;

    /**
     * Image view found under R.id.iv_mini_bg; any ImageView subclass with that id also satisfies
     * bind.
     */
    @NonNull
    public final ImageView ivMiniBg;

    /**
     * Image view found under R.id.iv_my_badge; like the other my_badge fields it is looked up on
     * its own, so its absence fails bind even when the rest exist.
     */
    @NonNull
    public final ImageView ivMyBadge;

    /**
     * Image view found under R.id.iv_my_vip, a separate id from iv_vip below.
     */
    @NonNull
    public final ImageView ivMyVip;

    /**
     * Image view found under R.id.iv_noble.
     */
    @NonNull
    public final ImageView ivNoble;

    /**
     * Image view found under R.id.iv_vip, the last iv_ id in bind's lookup order.
     */
    @NonNull
    public final ImageView ivVip;

    /**
     * LinearLayout found under R.id.ll_agency, the first of the ll_ ids in bind's lookup order.
     */
    @NonNull
    public final LinearLayout llAgency;

    /**
     * LinearLayout found under R.id.ll_anchor.
     */
    @NonNull
    public final LinearLayout llAnchor;

    /**
     * LinearLayout found under R.id.ll_contract.
     */
    @NonNull
    public final LinearLayout llContract;

    /**
     * LinearLayout found under R.id.ll_edit; meEdit is a separate ImageView under R.id.me_edit.
     */
    @NonNull
    public final LinearLayout llEdit;

    /**
     * Held as a RelativeLayout, unlike most ll_ fields, which are LinearLayout; the view under
     * R.id.ll_fan_badge must be a RelativeLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llFanBadge;

    /**
     * LinearLayout found under R.id.ll_follower; tvFollowerNum is found under its own id, not
     * through this view.
     */
    @NonNull
    public final LinearLayout llFollower;

    /**
     * LinearLayout found under R.id.ll_following; bind checks it right after ll_follower.
     */
    @NonNull
    public final LinearLayout llFollowing;

    /**
     * LinearLayout found under R.id.ll_friend.
     */
    @NonNull
    public final LinearLayout llFriend;

    /**
     * LinearLayout found under R.id.ll_guild.
     */
    @NonNull
    public final LinearLayout llGuild;

    /**
     * LinearLayout found under R.id.ll_invite.
     */
    @NonNull
    public final LinearLayout llInvite;

    /**
     * Held as a RelativeLayout; the view under R.id.ll_my_badge must be a RelativeLayout or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final RelativeLayout llMyBadge;

    /**
     * Held as a RelativeLayout; the view under R.id.ll_my_vip must be a RelativeLayout or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final RelativeLayout llMyVip;

    /**
     * LinearLayout found under R.id.ll_nickname; meNickName is looked up separately under
     * R.id.me_nick_name.
     */
    @NonNull
    public final LinearLayout llNickname;

    /**
     * LinearLayout found under R.id.ll_nobility_right; tvNobilityRight is a separate TextView with
     * its own id.
     */
    @NonNull
    public final LinearLayout llNobilityRight;

    /**
     * LinearLayout found under R.id.ll_outfit.
     */
    @NonNull
    public final LinearLayout llOutfit;

    /**
     * LinearLayout found under R.id.ll_setting.
     */
    @NonNull
    public final LinearLayout llSetting;

    /**
     * LinearLayout found under R.id.ll_substitute.
     */
    @NonNull
    public final LinearLayout llSubstitute;

    /**
     * Held as a FrameLayout, not a LinearLayout, despite the ll_ prefix of its id; the view under
     * R.id.ll_token must be a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout llToken;

    /**
     * TextView found under R.id.me_dino_id, the first of the me_ ids checked in bind.
     */
    @NonNull
    public final TextView meDinoId;

    /**
     * ImageView found under R.id.me_edit.
     */
    @NonNull
    public final ImageView meEdit;

    /**
     * Found under R.id.me_nick_name and held as a NickTextView; a plain TextView under that id
     * would make bind throw ClassCastException.
     */
    @NonNull
    public final NickTextView meNickName;

    /**
     * ImageView found under R.id.right_icon.
     */
    @NonNull
    public final ImageView rightIcon;

    /**
     * SwipeRefreshLayout found under R.id.swipe_refresh_me; it is an ordinary child found by id
     * and is distinct from root, which is the FrameLayout passed to bind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshMe;

    /**
     * Found under R.id.tv_diamond_value and held as an RTextView, so the view with that id must be
     * an RTextView or a subclass.
     */
    @NonNull
    public final RTextView tvDiamondValue;

    /**
     * TextView found under R.id.tv_fan_badge.
     */
    @NonNull
    public final TextView tvFanBadge;

    /**
     * TextView found under R.id.tv_follower_num; any TextView subclass under that id is accepted.
     */
    @NonNull
    public final TextView tvFollowerNum;

    /**
     * TextView found under R.id.tv_following_num.
     */
    @NonNull
    public final TextView tvFollowingNum;

    /**
     * TextView found under R.id.tv_friend_num.
     */
    @NonNull
    public final TextView tvFriendNum;

    /**
     * Held as an ImageView even though its name starts with tv; the view under R.id.tv_me_level
     * must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView tvMeLevel;

    /**
     * Found under R.id.tv_me_region and held as an RTextView.
     */
    @NonNull
    public final RTextView tvMeRegion;

    /**
     * Found under R.id.tv_me_sex_age and held as an RTextView.
     */
    @NonNull
    public final RTextView tvMeSexAge;

    /**
     * TextView found under R.id.tv_my_badge.
     */
    @NonNull
    public final TextView tvMyBadge;

    /**
     * TextView found under R.id.tv_my_vip.
     */
    @NonNull
    public final TextView tvMyVip;

    /**
     * TextView found under R.id.tv_nobility_right, the last tv_ id bind checks.
     */
    @NonNull
    public final TextView tvNobilityRight;

    /**
     * Found under R.id.view_fan_badge and held as an RView.
     */
    @NonNull
    public final RView viewFanBadge;

    /**
     * Found under R.id.view_my_badge and held as an RView.
     */
    @NonNull
    public final RView viewMyBadge;

    /**
     * Found under R.id.view_my_vip and held as an RView; this is the last id bind checks.
     */
    @NonNull
    public final RView viewMyVip;

    /**
     * Private, so instances come only from bind, which passes the root first and then the 46 views
     * in field order. The assignments below store each argument in the field of the same name
     * (rootView in root) and add no checks of their own.
     */
    private FragmentNewMineBinding(@NonNull FrameLayout rootView, @NonNull BadgeLevelView badgeLevel,
            @NonNull CircleImageView borderAvatarMe, @NonNull ConstraintLayout clMe, @NonNull ImageView ivFanBadge,
            @NonNull ImageView ivMiniBg, @NonNull ImageView ivMyBadge, @NonNull ImageView ivMyVip, @NonNull ImageView ivNoble,
            @NonNull ImageView ivVip, @NonNull LinearLayout llAgency, @NonNull LinearLayout llAnchor, @NonNull LinearLayout llContract,
            @NonNull LinearLayout llEdit, @NonNull RelativeLayout llFanBadge, @NonNull LinearLayout llFollower,
            @NonNull LinearLayout llFollowing, @NonNull LinearLayout llFriend, @NonNull LinearLayout llGuild,
            @NonNull LinearLayout llInvite, @NonNull RelativeLayout llMyBadge, @NonNull RelativeLayout llMyVip,
            @NonNull LinearLayout llNickname, @NonNull LinearLayout llNobilityRight, @NonNull LinearLayout llOutfit,
            @NonNull LinearLayout llSetting, @NonNull LinearLayout llSubstitute, @NonNull FrameLayout llToken, @NonNull TextView meDinoId,
            @NonNull ImageView meEdit, @NonNull NickTextView meNickName, @NonNull ImageView rightIcon,
            @NonNull SwipeRefreshLayout swipeRefreshMe, @NonNull RTextView tvDiamondValue, @NonNull TextView tvFanBadge,
            @NonNull TextView tvFollowerNum, @NonNull TextView tvFollowingNum, @NonNull TextView tvFriendNum, @NonNull ImageView tvMeLevel,
            @NonNull RTextView tvMeRegion, @NonNull RTextView tvMeSexAge, @NonNull TextView tvMyBadge, @NonNull TextView tvMyVip,
            @NonNull TextView tvNobilityRight, @NonNull RView viewFanBadge, @NonNull RView viewMyBadge, @NonNull RView viewMyVip) {
        this.root = rootView;
        this.badgeLevel = badgeLevel;
        this.borderAvatarMe = borderAvatarMe;
        this.clMe = clMe;
        this.ivFanBadge = ivFanBadge;
        this.ivMiniBg = ivMiniBg;
        this.ivMyBadge = ivMyBadge;
        this.ivMyVip = ivMyVip;
        this.ivNoble = ivNoble;
        this.ivVip = ivVip;
        this.llAgency = llAgency;
        this.llAnchor = llAnchor;
        this.llContract = llContract;
        this.llEdit = llEdit;
        this.llFanBadge = llFanBadge;
        this.llFollower = llFollower;
        this.llFollowing = llFollowing;
        this.llFriend = llFriend;
        this.llGuild = llGuild;
        this.llInvite = llInvite;
        this.llMyBadge = llMyBadge;
        this.llMyVip = llMyVip;
        this.llNickname = llNickname;
        this.llNobilityRight = llNobilityRight;
        this.llOutfit = llOutfit;
        this.llSetting = llSetting;
        this.llSubstitute = llSubstitute;
        this.llToken = llToken;
        this.meDinoId = meDinoId;
        this.meEdit = meEdit;
        this.meNickName = meNickName;
        this.rightIcon = rightIcon;
        this.swipeRefreshMe = swipeRefreshMe;
        this.tvDiamondValue = tvDiamondValue;
        this.tvFanBadge = tvFanBadge;
        this.tvFollowerNum = tvFollowerNum;
        this.tvFollowingNum = tvFollowingNum;
        this.tvFriendNum = tvFriendNum;
        this.tvMeLevel = tvMeLevel;
        this.tvMeRegion = tvMeRegion;
        this.tvMeSexAge = tvMeSexAge;
        this.tvMyBadge = tvMyBadge;
        this.tvMyVip = tvMyVip;
        this.tvNobilityRight = tvNobilityRight;
        this.viewFanBadge = viewFanBadge;
        this.viewMyBadge = viewMyBadge;
        this.viewMyVip = viewMyVip;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching, so the layout's root
     * gets no layout params from a parent. The caller must add getRoot to a container itself if it
     * should be shown.
     */
    @NonNull
    public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_new_mine, optionally adds it to parent, and then binds it; parent may be
     * null only when attachToParent is false, because attaching calls parent.addView.
     */
    @NonNull
    public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than parent; parent, when non-null, still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.fragment_new_mine, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent before bind runs; with attachToParent true
            // and a null parent this call throws NullPointerException.
            parent.addView(root);
        }
        // bind does every lookup, so a layout lacking any required id fails here with an exception
        // instead of returning a partial binding.
        return bind(root);
    }

    /**
     * Builds a binding from a view tree already inflated from fragment_new_mine or from any layout
     * with the same ids. rootView must be a FrameLayout and must contain all 46 ids with
     * compatible view types; otherwise bind throws instead of returning.
     */
    @NonNull
    public static FragmentNewMineBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so when a lookup returns null it still holds
        // that failing resource id for the message after the nested block.
        int id = R.id.badge_level;
        // findViewById searches rootView and all its descendants, and its generic result is cast
        // to the declared type on assignment. A view of an unrelated class under this id therefore
        // throws ClassCastException instead of yielding null.
        BadgeLevelView badgeLevel = rootView.findViewById(id);
        // Each check opens the next level only on a non-null result; a null skips every later
        // lookup and falls through the closing braces to the throw. Example: if iv_noble and
        // view_my_vip are both absent, only iv_noble is reported, because the lookups run in
        // alphabetical order of the ids.
        if (badgeLevel != null) {
            id = R.id.border_avatar_me;
            CircleImageView borderAvatarMe = rootView.findViewById(id);
            if (borderAvatarMe != null) {
                id = R.id.cl_me;
                ConstraintLayout clMe = rootView.findViewById(id);
                if (clMe != null) {
                    id = R.id.iv_fan_badge;
                    ImageView ivFanBadge = rootView.findViewById(id);
                    if (ivFanBadge != null) {
                        id = R.id.iv_mini_bg;
                        ImageView ivMiniBg = rootView.findViewById(id);
                        if (ivMiniBg != null) {
                            id = R.id.iv_my_badge;
                            ImageView ivMyBadge = rootView.findViewById(id);
                            if (ivMyBadge != null) {
                                id = R.id.iv_my_vip;
                                ImageView ivMyVip = rootView.findViewById(id);
                                if (ivMyVip != null) {
                                    id = R.id.iv_noble;
                                    ImageView ivNoble = rootView.findViewById(id);
                                    if (ivNoble != null) {
                                        id = R.id.iv_vip;
                                        ImageView ivVip = rootView.findViewById(id);
                                        if (ivVip != null) {
                                            id = R.id.ll_agency;
                                            LinearLayout llAgency = rootView.findViewById(id);
                                            if (llAgency != null) {
                                                id = R.id.ll_anchor;
                                                LinearLayout llAnchor = rootView.findViewById(id);
                                                if (llAnchor != null) {
                                                    id = R.id.ll_contract;
                                                    LinearLayout llContract = rootView.findViewById(id);
                                                    if (llContract != null) {
                                                        id = R.id.ll_edit;
                                                        LinearLayout llEdit = rootView.findViewById(id);
                                                        if (llEdit != null) {
                                                            id = R.id.ll_fan_badge;
                                                            RelativeLayout llFanBadge = rootView.findViewById(id);
                                                            if (llFanBadge != null) {
                                                                id = R.id.ll_follower;
                                                                LinearLayout llFollower = rootView.findViewById(id);
                                                                if (llFollower != null) {
                                                                    id = R.id.ll_following;
                                                                    LinearLayout llFollowing = rootView.findViewById(id);
                                                                    if (llFollowing != null) {
                                                                        id = R.id.ll_friend;
                                                                        LinearLayout llFriend = rootView.findViewById(id);
                                                                        if (llFriend != null) {
                                                                            id = R.id.ll_guild;
                                                                            LinearLayout llGuild = rootView.findViewById(id);
                                                                            if (llGuild != null) {
                                                                                id = R.id.ll_invite;
                                                                                LinearLayout llInvite = rootView.findViewById(id);
                                                                                if (llInvite != null) {
                                                                                    id = R.id.ll_my_badge;
                                                                                    RelativeLayout llMyBadge = rootView.findViewById(id);
                                                                                    if (llMyBadge != null) {
                                                                                        id = R.id.ll_my_vip;
                                                                                        RelativeLayout llMyVip = rootView.findViewById(id);
                                                                                        if (llMyVip != null) {
                                                                                            id = R.id.ll_nickname;
                                                                                            LinearLayout llNickname = rootView.findViewById(id);
                                                                                            if (llNickname != null) {
                                                                                                id = R.id.ll_nobility_right;
                                                                                                LinearLayout llNobilityRight = rootView.findViewById(id);
                                                                                                if (llNobilityRight != null) {
                                                                                                    id = R.id.ll_outfit;
                                                                                                    LinearLayout llOutfit = rootView.findViewById(id);
                                                                                                    if (llOutfit != null) {
                                                                                                        id = R.id.ll_setting;
                                                                                                        LinearLayout llSetting = rootView.findViewById(id);
                                                                                                        if (llSetting != null) {
                                                                                                            id = R.id.ll_substitute;
                                                                                                            LinearLayout llSubstitute = rootView.findViewById(id);
                                                                                                            if (llSubstitute != null) {
                                                                                                                id = R.id.ll_token;
                                                                                                                FrameLayout llToken = rootView.findViewById(id);
                                                                                                                if (llToken != null) {
                                                                                                                    id = R.id.me_dino_id;
                                                                                                                    TextView meDinoId = rootView.findViewById(id);
                                                                                                                    if (meDinoId != null) {
                                                                                                                        id = R.id.me_edit;
                                                                                                                        ImageView meEdit = rootView.findViewById(id);
                                                                                                                        if (meEdit != null) {
                                                                                                                            id = R.id.me_nick_name;
                                                                                                                            NickTextView meNickName = rootView.findViewById(id);
                                                                                                                            if (meNickName != null) {
                                                                                                                                id = R.id.right_icon;
                                                                                                                                ImageView rightIcon = rootView.findViewById(id);
                                                                                                                                if (rightIcon != null) {
                                                                                                                                    id = R.id.swipe_refresh_me;
                                                                                                                                    // swipe_refresh_me is looked up like any other
                                                                                                                                    // child; finding it says nothing about the root,
                                                                                                                                    // whose type is checked only by the cast further
                                                                                                                                    // down.
                                                                                                                                    SwipeRefreshLayout swipeRefreshMe = rootView.findViewById(id);
                                                                                                                                    if (swipeRefreshMe != null) {
                                                                                                                                        id = R.id.tv_diamond_value;
                                                                                                                                        RTextView tvDiamondValue = rootView.findViewById(id);
                                                                                                                                        if (tvDiamondValue != null) {
                                                                                                                                            id = R.id.tv_fan_badge;
                                                                                                                                            TextView tvFanBadge = rootView.findViewById(id);
                                                                                                                                            if (tvFanBadge != null) {
                                                                                                                                                id = R.id.tv_follower_num;
                                                                                                                                                TextView tvFollowerNum = rootView.findViewById(id);
                                                                                                                                                if (tvFollowerNum != null) {
                                                                                                                                                    id = R.id.tv_following_num;
                                                                                                                                                    TextView tvFollowingNum = rootView.findViewById(id);
                                                                                                                                                    if (tvFollowingNum != null) {
                                                                                                                                                        id = R.id.tv_friend_num;
                                                                                                                                                        TextView tvFriendNum = rootView.findViewById(id);
                                                                                                                                                        if (tvFriendNum != null) {
                                                                                                                                                            id = R.id.tv_me_level;
                                                                                                                                                            ImageView tvMeLevel = rootView.findViewById(id);
                                                                                                                                                            if (tvMeLevel != null) {
                                                                                                                                                                id = R.id.tv_me_region;
                                                                                                                                                                RTextView tvMeRegion = rootView.findViewById(id);
                                                                                                                                                                if (tvMeRegion != null) {
                                                                                                                                                                    id = R.id.tv_me_sex_age;
                                                                                                                                                                    RTextView tvMeSexAge = rootView.findViewById(id);
                                                                                                                                                                    if (tvMeSexAge != null) {
                                                                                                                                                                        id = R.id.tv_my_badge;
                                                                                                                                                                        TextView tvMyBadge = rootView.findViewById(id);
                                                                                                                                                                        if (tvMyBadge != null) {
                                                                                                                                                                            id = R.id.tv_my_vip;
                                                                                                                                                                            TextView tvMyVip = rootView.findViewById(id);
                                                                                                                                                                            if (tvMyVip != null) {
                                                                                                                                                                                id = R.id.tv_nobility_right;
                                                                                                                                                                                TextView tvNobilityRight = rootView.findViewById(id);
                                                                                                                                                                                if (tvNobilityRight != null) {
                                                                                                                                                                                    id = R.id.view_fan_badge;
                                                                                                                                                                                    RView viewFanBadge = rootView.findViewById(id);
                                                                                                                                                                                    if (viewFanBadge != null) {
                                                                                                                                                                                        id = R.id.view_my_badge;
                                                                                                                                                                                        RView viewMyBadge = rootView.findViewById(id);
                                                                                                                                                                                        if (viewMyBadge != null) {
                                                                                                                                                                                            id = R.id.view_my_vip;
                                                                                                                                                                                            // view_my_vip is checked last; if it alone is
                                                                                                                                                                                            // missing, all 45 earlier views were found and the
                                                                                                                                                                                            // message names view_my_vip.
                                                                                                                                                                                            RView viewMyVip = rootView.findViewById(id);
                                                                                                                                                                                            if (viewMyVip != null) {
                                                                                                                                                                                                // Reached only after all 46 lookups returned
                                                                                                                                                                                                // non-null. The cast of rootView to FrameLayout
                                                                                                                                                                                                // happens here, after every child lookup, so a tree
                                                                                                                                                                                                // with all the ids but a different root class passes
                                                                                                                                                                                                // the lookups and then throws ClassCastException.
                                                                                                                                                                                                return new FragmentNewMineBinding((FrameLayout) rootView, badgeLevel, borderAvatarMe, clMe, ivFanBadge, ivMiniBg, ivMyBadge, ivMyVip, ivNoble, ivVip, llAgency, llAnchor, llContract, llEdit, llFanBadge, llFollower, llFollowing, llFriend, llGuild, llInvite, llMyBadge, llMyVip, llNickname, llNobilityRight, llOutfit, llSetting, llSubstitute, llToken, meDinoId, meEdit, meNickName, rightIcon, swipeRefreshMe, tvDiamondValue, tvFanBadge, tvFollowerNum, tvFollowingNum, tvFriendNum, tvMeLevel, tvMeRegion, tvMeSexAge, tvMyBadge, tvMyVip, tvNobilityRight, viewFanBadge, viewMyBadge, viewMyVip);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName yields the package:type/entry
        // form, for example "com.lordefen.me:id/ll_token" if ll_token was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: a missing view ends in this unchecked NullPointerException,
        // which also propagates out of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same FrameLayout that bind received, cast once and stored in root; the return
     * type is narrowed from View to FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
