/*
 * Binds the views of the activity_my_vip layout to typed, non-null fields so callers can reach
 * each widget without their own lookups. An instance comes only from bind, or from either inflate
 * overload, which inflates R.layout.activity_my_vip and then hands the new root to bind. bind
 * looks up thirty-four views by id in a fixed order and passes them to the private constructor. If
 * any id is absent it throws an exception naming the first missing one. The root given to bind
 * must be a FrameLayout, because it is cast to one and kept for getRoot.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lordefen.common.widget.CircleImageView;
import com.lordefen.me.R;
import com.ruffian.library.widget.RTextView;

/**
 * 会员(vip)
 */
public final class ActivityMyVipBinding implements ViewBinding {

   /**
    * Kept private and exposed only through getRoot. It is the very view passed to bind, after the
    * cast to FrameLayout, so it is the top of the tree every other field was found in.
    */
   @NonNull
   private final FrameLayout rootLayout; // 根布局，使用 FrameLayout 作为容器
   /**
    * Every public field below is final and set once in the constructor. None can be null, because
    * bind builds an instance only after each lookup has returned a view. This one is looked up by
    * the id abl_me.
    */
   @NonNull
   public final AppBarLayout appBar; // 应用栏布局
   @NonNull
   public final ImageView autoVip; // 自动VIP图标
   @NonNull
   public final CircleImageView avatarIcon; // 用户头像，圆形 ImageView
   @NonNull
   public final ImageView leftBack; // 左返回按钮
   @NonNull
   public final ImageView miniBg; // 小背景图
   /**
    * Found by the id iv_more, which is a different view from toolbarMore further down (id
    * toolbar_more).
    */
   @NonNull
   public final ImageView more; // 更多按钮
   @NonNull
   public final ImageView right; // 右侧图标
   @NonNull
   public final ImageView toolbarLeft; // 工具栏左侧图标
   @NonNull
   public final ImageView vip; // VIP标识图标
   @NonNull
   public final ImageView vipHonour; // VIP荣誉图标
   @NonNull
   public final ImageView vipMatch; // VIP匹配图标
   @NonNull
   public final ImageView vipOnline; // VIP在线图标
   @NonNull
   public final ImageView vipOverdue; // VIP过期图标
   @NonNull
   public final LinearLayout autoLayout; // 自动VIP布局
   /**
    * Found by the id ll_title_bar but typed as FrameLayout. The declared type must match the view
    * class in the layout, or the assignment in bind fails.
    */
   @NonNull
   public final FrameLayout titleBarLayout; // 标题栏布局
   /**
    * Found by the id mRecycler. The id and the field name differ, so search the layout for
    * mRecycler, not recycler.
    */
   @NonNull
   public final RecyclerView recycler; // 列表视图
   /**
    * Found by the id toolbar_me.
    */
   @NonNull
   public final Toolbar toolbar; // 工具栏
   @NonNull
   public final ImageView toolbarMore; // 工具栏更多按钮
   @NonNull
   public final TextView toolbarTitle; // 工具栏标题
   @NonNull
   public final TextView balance; // 余额文本
   @NonNull
   public final RTextView continueButton; // 继续按钮，使用 RTextView
   @NonNull
   public final TextView membershipBenefits; // 会员福利文本
   @NonNull
   public final TextView nickname; // 用户昵称文本
   @NonNull
   public final TextView openTip; // 开通提示文本
   @NonNull
   public final RTextView readButton; // 阅读按钮，使用 RTextView
   @NonNull
   public final TextView rechargeButton; // 充值按钮
   @NonNull
   public final TextView title; // 主标题文本
   @NonNull
   public final TextView vipBenefits1; // VIP福利1标题
   @NonNull
   public final TextView vipBenefits1Desc; // VIP福利1描述
   @NonNull
   public final TextView vipBenefits2; // VIP福利2标题
   @NonNull
   public final TextView vipBenefits2Desc; // VIP福利2描述
   @NonNull
   public final TextView vipBenefits3; // VIP福利3标题
   @NonNull
   public final TextView vipBenefits3Desc; // VIP福利3描述
   @NonNull
   public final TextView vipInfo; // VIP信息文本

