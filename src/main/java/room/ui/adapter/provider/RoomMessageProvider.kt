package room.ui.adapter.provider

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.manager.RoomManager
import com.blankj.utilcode.util.StringUtils

/**
 * A row of the public screen for the messages of one item type. A tap on the row tells the sender's id
 * ([onUserClick]), a long press the message's type and place ([onUserLongClick]).
 */
abstract class RoomMessageProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val onUserClick: ((String) -> Unit)? = null,
    private val onUserLongClick: ((Int, Int) -> Unit)? = null,
) : BaseItemProvider<RoomMessage>() {

    /** The sender's name as shown: a mystery man's is hidden, an empty one is a space. */
    protected fun senderName(item: RoomMessage): String =
        if (item.isMysteryMan) StringUtils.getString(R.string.mysteryMan) else item.name.orEmpty().ifEmpty { " " }

    /** The user's own messages are highlighted; others are in the sender's colour, white without one or with one that cannot be parsed. */
    protected fun senderColor(item: RoomMessage): Int =
        if (item.id == RoomManager.getInstance().getCurrentUser()?.userId) Color.parseColor("#FFDC61")
        else runCatching { Color.parseColor(item.color ?: "#FFFFFF") }.getOrDefault(Color.WHITE)

    override fun onClick(helper: BaseViewHolder, view: View, data: RoomMessage, position: Int) {
        data.id?.takeIf { it.isNotBlank() }?.let { onUserClick?.invoke(it) }
    }

    override fun onLongClick(helper: BaseViewHolder, view: View, data: RoomMessage, position: Int): Boolean {
        val action = onUserLongClick ?: return false
        action(data.itemType, position)
        return true
    }
}
