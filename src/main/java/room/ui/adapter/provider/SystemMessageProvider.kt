/*
 * Binds the row for a SYSTEM message into one SpanUtils text, choosing the wording by the
 * message's class. An honour message reads name, "has become", then the honoured-guest text. A
 * nobility message is assembled from the message's own four text parts around the name. No tap or
 * long-press handler is passed, so the base class ignores both.
 */
package room.ui.adapter.provider

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.room.bean.HonorMessage
import com.lordefen.room.bean.NobleScreenMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType2Binding
import com.blankj.utilcode.util.StringUtils

/** A line of the room's own: a user became an honored guest, a user opened a nobility. */
class SystemMessageProvider :
    RoomMessageProvider(RoomMessage.SYSTEM, com.lordefen.room.R.layout.room_recycler_item_screen_msg_type2) {

    /**
     * The binding is made fresh from the recycled item view on each bind, and only its message
     * text view is used.
     */
    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val text = RoomRecyclerItemScreenMsgType2Binding.bind(helper.itemView).itemActivitySysMessage
        val spans = SpanUtils.with(text)
        // HonorMessage and NobleScreenMessage are the only classes handled. Any other class under
        // the SYSTEM type appends nothing.
        when (item) {
            is HonorMessage -> spans.append(senderName(item)).setForegroundColor(senderColor(item)).appendSpace(10)
                .append(StringUtils.getString(R.string.has_become)).appendSpace(10).append(StringUtils.getString(R.string.vip_room_tip))
            is NobleScreenMessage -> spans.append(item.ifFirst()).appendSpace(10)
                .append(senderName(item)).setForegroundColor(senderColor(item)).appendSpace(10)
                .append(item.ifSecond()).appendSpace(10).append(item.ifNobleName()).appendSpace(10).append(item.ifLast())
        }
        // create() runs for every class, so even an unmatched message replaces the recycled row's
        // text, leaving only what was appended, which may be nothing.
        spans.create()
    }
}
