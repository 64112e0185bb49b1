/*
 * Binds the row for a NOTICE message, which must be a NoticeMessage, into a single text view built
 * with SpanUtils. A room notice is prefixed with the room-notice label and " :". The notice text
 * is coloured from the message's own colour. Only a tap handler reaches the base class, so a long
 * press is not handled.
 */
package room.ui.adapter.provider

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.room.bean.NoticeMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType10Binding
import com.blankj.utilcode.util.StringUtils

/** A notice (the room's own notice after its label), in the notice's colour. */
class NoticeMessageProvider(
    onUserClick: (String) -> Unit,
) : RoomMessageProvider(RoomMessage.NOTICE, com.lordefen.room.R.layout.room_recycler_item_screen_msg_type10, onUserClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as NoticeMessage
        val content = RoomRecyclerItemScreenMsgType10Binding.bind(helper.itemView).itemContent
        val spans = SpanUtils.with(content)
        // Only notices flagged isRoomNotice get the label. Other notices start directly with their
        // text.
        if (message.isRoomNotice) {
            spans.append(StringUtils.getString(R.string.room_notice) + " :")
        }
        // A null colour falls back to "#FFFFFF", and a string Color.parseColor rejects falls back
        // to white. Unlike senderColor, the user's own messages get no highlight here. create()
        // writes the built text into the view, replacing the recycled row's text.
        spans.append(message.message).setForegroundColor(runCatching { Color.parseColor(message.color ?: "#FFFFFF") }.getOrDefault(Color.WHITE)).create()
    }
}
