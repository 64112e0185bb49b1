/*
 * Inflates or wraps recycle_item_square_comment, a ConstraintLayout with eleven required children:
 * a CircleImageView, an ImageView, an RFrameLayout, a RecyclerView, four TextViews counting the
 * plain View as separate, three RTextViews and a plain View. Both inflate overloads delegate to
 * bind, which checks the eleven ids one after another and stops at the first that findViewById
 * cannot resolve. Several public fields carry shorter names than their ids, such as likeButton for
 * tv_recycle_item_comment_like and childCommentList for rv_recycle_item_child_comment.
 * ivRecycleItemCommentAvatar, ivRecycleItemCommentLevel and tvRecycleItemCommentOfficial keep the
 * id-based form.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class RecycleItemSquareCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CircleImageView ivRecycleItemCommentAvatar;

  @NonNull
  public final RFrameLayout childCommentFrame;

  @NonNull
  public final RecyclerView childCommentList;

  @NonNull
  public final TextView content;

  @NonNull
  public final RTextView likeButton;

  @NonNull
  public final ImageView ivRecycleItemCommentLevel;

  @NonNull
  public final TextView name;

  @NonNull
  public final RTextView tvRecycleItemCommentOfficial;

  @NonNull
  public final RTextView sexAge;

  @NonNull
  public final TextView time;

  /**
   * bind must pass arguments in this order: avatar, level, frame, list, content, like, name,
   * official, sex/age, time, bottom line. content, name and time share the TextView type, and
   * like, official and sex/age share RTextView, so a swap there would still compile but would bind
   * the wrong view to a field.
   */
  private RecycleItemSquareCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivRecycleItemCommentAvatar, @NonNull ImageView ivRecycleItemCommentLevel,
      @NonNull RFrameLayout rlRecycleItemChildComment, @NonNull RecyclerView rvRecycleItemChildComment,
      @NonNull TextView tvRecycleItemCommentContent, @NonNull RTextView tvRecycleItemCommentLike,
      @NonNull TextView tvRecycleItemCommentName, @NonNull RTextView tvRecycleItemCommentOfficial,
      @NonNull RTextView tvRecycleItemCommentSexAge, @NonNull TextView tvRecycleItemTime,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivRecycleItemCommentAvatar = ivRecycleItemCommentAvatar;
    this.ivRecycleItemCommentLevel = ivRecycleItemCommentLevel;
    this.childCommentFrame = rlRecycleItemChildComment;
    this.childCommentList = rvRecycleItemChildComment;
    this.content = tvRecycleItemCommentContent;
    this.likeButton = tvRecycleItemCommentLike;
    this.name = tvRecycleItemCommentName;
    this.tvRecycleItemCommentOfficial = tvRecycleItemCommentOfficial;
    this.sexAge = tvRecycleItemCommentSexAge;
    this.time = tvRecycleItemTime;
    this.bottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSquareCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSquareCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false makes the call return the inflated
    // ConstraintLayout rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.recycle_item_square_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSquareCommentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each failed lookup breaks out with id still holding that lookup's id. If the first six views
    // resolve but tv_recycle_item_comment_name does not, the exception reports that name, and the
    // four ids after it are never checked.
    missingId: {
      id = R.id.iv_recycle_item_comment_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_recycle_item_comment_level;
      ImageView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.rl_recycle_item_child_comment;
      RFrameLayout childCommentFrame = rootView.findViewById(id);
      if (childCommentFrame == null) {
        break missingId;
      }

      id = R.id.rv_recycle_item_child_comment;
      RecyclerView childCommentList = rootView.findViewById(id);
      if (childCommentList == null) {
        break missingId;
      }

      id = R.id.tv_recycle_item_comment_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_recycle_item_comment_like;
      RTextView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.tv_recycle_item_comment_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_recycle_item_comment_official;
      RTextView officialTag = rootView.findViewById(id);
      if (officialTag == null) {
        break missingId;
      }

      id = R.id.tv_recycle_item_comment_sex_age;
      RTextView sexAge = rootView.findViewById(id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.tv_recycle_item_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order, not the order in which the fields are declared.
      return new RecycleItemSquareCommentBinding((ConstraintLayout) rootView, avatar, level,
          childCommentFrame, childCommentList, content, likeButton, name, officialTag, sexAge,
          time, bottomLine);
    }
    // getResourceName converts the numeric id into its full resource name, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
