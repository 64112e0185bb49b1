package room.ui.adapter

import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.widget.CircleImageView
import com.lordefen.room.R
import com.ruffian.library.widget.RTextView
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

/** The room's private chat: the conversations as a column of avatars and names, the open one marked, each with its unread count. */
class ChatListAdapter : BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.room_recycler_item_room_chat),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ConversationInfo) {
        holder.getView<CircleImageView>(R.id.chat_like_icon).load(item.iconPath)
        holder.setText(R.id.chat_like_name, item.showName)
        holder.getView<RTextView>(R.id.chat_like_num).apply {
            text = if (item.unRead > 99) "99+" else item.unRead.toString()
            visibility = if (item.unRead > 0) android.view.View.VISIBLE else android.view.View.GONE
        }
        holder.itemView.isSelected = item.isSelected
    }

    /** RoomChatFragment redraws the rows it marks or unmarks with a payload. */
    override fun convert(holder: BaseViewHolder, item: ConversationInfo, payloads: List<Any>) {
        holder.itemView.isSelected = item.isSelected
    }
}
