/*
 * Binds the layout_header_msg layout, a LinearLayout root with three rows (comment, official and
 * praise). Each row holds a label text, a count RTextView and a right-side image, and there are
 * also three circular images. inflate builds the tree and passes its root to bind. bind looks up
 * all fifteen children in a fixed order, casting each to its declared class, and only then calls
 * the private constructor. A missing child stops binding with a NullPointerException carrying the
 * first absent ID's resource name, and a child of the wrong class fails its cast with
 * ClassCastException.
 */
package com.lordefen.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.msg.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutHeaderMsgBinding implements ViewBinding {
  /**
   * Root of the header; bind accepts it only if it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentRight;

  /**
   * Two of the three CircleImageView fields are found under iv_msg_1 and iv_msg_2, and the third
   * under iv_msg_official.
   */
  @NonNull
  public final CircleImageView ivMsg1;

  @NonNull
  public final CircleImageView ivMsg2;

  @NonNull
  public final CircleImageView ivMsgOfficial;

  @NonNull
  public final ImageView ivOfficialRight;

  @NonNull
  public final ImageView ivPraiseRight;

  /**
   * These three row containers are bound as LinearLayout, so the layout must declare them with
   * that class or a subclass.
   */
  @NonNull
  public final LinearLayout rlMsgComment;

  @NonNull
  public final LinearLayout rlMsgOfficial;

  @NonNull
  public final LinearLayout rlMsgPraise;

  /**
   * The three count fields are RTextView, while the three label fields are plain TextView; bind
   * casts each one to match.
   */
  @NonNull
  public final RTextView tvCommentNum;

  @NonNull
  public final TextView tvMsgComment;

  @NonNull
  public final TextView tvMsgOfficial;

  @NonNull
  public final TextView tvMsgPraise;

  @NonNull
  public final RTextView tvOfficialNum;

  @NonNull
  public final RTextView tvPraiseNum;

  /**
   * Sixteen parameters, several of the same class, so the order in bind's constructor call must
   * match this list exactly; a swapped pair of like-typed views would compile and bind the wrong
   * widgets.
   */
  private LayoutHeaderMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommentRight,
      @NonNull CircleImageView ivMsg1, @NonNull CircleImageView ivMsg2, @NonNull CircleImageView ivMsgOfficial,
      @NonNull ImageView ivOfficialRight, @NonNull ImageView ivPraiseRight, @NonNull LinearLayout rlMsgComment,
      @NonNull LinearLayout rlMsgOfficial, @NonNull LinearLayout rlMsgPraise, @NonNull RTextView tvCommentNum,
      @NonNull TextView tvMsgComment, @NonNull TextView tvMsgOfficial, @NonNull TextView tvMsgPraise,
      @NonNull RTextView tvOfficialNum, @NonNull RTextView tvPraiseNum) {
    this.rootView = rootView;
    this.ivCommentRight = ivCommentRight;
    this.ivMsg1 = ivMsg1;
    this.ivMsg2 = ivMsg2;
    this.ivMsgOfficial = ivMsgOfficial;
    this.ivOfficialRight = ivOfficialRight;
    this.ivPraiseRight = ivPraiseRight;
    this.rlMsgComment = rlMsgComment;
    this.rlMsgOfficial = rlMsgOfficial;
    this.rlMsgPraise = rlMsgPraise;
    this.tvCommentNum = tvCommentNum;
    this.tvMsgComment = tvMsgComment;
    this.tvMsgOfficial = tvMsgOfficial;
    this.tvMsgPraise = tvMsgPraise;
    this.tvOfficialNum = tvOfficialNum;
    this.tvPraiseNum = tvPraiseNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutHeaderMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the header is then placed by the caller, for
    // example as a list header.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params; false keeps the returned view as the header's own
    // root. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderMsgBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so after a break it identifies the missing view.
    int id;
    // Fifteen lookups share one labeled block, and any null jumps past the constructor call to the
    // throw. With tv_comment_num and tv_praise_num both missing, only tv_comment_num is reported,
    // because it is tried first.
    missingId: {
      id = R.id.iv_comment_right;
      // findViewById searches rootView and its descendants, so a child nested inside any row is
      // still found.
      ImageView ivCommentRight = (ImageView) rootView.findViewById(id);
      if (ivCommentRight == null) {
        break missingId;
      }

      id = R.id.iv_msg_1;
      CircleImageView ivMsg1 = (CircleImageView) rootView.findViewById(id);
      if (ivMsg1 == null) {
        break missingId;
      }

      id = R.id.iv_msg_2;
      CircleImageView ivMsg2 = (CircleImageView) rootView.findViewById(id);
      if (ivMsg2 == null) {
        break missingId;
      }

      id = R.id.iv_msg_official;
      CircleImageView ivMsgOfficial = (CircleImageView) rootView.findViewById(id);
      if (ivMsgOfficial == null) {
        break missingId;
      }

      id = R.id.iv_official_right;
      ImageView ivOfficialRight = (ImageView) rootView.findViewById(id);
      if (ivOfficialRight == null) {
        break missingId;
      }

      id = R.id.iv_praise_right;
      ImageView ivPraiseRight = (ImageView) rootView.findViewById(id);
      if (ivPraiseRight == null) {
        break missingId;
      }

      id = R.id.rl_msg_comment;
      LinearLayout rlMsgComment = (LinearLayout) rootView.findViewById(id);
      if (rlMsgComment == null) {
        break missingId;
      }

      id = R.id.rl_msg_official;
      LinearLayout rlMsgOfficial = (LinearLayout) rootView.findViewById(id);
      if (rlMsgOfficial == null) {
        break missingId;
      }

      id = R.id.rl_msg_praise;
      LinearLayout rlMsgPraise = (LinearLayout) rootView.findViewById(id);
      if (rlMsgPraise == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      RTextView tvCommentNum = (RTextView) rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_msg_comment;
      TextView tvMsgComment = (TextView) rootView.findViewById(id);
      if (tvMsgComment == null) {
        break missingId;
      }

      id = R.id.tv_msg_official;
      TextView tvMsgOfficial = (TextView) rootView.findViewById(id);
      if (tvMsgOfficial == null) {
        break missingId;
      }

      id = R.id.tv_msg_praise;
      TextView tvMsgPraise = (TextView) rootView.findViewById(id);
      if (tvMsgPraise == null) {
        break missingId;
      }

      id = R.id.tv_official_num;
      RTextView tvOfficialNum = (RTextView) rootView.findViewById(id);
      if (tvOfficialNum == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      RTextView tvPraiseNum = (RTextView) rootView.findViewById(id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; casting rootView requires the header's
      // root to be a LinearLayout.
      return new LayoutHeaderMsgBinding((LinearLayout) rootView, ivCommentRight, ivMsg1, ivMsg2,
          ivMsgOfficial, ivOfficialRight, ivPraiseRight, rlMsgComment, rlMsgOfficial, rlMsgPraise,
          tvCommentNum, tvMsgComment, tvMsgOfficial, tvMsgPraise, tvOfficialNum, tvPraiseNum);
    }
    // Resolves the failing ID to its resource name so the message shows the layout ID rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