   /**
    * Private, so instances come only from bind. Parameters are matched to fields by position, and
    * the ids' names are kept as parameter names. Many parameters share a type, so swapping two
    * ImageView or TextView arguments at the call in bind still compiles but binds the wrong
    * widgets.
    */
   private ActivityMyVipBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout ablMe, @NonNull ImageView ivAutoVip,
      @NonNull CircleImageView ivAvatarIcon, @NonNull ImageView ivLeftBack, @NonNull ImageView ivMiniBg,
      @NonNull ImageView ivMore, @NonNull ImageView ivRight, @NonNull ImageView ivToolbarLeft, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipHonour, @NonNull ImageView ivVipMatch, @NonNull ImageView ivVipOnline,
      @NonNull ImageView ivVipOverdue, @NonNull LinearLayout llAuto, @NonNull FrameLayout llTitleBar, @NonNull RecyclerView mRecycler,
      @NonNull Toolbar toolbarMe, @NonNull ImageView toolbarMore, @NonNull TextView toolbarTitle, @NonNull TextView tvBalance,
      @NonNull RTextView tvContinue, @NonNull TextView tvMembershipBenefits, @NonNull TextView tvNickname, @NonNull TextView tvOpenTip,
      @NonNull RTextView tvRead, @NonNull TextView tvRecharge, @NonNull TextView tvTitle, @NonNull TextView tvVipBenefits1,
      @NonNull TextView tvVipBenefits1Desc, @NonNull TextView tvVipBenefits2, @NonNull TextView tvVipBenefits2Desc,
      @NonNull TextView tvVipBenefits3, @NonNull TextView tvVipBenefits3Desc, @NonNull TextView tvVipInfo) {
      // Plain copies with no checks. Non-null values are guaranteed by the caller, bind, not by
      // this constructor.
      this.rootLayout = rootView;
      this.appBar = ablMe;
      this.autoVip = ivAutoVip;
      this.avatarIcon = ivAvatarIcon;
      this.leftBack = ivLeftBack;
      this.miniBg = ivMiniBg;
      this.more = ivMore;
      this.right = ivRight;
      this.toolbarLeft = ivToolbarLeft;
      this.vip = ivVip;
      this.vipHonour = ivVipHonour;
      this.vipMatch = ivVipMatch;
      this.vipOnline = ivVipOnline;
      this.vipOverdue = ivVipOverdue;
      this.autoLayout = llAuto;
      this.titleBarLayout = llTitleBar;
      // The parameter is named after the id mRecycler, while the field is recycler.
      this.recycler = mRecycler;
      this.toolbar = toolbarMe;
      this.toolbarMore = toolbarMore;
      this.toolbarTitle = toolbarTitle;
      this.balance = tvBalance;
      this.continueButton = tvContinue;
      this.membershipBenefits = tvMembershipBenefits;
      this.nickname = tvNickname;
      this.openTip = tvOpenTip;
      this.readButton = tvRead;
      this.rechargeButton = tvRecharge;
      this.title = tvTitle;
      this.vipBenefits1 = tvVipBenefits1;
      this.vipBenefits1Desc = tvVipBenefits1Desc;
      this.vipBenefits2 = tvVipBenefits2;
      this.vipBenefits2Desc = tvVipBenefits2Desc;
      this.vipBenefits3 = tvVipBenefits3;
      this.vipBenefits3Desc = tvVipBenefits3Desc;
      this.vipInfo = tvVipInfo;
   }

   /**
    * Resolves each required child of rootView by id and returns a binding holding all of them, or
    * throws if one is absent. findViewById searches rootView and its descendants, so every view
    * only has to sit somewhere in the tree. A view of the wrong class under a right id makes the
    * typed assignment throw ClassCastException.
    */
   @NonNull
   public static ActivityMyVipBinding bind(@NonNull View rootView) {
      // Declared outside the labeled block so it still holds the last requested id when control
      // leaves the block. The error message below is built from it.
      int id;
      // The labeled block gives a single exit for every failed lookup. A success returns from deep
      // inside, so leaving the block always means some view was missing.
      missingId: {
         // Each step sets id before calling findViewById. Whichever lookup returns null, id
         // already names that view.
         id = R.id.abl_me;
         AppBarLayout ablMe = rootView.findViewById(id);
         // Each null check guards the next lookup, so lookups stop at the first missing view.
         // Later ids are never searched and never reported.
         if (ablMe != null) {
            id = R.id.iv_auto_vip;
            ImageView ivAutoVip = rootView.findViewById(id);
            if (ivAutoVip != null) {
               id = R.id.iv_avatar_icon;
               CircleImageView ivAvatarIcon = rootView.findViewById(id);
               if (ivAvatarIcon != null) {
                  id = R.id.iv_left_back;
                  ImageView ivLeftBack = rootView.findViewById(id);
                  if (ivLeftBack != null) {
                     id = R.id.iv_mini_bg;
                     ImageView ivMiniBg = rootView.findViewById(id);
                     if (ivMiniBg != null) {
                        id = R.id.iv_more;
                        ImageView ivMore = rootView.findViewById(id);
                        if (ivMore != null) {
                           id = R.id.iv_right;
                           ImageView ivRight = rootView.findViewById(id);
                           if (ivRight != null) {
                              id = R.id.iv_toolbar_left;
                              ImageView ivToolbarLeft = rootView.findViewById(id);
                              if (ivToolbarLeft != null) {
                                 id = R.id.iv_vip;
                                 ImageView ivVip = rootView.findViewById(id);
                                 if (ivVip != null) {
                                    id = R.id.iv_vip_honour;
                                    ImageView ivVipHonour = rootView.findViewById(id);
                                    if (ivVipHonour != null) {
                                       id = R.id.iv_vip_match;
                                       ImageView ivVipMatch = rootView.findViewById(id);
                                       if (ivVipMatch != null) {
                                          id = R.id.iv_vip_online;
                                          ImageView ivVipOnline = rootView.findViewById(id);
                                          if (ivVipOnline != null) {
                                             id = R.id.iv_vip_overdue;
                                             ImageView ivVipOverdue = rootView.findViewById(id);
                                             if (ivVipOverdue != null) {
                                                id = R.id.ll_auto;
                                                LinearLayout llAuto = rootView.findViewById(id);
                                                if (llAuto != null) {
                                                   id = R.id.ll_title_bar;
                                                   FrameLayout llTitleBar = rootView.findViewById(id);
                                                   if (llTitleBar != null) {
                                                      id = R.id.mRecycler;
                                                      RecyclerView mRecycler = rootView.findViewById(id);
                                                      if (mRecycler != null) {
                                                         id = R.id.toolbar_me;
                                                         Toolbar toolbarMe = rootView.findViewById(id);
                                                         if (toolbarMe != null) {
                                                            id = R.id.toolbar_more;
                                                            ImageView toolbarMore = rootView.findViewById(id);
                                                            if (toolbarMore != null) {
                                                               id = R.id.toolbar_title;
                                                               TextView toolbarTitle = rootView.findViewById(id);
                                                               if (toolbarTitle != null) {
                                                                  id = R.id.tv_balance;
                                                                  TextView tvBalance = rootView.findViewById(id);
                                                                  if (tvBalance != null) {
                                                                     id = R.id.tv_continue;
                                                                     // RTextView is the declared type here. If
                                                                     // tv_continue is a plain TextView in the layout,
                                                                     // this typed assignment fails rather than returning
                                                                     // null.
                                                                     RTextView tvContinue = rootView.findViewById(id);
                                                                     if (tvContinue != null) {
                                                                        id = R.id.tv_membership_benefits;
                                                                        TextView tvMembershipBenefits = rootView.findViewById(id);
                                                                        if (tvMembershipBenefits != null) {
                                                                           id = R.id.tv_nickname;
                                                                           TextView tvNickname = rootView.findViewById(id);
                                                                           if (tvNickname != null) {
                                                                              id = R.id.tv_open_tip;
                                                                              TextView tvOpenTip = rootView.findViewById(id);
                                                                              if (tvOpenTip != null) {
                                                                                 id = R.id.tv_read;
                                                                                 // Like tv_continue, tv_read must be an RTextView in
                                                                                 // the layout.
                                                                                 RTextView tvRead = rootView.findViewById(id);
                                                                                 if (tvRead != null) {
                                                                                    id = R.id.tv_recharge;
                                                                                    TextView tvRecharge = rootView.findViewById(id);
                                                                                    if (tvRecharge != null) {
                                                                                       id = R.id.tv_title;
                                                                                       TextView tvTitle = rootView.findViewById(id);
                                                                                       if (tvTitle != null) {
                                                                                          id = R.id.tv_vip_benefits1;
                                                                                          TextView tvVipBenefits1 = rootView.findViewById(id);
                                                                                          if (tvVipBenefits1 != null) {
                                                                                             id = R.id.tv_vip_benefits1_desc;
                                                                                             TextView tvVipBenefits1Desc = rootView.findViewById(id);
                                                                                             if (tvVipBenefits1Desc != null) {
                                                                                                id = R.id.tv_vip_benefits2;
                                                                                                TextView tvVipBenefits2 = rootView.findViewById(id);
                                                                                                if (tvVipBenefits2 != null) {
                                                                                                   id = R.id.tv_vip_benefits2_desc;
                                                                                                   TextView tvVipBenefits2Desc = rootView.findViewById(id);
                                                                                                   if (tvVipBenefits2Desc != null) {
                                                                                                      id = R.id.tv_vip_benefits3;
                                                                                                      TextView tvVipBenefits3 = rootView.findViewById(id);
                                                                                                      if (tvVipBenefits3 != null) {
                                                                                                         id = R.id.tv_vip_benefits3_desc;
                                                                                                         TextView tvVipBenefits3Desc = rootView.findViewById(id);
                                                                                                         if (tvVipBenefits3Desc != null) {
                                                                                                            id = R.id.tv_vip_info;
                                                                                                            TextView tvVipInfo = rootView.findViewById(id);
                                                                                                            if (tvVipInfo != null) {
                                                                                                               // Reached only when all thirty-four lookups
                                                                                                               // succeeded. rootView is cast here, so a root that
                                                                                                               // is not a FrameLayout throws ClassCastException
                                                                                                               // even though every child was found. The argument
                                                                                                               // order must follow the constructor's parameter list
                                                                                                               // exactly.
                                                                                                               return new ActivityMyVipBinding((FrameLayout) rootView,
                                                                                                                  ablMe, ivAutoVip, ivAvatarIcon, ivLeftBack, ivMiniBg, ivMore, ivRight, ivToolbarLeft, ivVip, ivVipHonour, ivVipMatch, ivVipOnline, ivVipOverdue, llAuto, llTitleBar, mRecycler, toolbarMe, toolbarMore, toolbarTitle, tvBalance, tvContinue, tvMembershipBenefits, tvNickname, tvOpenTip, tvRead, tvRecharge, tvTitle, tvVipBenefits1, tvVipBenefits1Desc, tvVipBenefits2, tvVipBenefits2Desc, tvVipBenefits3, tvVipBenefits3Desc, tvVipInfo);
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
         // Reached only when some lookup returned null, since success returns from inside the
         // block.
         break missingId;
      }

      // id is the first missing view in lookup order. For example, if iv_vip is absent but the
      // eight views before it exist, id equals R.id.iv_vip and the message carries that resource's
      // full name.
      String name = rootView.getResources().getResourceName(id);
      // Throws instead of returning null, so callers never hold a partly filled binding. Every
      // other failure in this method also ends here.
      throw new NullPointerException("Missing required view with ID: ".concat(name));
   }

   /**
    * Inflates with no parent and does not attach, so the root gets no layout params derived from a
    * parent. The caller must place getRoot() into a window or container itself.
    */
   @NonNull
   public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Returns the FrameLayout held since construction. It is the same object found by bind, not a
    * copy, and it is typed as FrameLayout rather than View.
    */
   @NonNull
   @Override
   public FrameLayout getRoot() {
      return rootLayout;
   }

   /**
    * Inflates activity_my_vip and binds it in one call. The layout must contain all thirty-four
    * ids, or bind throws NullPointerException.
    */
   @NonNull
   public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {

      // Always passes false for attachment, whatever the argument says. Per LayoutInflater, a
      // non-null parent is still used to build the root's layout params, and the inflater returns
      // the new root itself rather than the parent, which bind needs.
      View root = inflater.inflate(R.layout.activity_my_vip, parent, false);
      // Attachment is done here instead of by the inflater. When attachToParent is true, parent
      // must be non-null, or addView throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      // The lookups run after attaching. A layout missing a view therefore throws with root
      // already added to parent.
      return bind(root);
   }
}
