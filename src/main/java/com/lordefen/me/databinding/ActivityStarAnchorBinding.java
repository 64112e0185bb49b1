/*
 * Binds the views of the activity_star_anchor layout to typed, non-null fields, in the same way as
 * the other binding in this package. bind resolves seventeen children by id in a fixed order,
 * builds the instance through the private constructor, and throws for the first id it cannot find.
 * The inflate overloads inflate R.layout.activity_star_anchor and hand the root to bind, so any
 * layout edit that drops or retypes one of these ids breaks every caller at bind time.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lordefen.me.R;
import com.ruffian.library.widget.RFrameLayout;

/**
 * 主播
 */
public final class ActivityStarAnchorBinding implements ViewBinding {

   /**
    * The view passed to bind after the cast to FrameLayout. getRoot returns it, and it is the tree
    * all other fields were found in.
    */
   @NonNull
   private final FrameLayout rootLayout; // 根布局，使用 FrameLayout 作为容器

   @NonNull
   public final AppBarLayout appBar; // 应用栏布局

   @NonNull
   public final ImageView leftBack; // 左返回按钮

   @NonNull
   public final ImageView miniBg; // 小背景图

   @NonNull
   public final ImageView titleRight; // 标题右侧图标

   @NonNull
   public final ImageView toolbarLeft; // 工具栏左侧图标

   @NonNull
   public final ImageView toolbarRight; // 工具栏右侧图标

   @NonNull
   public final FrameLayout titleBarLayout; // 标题栏布局

   /**
    * Looked up by the id mRecycler. It is a separate list from startRecycler below, which uses the
    * id start_recycler.
    */
   @NonNull
   public final RecyclerView recycler; // 列表视图

   @NonNull
   public final ProgressBar levelProgressBar; // 主播等级进度条

   /**
    * Looked up by rl_progress_total but typed as RFrameLayout. The layout must declare that class
    * for the assignment in bind to succeed.
    */
   @NonNull
   public final RFrameLayout progressTotal; // 进度条总容器

   @NonNull
   public final RecyclerView startRecycler; // start_recycler 列表视图

   @NonNull
   public final Toolbar toolbar; // 工具栏

   @NonNull
   public final TextView toolbarTitle; // 工具栏标题

   @NonNull
   public final TextView anchorLevel; // 主播等级文本

   @NonNull
   public final TextView anchorLevelGap; // 等级差距文本

   @NonNull
   public final TextView anchorLevelTotal; // 主播总等级文本

   @NonNull
   public final TextView title; // 主标题文本

