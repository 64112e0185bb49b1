/*
 * Binds the row for a RED_PACKET message, which must be a SpecialTipMessage. The row is the
 * sender's name in the sender colour, a gap, then the tip in white, all in one SpanUtils text. A
 * tap on that text calls onSayHi with the sender's id. A tap or long press elsewhere on the row
 * goes to the base class handlers.
 */
package room.ui.adapter.provider

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.room.R
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.bean.SpecialTipMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType3Binding
import com.blankj.utilcode.util.ColorUtils

/** A tip about a user (the name, then the tip); a tap on the tip greets the user ([onSayHi]). */
class RedPacketMessageProvider(
    onUserClick: (String) -> Unit,
    onUserLongClick: (Int, Int) -> Unit,
    private val onSayHi: (String) -> Unit,
) : RoomMessageProvider(RoomMessage.RED_PACKET, R.layout.room_recycler_item_screen_msg_type3, onUserClick, onUserLongClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as SpecialTipMessage
        val binding = RoomRecyclerItemScreenMsgType3Binding.bind(helper.itemView)
        // All six profile marks are hidden on each bind, so none carries over from a recycled row.
        listOf(binding.badgeTag, binding.ivAdim, binding.ivHonor, binding.ivNewRegister, binding.ivNoble, binding.ivUserLevel)
            .forEach { it.visibility = View.GONE }
        // appendSpace(10) puts a fixed gap of size 10 between the name and the tip. The second
        // setForegroundColor applies only to the tip span, so the name keeps the sender colour.
        SpanUtils.with(binding.tvMsgContent22)
            .append(senderName(message)).setForegroundColor(senderColor(message))
            .appendSpace(10)
            .append(message.message).setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_white))
            .create()
        // A new listener is set on each bind so a recycled row greets the current sender. When
        // message.id is null, the tap does nothing.
        binding.tvMsgContent22.setOnClickListener { message.id?.let(onSayHi) }
    }
}
