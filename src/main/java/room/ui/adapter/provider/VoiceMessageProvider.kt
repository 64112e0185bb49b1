/*
 * Binds the row for a VOICE message, which must be a LevelUpMessage. It sets the wealth-level
 * picture chosen by name from the level. It then builds one SpanUtils line: an opening word, the
 * user's name in the sender colour, the level text, and "LV." with the level. Only a tap handler
 * reaches the base class.
 */
package room.ui.adapter.provider

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.room.bean.LevelUpMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType8Binding
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils

/** A user reached a new wealth level. */
class VoiceMessageProvider(
    onUserClick: (String) -> Unit,
) : RoomMessageProvider(RoomMessage.VOICE, com.lordefen.room.R.layout.room_recycler_item_screen_msg_type8, onUserClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as LevelUpMessage
        val binding = RoomRecyclerItemScreenMsgType8Binding.bind(helper.itemView)
        // The drawable is looked up by its resource name, so a level of 7 asks for
        // "ic_wealth_level_7".
        binding.type13Level.setImageResource(ResourceUtils.getDrawableIdByName("ic_wealth_level_${message.accountLevel}"))
        // isAllShow == 0 opens the line with the congratulations string, and any other value uses
        // the terrible string. Parts are separated by gaps of size 10, and the name alone takes
        // the sender colour. A level of 7 ends the line with "LV.7".
        SpanUtils.with(binding.type13Content)
            .append(StringUtils.getString(if (message.isAllShow == 0) R.string.congratulations else R.string.terrible)).appendSpace(10)
            .append(senderName(message)).setForegroundColor(senderColor(message)).appendSpace(10)
            .append(StringUtils.getString(R.string.rich_level_tip)).appendSpace(10)
            .append("LV." + message.accountLevel)
            .create()
    }
}
