/*
 * Binds the row for a TIP message, which must be a FullGiftMessage. The row shows a congratulation
 * line, the giver, a "to" label with the receiver, then the box icon, the gift icon and a "* n"
 * count. Both names follow the message's mystery flags. The burst and lucky labels of this layout
 * are always hidden.
 */
package room.ui.adapter.provider

import android.view.View
import app.image.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.room.bean.FullGiftMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType5Binding
import com.blankj.utilcode.util.StringUtils

/** A gift out of a box or egg announced to the whole server: the user, the box or egg, the gift and its count. */
class TipMessageProvider(
    onUserClick: (String) -> Unit,
) : RoomMessageProvider(RoomMessage.TIP, com.lordefen.room.R.layout.room_recycler_item_screen_msg_type5, onUserClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as FullGiftMessage
        val binding = RoomRecyclerItemScreenMsgType5Binding.bind(helper.itemView)
        binding.tvGlobalTip.text = StringUtils.getString(R.string.congratulations)
        // Unlike senderName, no empty-name fallback is applied. A mystery giver shows the
        // mysteryMan string.
        binding.itemGiftUsername.text =
            if (message.isOperateMysteryMan) StringUtils.getString(R.string.mysteryMan) else message.giftUserName
        // The receiver is computed once so the same value decides both the label's visibility and
        // the shown name.
        val receiver = if (message.isTargetMysteryMan) StringUtils.getString(R.string.mysteryMan) else message.giftUserName2
        // A blank receiver hides the "to" label. A mystery receiver is never blank, so its label
        // always shows.
        binding.tipTo.visibility = if (receiver.isBlank()) View.GONE else View.VISIBLE
        binding.tipTo.text = StringUtils.getString(R.string.tip_to)
        binding.itemGiftUsername2.text = receiver
        // Both images are loaded on every bind: the box (or egg) icon first, then the gift icon.
        binding.itemGiftBoxIcon.load(message.boxIcon)
        binding.itemGiftIcon.load(message.giftIcon)
        // A giftNum of 12 is shown as "* 12".
        binding.giftCount.text = "* " + message.giftNum
        // The burst and lucky labels are hidden on every bind and never shown by this provider.
        binding.tvBurst.visibility = View.GONE
        binding.tvLuckyOmg.visibility = View.GONE
    }
}
