/*
 * Binds the fragment_conversation layout: a LinearLayout root with a RecyclerView, a title
 * TextView, and a notify-open row holding a button and a close image. inflate creates the tree and
 * hands its root to bind. bind resolves the five children in a fixed order before calling the
 * private constructor, so a returned binding never has a null field. The first missing ID ends
 * binding with a NullPointerException that carries its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.msg.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnNotifyOpen;

  @NonNull
  public final ImageView ivNotifyClose;

  /**
   * This row and the two notify views above it are found independently; bind does not check that
   * they are nested in each other.
   */
  @NonNull
  public final LinearLayout llNotifyOpen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Private; the argument order must match bind's call, since several parameters share types and a
   * swap would still compile.
   */
  private FragmentConversationBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnNotifyOpen,
      @NonNull ImageView ivNotifyClose, @NonNull LinearLayout llNotifyOpen, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.btnNotifyOpen = btnNotifyOpen;
    this.ivNotifyClose = ivNotifyClose;
    this.llNotifyOpen = llNotifyOpen;
    this.recyclerView = recyclerView;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root even when a
    // parent is supplied, which bind and the cast to LinearLayout need.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, so only the first gap in
    // order is reported: missing btn_notify_open and tv_msg_title gives btn_notify_open.
    missingId: {
      id = R.id.btn_notify_open;
      RTextView btnNotifyOpen = (RTextView) rootView.findViewById(id);
      if (btnNotifyOpen == null) {
        break missingId;
      }

      id = R.id.iv_notify_close;
      ImageView ivNotifyClose = (ImageView) rootView.findViewById(id);
      if (ivNotifyClose == null) {
        break missingId;
      }

      id = R.id.ll_notify_open;
      LinearLayout llNotifyOpen = (LinearLayout) rootView.findViewById(id);
      if (llNotifyOpen == null) {
        break missingId;
      }

      // This ID is spelled R.id.recyclerView, unlike the snake_case IDs around it, and renaming it
      // in the layout must rename it here too.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = (TextView) rootView.findViewById(id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // Runs only when all five views are found; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentConversationBinding((LinearLayout) rootView, btnNotifyOpen, ivNotifyClose,
          llNotifyOpen, recyclerView, tvMsgTitle);
    }
    // Builds the message from the full resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
