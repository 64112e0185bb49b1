/*
 * Holds direct references to the children of an inflated item_official_agency layout whose root is
 * an RConstraintLayout. Instances come from bind, either directly or through the inflate
 * overloads. bind looks up ten children by ID, throws on the first missing one, and passes them
 * with the root to the private constructor. Two fields, the private root and parentLayout, refer
 * to the same root object.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.me.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemOfficialAgencyBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView guildImage;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Same object as the root returned by getRoot, since bind passes the cast rootView for both.
   */
  @NonNull
  public final RConstraintLayout parentLayout;

  @NonNull
  public final RTextView agencyOnlineText;

  @NonNull
  public final RTextView flowText;

  @NonNull
  public final TextView guildText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ordersText;

  /**
   * Looked up as an ImageView, so the view under tv_room_id must be an ImageView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView roomIdImage;

  @NonNull
  public final TextView userIdText;

  private ItemOfficialAgencyBinding(@NonNull RConstraintLayout rootView,
      @NonNull FrameLayout frIcon, @NonNull ImageView ivGuild, @NonNull CircleImageView ivIcon,
      @NonNull RConstraintLayout rcParent, @NonNull RTextView tvAgencyOnline,
      @NonNull RTextView tvFlow, @NonNull TextView tvGuild, @NonNull TextView tvName,
      @NonNull TextView tvOrdersSec, @NonNull ImageView tvRoomId, @NonNull TextView tvUserId) {
    this.rootLayout = rootView;
    this.iconFrame = frIcon;
    this.guildImage = ivGuild;
    this.avatarImage = ivIcon;
    this.parentLayout = rcParent;
    this.agencyOnlineText = tvAgencyOnline;
    this.flowText = tvFlow;
    this.guildText = tvGuild;
    this.nameText = tvName;
    this.ordersText = tvOrdersSec;
    this.roomIdImage = tvRoomId;
    this.userIdText = tvUserId;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemOfficialAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off so parent can supply layout params, then adds the view only if
   * attachToParent is true. A true flag with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemOfficialAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_official_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and breaks out at the first null, so only that one
   * missing ID is reported. Every cast can throw ClassCastException if the layout holds a
   * different view type.
   */
  @NonNull
  public static ItemOfficialAgencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup keeps it pointing at the failing view after a break. For
      // example, if fr_icon and iv_guild resolve but iv_icon does not, the message names iv_icon.
      id = R.id.fr_icon;
      FrameLayout iconFrame = (FrameLayout) rootView.findViewById(id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.iv_guild;
      ImageView guildImage = (ImageView) rootView.findViewById(id);
      if (guildImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView avatarImage = (CircleImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // No lookup is needed here, because the root itself serves as parentLayout. This cast fails
      // with ClassCastException if the root is not an RConstraintLayout.
      RConstraintLayout rcParent = (RConstraintLayout) rootView;

      id = R.id.tv_agency_online;
      RTextView agencyOnlineText = (RTextView) rootView.findViewById(id);
      if (agencyOnlineText == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      RTextView flowText = (RTextView) rootView.findViewById(id);
      if (flowText == null) {
        break missingId;
      }

      id = R.id.tv_guild;
      TextView guildText = (TextView) rootView.findViewById(id);
      if (guildText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_orders_sec;
      TextView ordersText = (TextView) rootView.findViewById(id);
      if (ordersText == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      ImageView roomIdImage = (ImageView) rootView.findViewById(id);
      if (roomIdImage == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView userIdText = (TextView) rootView.findViewById(id);
      if (userIdText == null) {
        break missingId;
      }

      return new ItemOfficialAgencyBinding((RConstraintLayout) rootView, iconFrame, guildImage,
          avatarImage, rcParent, agencyOnlineText, flowText, guildText, nameText, ordersText,
          roomIdImage, userIdText);
    }
    // Converts the ID left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
