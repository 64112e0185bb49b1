package room.ui.adapter.provider

import android.view.View
import app.emoji.model.AppInitHelper
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.room.R
import com.lordefen.room.bean.NormalTextMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType0Binding

/** A chat text: the sender's name, then the text with its emoji. */
class TextMessageProvider(
    onUserClick: (String) -> Unit,
    onUserLongClick: (Int, Int) -> Unit,
) : RoomMessageProvider(RoomMessage.TEXT, R.layout.room_recycler_item_screen_msg_type0, onUserClick, onUserLongClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as NormalTextMessage
        val binding = RoomRecyclerItemScreenMsgType0Binding.bind(helper.itemView)
        // The room does not tell the sender's level, badge or titles with a chat text.
        listOf(binding.badgeTag, binding.ivAdim, binding.ivHonor, binding.ivNewRegister, binding.ivNoble, binding.ivUserLevel)
            .forEach { it.visibility = View.GONE }
        SpanUtils.with(binding.tvMsgContent22)
            .append(senderName(message)).setForegroundColor(senderColor(message))
            .appendSpace(10)
            .append(AppInitHelper.formatText(binding.tvMsgContent22, message.message))
            .create()
    }
}
