/*
 * Binds the row for a LINK message, which must be a BadgeLevelMessage. The row shows a
 * congratulation line, the user's name in the sender colour, and a line naming either a new badge
 * or a new level, followed by the level. When the message carries a fansBadge, the badge view gets
 * that badge's level and name.
 */
package room.ui.adapter.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.room.bean.BadgeLevelMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType11Binding
import com.blankj.utilcode.util.StringUtils

/** A user's fans-club badge: newly got or at a new level, with the badge. */
class LinkMessageProvider(
    onUserClick: (String) -> Unit,
    onUserLongClick: (Int, Int) -> Unit,
) : RoomMessageProvider(RoomMessage.LINK, com.lordefen.room.R.layout.room_recycler_item_screen_msg_type11, onUserClick, onUserLongClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as BadgeLevelMessage
        val binding = RoomRecyclerItemScreenMsgType11Binding.bind(helper.itemView)
        binding.tvBadgeTip.text = StringUtils.getString(R.string.congratulations)
        binding.tvBadgeName.text = senderName(message)
        binding.tvBadgeName.setTextColor(senderColor(message))
        // isNew == 1 picks the new-badge text and any other value picks the level text. "LV." and
        // the seal level follow, or 0 when fansBadge is null. A level of 5 therefore ends the line
        // with "LV.5".
        binding.tvBadgeMsg.text = (if (message.isNew == 1) StringUtils.getString(R.string.tip_new_badge) else StringUtils.getString(R.string.level_tip)) +
            "LV." + (message.fansBadge?.sealLevel ?: 0)
        // The badge tag is only set when fansBadge is non-null. With no badge it is left as it is.
        message.fansBadge?.let { binding.badgeTag.setLevelInfo(it.sealLevel, it.fansSealName) }
    }
}