   /**
    * Private and positional: each argument goes to the field at the same place in the list. Many
    * share a type, so reordering the call in bind compiles but misbinds.
    */
   private ActivityStarAnchorBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout ablMe,
      @NonNull ImageView ivLeftBack, @NonNull ImageView ivMiniBg, @NonNull ImageView ivTitleRight,
      @NonNull ImageView ivToolbarLeft, @NonNull ImageView ivToolbarRight, @NonNull FrameLayout llTitleBar,
      @NonNull RecyclerView mRecycler, @NonNull ProgressBar progressBarLevel, @NonNull RFrameLayout rlProgressTotal,
      @NonNull RecyclerView startRecycler, @NonNull Toolbar toolbarMe, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAnchorLevel, @NonNull TextView tvAnchorLevelGap, @NonNull TextView tvAnchorLevelTotal,
      @NonNull TextView tvTitle) {
      this.rootLayout = rootView;
      this.appBar = ablMe;
      this.leftBack = ivLeftBack;
      this.miniBg = ivMiniBg;
      this.titleRight = ivTitleRight;
      this.toolbarLeft = ivToolbarLeft;
      this.toolbarRight = ivToolbarRight;
      this.titleBarLayout = llTitleBar;
      this.recycler = mRecycler;
      this.levelProgressBar = progressBarLevel;
      this.progressTotal = rlProgressTotal;
      this.startRecycler = startRecycler;
      this.toolbar = toolbarMe;
      this.toolbarTitle = toolbarTitle;
      this.anchorLevel = tvAnchorLevel;
      this.anchorLevelGap = tvAnchorLevelGap;
      this.anchorLevelTotal = tvAnchorLevelTotal;
      this.title = tvTitle;
   }

   /**
    * Looks up each required child of rootView. It returns a full binding only if every view exists
    * with the declared type, and otherwise throws naming the first missing id.
    */
   @NonNull
   public static ActivityStarAnchorBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress. When one returns null, the code after the block
      // can still read it.
      int id;
      missingId: {
         id = R.id.abl_me;
         AppBarLayout ablMe = rootView.findViewById(id);
         if (ablMe != null) {
            id = R.id.iv_left_back;
            ImageView ivLeftBack = rootView.findViewById(id);
            if (ivLeftBack != null) {
               id = R.id.iv_mini_bg;
               ImageView ivMiniBg = rootView.findViewById(id);
               if (ivMiniBg != null) {
                  id = R.id.iv_title_right;
                  ImageView ivTitleRight = rootView.findViewById(id);
                  if (ivTitleRight != null) {
                     id = R.id.iv_toolbar_left;
                     ImageView ivToolbarLeft = rootView.findViewById(id);
                     if (ivToolbarLeft != null) {
                        id = R.id.iv_toolbar_right;
                        ImageView ivToolbarRight = rootView.findViewById(id);
                        if (ivToolbarRight != null) {
                           id = R.id.ll_title_bar;
                           FrameLayout llTitleBar = rootView.findViewById(id);
                           if (llTitleBar != null) {
                              id = R.id.mRecycler;
                              RecyclerView mRecycler = rootView.findViewById(id);
                              if (mRecycler != null) {
                                 id = R.id.progress_bar_level;
                                 ProgressBar progressBarLevel = rootView.findViewById(id);
                                 if (progressBarLevel != null) {
                                    id = R.id.rl_progress_total;
                                    RFrameLayout rlProgressTotal = rootView.findViewById(id);
                                    if (rlProgressTotal != null) {
                                       id = R.id.start_recycler;
                                       RecyclerView startRecycler = rootView.findViewById(id);
                                       if (startRecycler != null) {
                                          id = R.id.toolbar_me;
                                          Toolbar toolbarMe = rootView.findViewById(id);
                                          if (toolbarMe != null) {
                                             id = R.id.toolbar_title;
                                             TextView toolbarTitle = rootView.findViewById(id);
                                             if (toolbarTitle != null) {
                                                id = R.id.tv_anchor_level;
                                                TextView tvAnchorLevel = rootView.findViewById(id);
                                                if (tvAnchorLevel != null) {
                                                   id = R.id.tv_anchor_level_gap;
                                                   TextView tvAnchorLevelGap = rootView.findViewById(id);
                                                   if (tvAnchorLevelGap != null) {
                                                      id = R.id.tv_anchor_level_total;
                                                      TextView tvAnchorLevelTotal = rootView.findViewById(id);
                                                      if (tvAnchorLevelTotal != null) {
                                                         id = R.id.tv_title;
                                                         TextView tvTitle = rootView.findViewById(id);
                                                         if (tvTitle != null) {
                                                            // Reached only after all seventeen lookups succeed.
                                                            // A root that is not a FrameLayout fails at this
                                                            // cast.
                                                            return new ActivityStarAnchorBinding(
                                                               (FrameLayout) rootView, ablMe, ivLeftBack, ivMiniBg, ivTitleRight,
                                                               ivToolbarLeft, ivToolbarRight, llTitleBar, mRecycler,
                                                               progressBarLevel, rlProgressTotal, startRecycler, toolbarMe,
                                                               toolbarTitle, tvAnchorLevel, tvAnchorLevelGap,
                                                               tvAnchorLevelTotal, tvTitle);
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
         // Only a null lookup leads here, because success returns earlier.
         break missingId;
      }

      // For example, if progress_bar_level is missing, id still equals R.id.progress_bar_level,
      // and later ids such as tv_title are never checked.
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
   }

   /**
    * Inflates without a parent and leaves the root unattached. No parent-based layout params are
    * applied.
    */
   @NonNull
   public static ActivityStarAnchorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Returns the same FrameLayout that bind received.
    */
   @NonNull
   @Override
   public FrameLayout getRoot() {
      return rootLayout;
   }

   /**
    * parent may be null only when attachToParent is false. A null parent with true throws
    * NullPointerException at addView.
    */
   @NonNull
   public static ActivityStarAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Never lets the inflater attach, so the returned view is the layout's own root, which bind
      // then casts. The parent only supplies layout params.
      View root = inflater.inflate(R.layout.activity_star_anchor, parent, false);
      // Attaching happens before bind runs. A failed lookup therefore leaves the root already
      // inside parent.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
