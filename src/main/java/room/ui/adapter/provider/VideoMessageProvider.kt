/*
 * Binds the row for a VIDEO message, which must be a BigGiftMessage. The row shows a tip and the
 * room's name, then sender, "to" plus receiver, an optional box with a "which contains" label, the
 * gift icon and a "* n" count. A tap on the gift icon passes that image view and the icon URL to
 * onImageClick. Taps and long presses elsewhere on the row go to the base class.
 */
package room.ui.adapter.provider

import android.view.View
import android.widget.ImageView
import app.image.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.room.bean.BigGiftMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType9Binding
import com.blankj.utilcode.util.StringUtils

/** A big gift announced to the whole server: the room, sender, receiver, the gift (a tap shows it) and its count. */
class VideoMessageProvider(
    onUserClick: (String) -> Unit,
    onUserLongClick: (Int, Int) -> Unit,
    private val onImageClick: (ImageView, String) -> Unit,
) : RoomMessageProvider(RoomMessage.VIDEO, com.lordefen.room.R.layout.room_recycler_item_screen_msg_type9, onUserClick, onUserLongClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as BigGiftMessage
        val binding = RoomRecyclerItemScreenMsgType9Binding.bind(helper.itemView)
        // isGiftBox picks between the big-gift-box tip and the big-gift tip.
        binding.globalMessageTip.text = StringUtils.getString(if (message.isGiftBox) R.string.big_gift_box_tip else R.string.big_gift_tip)
        // The room's name is passed as the format argument of the room-name string, so the
        // resource decides where it appears.
        binding.globalMessageBoxRoomName.text = StringUtils.getString(R.string.global_message_box_room_name, message.name)
        // The names use the gift's own mystery flags. A null name becomes an empty string instead
        // of senderName's single space.
        binding.itemGiftUsername.text =
            if (message.isOperateMysteryMan) StringUtils.getString(R.string.mysteryMan) else message.giftUserName.orEmpty()
        // The "to" text is joined directly to the receiver's name, with no space added.
        binding.itemGiftUsername2.text = StringUtils.getString(R.string.tip_to) +
            (if (message.isTargetMysteryMan) StringUtils.getString(R.string.mysteryMan) else message.giftUserName2.orEmpty())
        // The box icon and the "which contains" label are both toggled each bind, so a recycled
        // row from a box gift does not keep them.
        binding.itemGiftBoxIcon.visibility = if (message.isGiftBox) View.VISIBLE else View.GONE
        // The box icon is loaded even when it is hidden, so the view always holds this message's
        // image.
        binding.itemGiftBoxIcon.load(message.boxIcon)
        binding.tvWhichContains.visibility = if (message.isGiftBox) View.VISIBLE else View.GONE
        binding.itemGiftGiftIcon.load(message.giftIcon)
        // The listener is replaced on each bind, so a recycled row opens the current gift. A null
        // giftIcon makes the tap do nothing.
        binding.itemGiftGiftIcon.setOnClickListener { message.giftIcon?.let { onImageClick(binding.itemGiftGiftIcon, it) } }
        // A giftNum of 1 is shown as "* 1".
        binding.giftCount.text = "* " + message.giftNum
    }
}
