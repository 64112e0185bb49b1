/*
 * Binds the row for a GIFT message, which must be a GiftMessage. The row reads sender, "to" plus
 * receiver, a bracketed label, the gift icon and a "* n" count. The names follow the gift's own
 * mystery flags instead of senderName, but the sender's colour still comes from senderColor, which
 * uses the message's id and colour.
 */
package room.ui.adapter.provider

import android.view.View
import app.image.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.room.bean.GiftMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType4Binding
import com.blankj.utilcode.util.StringUtils

/** A gift sent in the room: sender, receiver, the gift (or box) and its count. */
class GiftMessageProvider(
    onUserClick: (String) -> Unit,
    onUserLongClick: (Int, Int) -> Unit,
) : RoomMessageProvider(RoomMessage.GIFT, com.lordefen.room.R.layout.room_recycler_item_screen_msg_type4, onUserClick, onUserLongClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as GiftMessage
        val binding = RoomRecyclerItemScreenMsgType4Binding.bind(helper.itemView)
        // Unlike senderName, a null name becomes an empty string rather than a single space. Also,
        // isOperateMysteryMan decides whether the name is hidden, not isMysteryMan.
        binding.itemActivityGiftUsername.text =
            if (message.isOperateMysteryMan) StringUtils.getString(R.string.mysteryMan) else message.giftUserName.orEmpty()
        binding.itemActivityGiftUsername.setTextColor(senderColor(message))
        // The "to" text is joined straight to the receiver's name with no space added. A mystery
        // receiver shows the mysteryMan string in place of giftUserName2.
        binding.itemActivityGiftUsername2.text =
            StringUtils.getString(R.string.tip_to) + (if (message.isTargetMysteryMan) StringUtils.getString(R.string.mysteryMan) else message.giftUserName2.orEmpty())
        binding.itemUser2Tag.visibility = View.GONE
        // The label is built as "[" + text + "]", using the gift-box string when isGiftBox is set
        // and the plain gift string otherwise.
        binding.itemActivityGiftName.text = "[" + StringUtils.getString(if (message.isGiftBox) R.string.msg_gift_box else R.string.msg_gift) + "]"
        binding.ivGiftIcon.load(message.giftIcon)
        // The visibility is set both ways because rows are recycled. A plain gift shown after a
        // box would otherwise keep the box icon.
        binding.itemGiftBoxIcon.visibility = if (message.isGiftBox) View.VISIBLE else View.GONE
        // A giftNum of 3 is shown as "* 3".
        binding.itemBoxContains.text = "* " + message.giftNum
    }
}
