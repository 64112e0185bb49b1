/*
 * Binds the row for a CARD message, which must arrive as a BetMessage. The row shows a
 * congratulation line, the winner's name in the sender colour, the game icon and the amount won.
 * Only a tap handler is passed to RoomMessageProvider, so a long press on this row returns false
 * and reports nothing.
 */
package room.ui.adapter.provider

import app.image.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.room.bean.BetMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType12Binding
import com.blankj.utilcode.util.StringUtils

/** A user's win in a room game: the user, the game's icon and the diamonds won. */
class CardMessageProvider(
    onUserClick: (String) -> Unit,
) : RoomMessageProvider(RoomMessage.CARD, com.lordefen.room.R.layout.room_recycler_item_screen_msg_type12, onUserClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        // Any other message class filed under the CARD item type throws ClassCastException here,
        // so the item type and the class have to match.
        val message = item as BetMessage
        val binding = RoomRecyclerItemScreenMsgType12Binding.bind(helper.itemView)
        binding.tvBetTip.text = StringUtils.getString(R.string.congratulations)
        binding.itemBetUsername.text = senderName(message)
        binding.itemBetUsername.setTextColor(senderColor(message))
        binding.itemBetIcon.load(message.icon)
        // The amount is shown through its own toString, with no separators or unit added.
        binding.tvDiamondNum.text = message.amount.toString()
    }
}
