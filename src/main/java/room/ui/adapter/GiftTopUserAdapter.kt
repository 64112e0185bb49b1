/*
 * Lists seat users as ranked avatars: the rank shown is the layout position plus one, so the first
 * row shows 1. Mystery users get the configured mystery avatar instead of their own. The frame's
 * selected state follows isCheck.
 */
package room.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SeatUser
import com.lordefen.room.R
import com.ruffian.library.widget.RRelativeLayout
import app.image.load
import app.rennevia.ConfigManager

class GiftTopUserAdapter : BaseQuickAdapter<SeatUser, BaseViewHolder>(R.layout.room_recycler_item_gift_top_user) {
    override fun convert(holder: BaseViewHolder, item: SeatUser) {
        holder.setText(R.id.tv_room_gift_top_icon_item_num, (holder.layoutPosition+1).toString())
            .getView<ImageView>(R.id.iv_room_gift_top_icon_item_icon).load(
                if (item.isMysteryMan) ConfigManager.getInstance().getMysteryAvatarUrl() else item.avatarUrl
            )
        holder.getView<RRelativeLayout>(R.id.rl_room_gift_top).isSelected= item.isCheck
    }
    /**
     * Payload updates only refresh the selected state, skipping the rank text and avatar reload
     * done by the full convert.
     */
    override fun convert(holder: BaseViewHolder, item: SeatUser, payloads: List<Any>) {
        holder.getView<RRelativeLayout>(R.id.rl_room_gift_top).isSelected= item.isCheck
    }
}
