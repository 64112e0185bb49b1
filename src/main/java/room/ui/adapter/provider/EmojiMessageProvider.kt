/*
 * Binds the row for an ANIM_FACE message, which must be an AnimFaceMessage. Each bind binds the
 * view binding to the recycled item view again. It then hides the level, badge and game frames
 * this layout also holds, sets the name and colour from the base class helpers, and plays the face
 * in the GIF view.
 */
package room.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.room.R
import com.lordefen.room.bean.AnimFaceMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenAnimFaceBinding

/** A face a user played on a seat: the sender's name and the face. */
class EmojiMessageProvider(
    onUserClick: (String) -> Unit,
    onUserLongClick: (Int, Int) -> Unit,
) : RoomMessageProvider(RoomMessage.ANIM_FACE, R.layout.room_recycler_item_screen_anim_face, onUserClick, onUserLongClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as AnimFaceMessage
        val binding = RoomRecyclerItemScreenAnimFaceBinding.bind(helper.itemView)
        // All eight of these views are hidden on every bind, so a recycled row never keeps a frame
        // or badge from the row that used it before.
        listOf(binding.badgeTag, binding.ivNoble, binding.levelImg, binding.newUser, binding.flLongBall, binding.flPoker,
            binding.fvDrawLot, binding.fvFrame).forEach { it.visibility = View.GONE }
        binding.tvUserName.text = senderName(message)
        binding.tvUserName.setTextColor(senderColor(message))
        // The GIF view is made visible on each bind instead of relying on the layout's default,
        // and is then given the face's source from renneVia.
        binding.fvGifView.visibility = View.VISIBLE
        binding.fvGifView.setDataSource(message.renneVia, false)
    }
}
