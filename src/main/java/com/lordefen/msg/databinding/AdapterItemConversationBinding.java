/*
 * Binds one conversation-list row, whose root is a swipe-menu layout, to fifteen typed child
 * views. inflate creates the row and hands it to bind; bind resolves each child by id and passes
 * them all to the private constructor, which only bind calls. A single missing id aborts the whole
 * binding with an exception naming it, so code holding a binding can read every field without its
 * own null checks.
 */
package com.lordefen.msg.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lordefen.common.widget.CircleImageView;
import com.lordefen.common.widget.NickTextView;
import com.lordefen.msg.R;
import com.ruffian.library.widget.RTextView;

public final class AdapterItemConversationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to EasySwipeMenuLayout.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final TextView atMsgText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final CircleImageView iconImage;

  @NonNull
  public final TextView lastMsgText;

  @NonNull
  public final TextView logoutTimeText;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final ImageView statusFailedIcon;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final ImageView statusSendingIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final NickTextView titleText;

  @NonNull
  public final RTextView unreadBadge;

  /**
   * Arguments are positional and several share a type (four ImageViews, four plain TextViews), so
   * reordering them still compiles while wiring the wrong views to fields; the call in bind must
   * follow this order, not the lookup order.
   */
  private AdapterItemConversationBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull TextView atMsgText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView deleteIcon, @NonNull CircleImageView iconImage, @NonNull TextView lastMsgText,
      @NonNull TextView logoutTimeText, @NonNull LinearLayout msgLayout, @NonNull ImageView onlineIcon,
      @NonNull ImageView statusFailedIcon, @NonNull RelativeLayout statusLayout,
      @NonNull ImageView statusSendingIcon, @NonNull TextView timeText, @NonNull NickTextView titleText,
      @NonNull RTextView unreadBadge) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.atMsgText = atMsgText;
    this.contentLayout = contentLayout;
    this.deleteIcon = deleteIcon;
    this.iconImage = iconImage;
    this.lastMsgText = lastMsgText;
    this.logoutTimeText = logoutTimeText;
    this.msgLayout = msgLayout;
    this.onlineIcon = onlineIcon;
    this.statusFailedIcon = statusFailedIcon;
    this.statusLayout = statusLayout;
    this.statusSendingIcon = statusSendingIcon;
    this.timeText = timeText;
    this.titleText = titleText;
    this.unreadBadge = unreadBadge;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is inflated with parent only for layout params; attaching separately lets the binding
    // wrap the row itself. With attachToParent true, parent must not be null, or addView is called
    // on null.
    View root = inflater.inflate(R.layout.adapter_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id name, which differs from the constructor and field
   * order; when several children are missing, only the alphabetically first is reported.
   */
  @NonNull
  public static AdapterItemConversationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.content;
      // findViewById's generic result is cast to the declared type at this assignment, so a view
      // with this id but another class throws ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.conversation_at_msg;
      TextView atMsgText = rootView.findViewById(id);
      if (atMsgText == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      CircleImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView lastMsgText = rootView.findViewById(id);
      if (lastMsgText == null) {
        break missingId;
      }

      id = R.id.conversation_logout_time;
      TextView logoutTimeText = rootView.findViewById(id);
      if (logoutTimeText == null) {
        break missingId;
      }

      id = R.id.conversation_online;
      ImageView onlineIcon = rootView.findViewById(id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      // Typed as NickTextView; a plain TextView under conversation_title would fail the assignment
      // cast rather than the null check.
      NickTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      RTextView unreadBadge = rootView.findViewById(id);
      if (unreadBadge == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.iv_chat_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ll_conversation_msg;
      LinearLayout msgLayout = rootView.findViewById(id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.message_status_failed;
      ImageView statusFailedIcon = rootView.findViewById(id);
      if (statusFailedIcon == null) {
        break missingId;
      }

      id = R.id.message_status_layout;
      RelativeLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.message_status_sending;
      ImageView statusSendingIcon = rootView.findViewById(id);
      if (statusSendingIcon == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded here; the cast requires the row root to be an
      // EasySwipeMenuLayout.
      return new AdapterItemConversationBinding((EasySwipeMenuLayout) rootView, avatarLayout,
          atMsgText, contentLayout, deleteIcon, iconImage, lastMsgText, logoutTimeText, msgLayout,
          onlineIcon, statusFailedIcon, statusLayout, statusSendingIcon, timeText, titleText,
          unreadBadge);
    }
    // id names the first absent child: a row lacking only message_status_layout reports that id,
    // and message_status_sending is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
