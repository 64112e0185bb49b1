package room.ui.adapter.provider

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.room.bean.LevelUpMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType8Binding
import d.d.a.c.h1
import d.d.a.c.w0

/** A user reached a new wealth level. */
class VoiceMessageProvider(
    onUserClick: (String) -> Unit,
) : RoomMessageProvider(RoomMessage.VOICE, com.lordefen.room.R.layout.room_recycler_item_screen_msg_type8, onUserClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as LevelUpMessage
        val binding = RoomRecyclerItemScreenMsgType8Binding.bind(helper.itemView)
        binding.type13Level.setImageResource(w0.g("ic_wealth_level_${message.accountLevel}"))
        SpanUtils.with(binding.type13Content)
            .append(h1.d(if (message.isAllShow == 0) R.string.congratulations else R.string.terrible)).appendSpace(10)
            .append(senderName(message)).setForegroundColor(senderColor(message)).appendSpace(10)
            .append(h1.d(R.string.rich_level_tip)).appendSpace(10)
            .append("LV." + message.accountLevel)
            .create()
    }
}
