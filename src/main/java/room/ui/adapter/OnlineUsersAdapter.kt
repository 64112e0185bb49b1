/*
 * Binds each SeatUser row of the online-user list: avatar with frame, role badges, noble icon,
 * wealth-level icon and coloured nickname. Every field takes account of the item's isMysteryMan
 * flag. Avatar, frame and name pass it to AvatarField lookups, and the badges, noble icon and
 * level icon are hidden for such users. Rows are recycled, so each view's visibility is set again
 * on every bind instead of only when the view should appear.
 */
package room.ui.adapter

import android.view.View
import android.widget.ImageView
import app.image.load
import app.push.link.AvatarField
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.RoomRole
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.widget.BorderAvatarView
import com.lordefen.common.widget.NickTextView
import com.lordefen.room.R
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils

class OnlineUsersAdapter : BaseQuickAdapter<SeatUser, BaseViewHolder>(R.layout.room_recycler_item_online_user) {

    override fun convert(holder: BaseViewHolder, item: SeatUser) {
        holder.getView<BorderAvatarView>(R.id.item_roominfo_user_icon).setAvatar(
            AvatarField.AVATAR.getAvatar(isMysteryMan = item.isMysteryMan, item.avatarUrl)
        )
        holder.getView<BorderAvatarView>(R.id.item_roominfo_user_icon).setBorder(
            AvatarField.FRAME_URL.getAvatar(isMysteryMan = item.isMysteryMan, item.frameUrl)
        )
        // The badge view is hidden for mystery users and for users who are neither new nor
        // honoured. Its spans are still rebuilt below in every case, so a hidden row holds no
        // stale badges.
        holder.getView<View>(R.id.item_authority).visibility = if (item.isMysteryMan || !item.isNewerOrHonor()) View.GONE else View.VISIBLE
        // Badges are appended in order: the new-user image first, then the honoured image after a
        // 10-unit space. A user with both roles gets two images with a gap between them. A user
        // who is only honoured gets a leading space before the single image.
        SpanUtils.with(holder.getView(R.id.item_authority)).apply {
            if (item.isRole(RoomRole.NEW)) {
                appendImage(com.lordefen.common.R.drawable.icon_new_registered, 2)
            }
            if (item.isRole(RoomRole.HONOR)) {
                appendSpace(10).appendImage(com.lordefen.common.R.drawable.ic_honored_guest, 2)
            }
        }.create()
        // Shown only for non-mystery users with a non-empty noble icon URL.
        holder.getView<View>(R.id.iv_noble).visibility = if (item.isMysteryMan || item.nobleIconUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        load(holder.getView(R.id.iv_noble), item.nobleIconUrl)
        // Reset to GONE first so that a recycled row which showed a level earlier does not keep
        // it; only the branch below can make it visible again.
        holder.getView<View>(R.id.tv_me_level).visibility = View.GONE
        if (!item.isMysteryMan) {
            // The drawable is found by a name built from the level, so level 5 looks up
            // "ic_wealth_level_5". A result of 0 means no such drawable exists, and the next check
            // then leaves the icon hidden.
            val levelIcon = ResourceUtils.getDrawableIdByName("ic_wealth_level_${item.userLevel}")
            if (item.userLevel != 0 && levelIcon != 0) {
                holder.getView<View>(R.id.tv_me_level).visibility = View.VISIBLE
                // 设置财富等级
                ImageUtils.getBitmap(levelIcon)?.let { bitmap ->
                    if (item.levelLightingStatus == 0) {
                        // A levelLightingStatus of 0 shows a grayscale copy of the icon; any other
                        // value shows the original bitmap.
                        val grayBitmap = ImageUtils.toGray(bitmap)
                        holder.getView<ImageView>(R.id.tv_me_level).setImageBitmap(grayBitmap)
                    } else {
                        holder.getView<ImageView>(R.id.tv_me_level).setImageBitmap(bitmap)
                    }
                }
            }
        }
        // The displayed name also goes through AvatarField with the mystery flag.
        val userName = AvatarField.NICKNAME.getAvatar(isMysteryMan = item.isMysteryMan, item.nickname)
        holder.setText(R.id.item_name, userName)
        // The default noble colour array is passed alongside the user's nicknameColor.
        holder.getView<NickTextView>(R.id.item_name).setNickNameColor(item.nicknameColor, com.lordefen.common.R.array.default_noble_color_white)
    }
}
