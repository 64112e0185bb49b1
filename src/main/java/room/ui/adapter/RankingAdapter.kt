/*
 * Binds each ranking entry to one row: the first three rows show a trophy image, later rows show
 * their rank as text, and every row shows the user's avatar, nickname and formatted charge value.
 * The rank comes from the holder's layout position, not from the item, so list order alone decides
 * it.
 */
package room.ui.adapter

import android.widget.ImageView
import app.rennevia.DinoUtils
import app.image.load
import app.push.link.AvatarField
import app.push.link.getShowField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.RankingUser
import com.lordefen.room.R

/**
 * 描述 : 消费排行适配器
 */
class RankingAdapter : BaseQuickAdapter<RankingUser, BaseViewHolder>(R.layout.room_recycler_item_ranking) {

    override fun convert(holder: BaseViewHolder, item: RankingUser) {
        // Both views get their visibility set on every bind because holders are recycled; a row
        // reused from position 1 at position 5 would otherwise keep its trophy.
        holder.setGone(R.id.iv_top_three, holder.layoutPosition >= 3)
        holder.setGone(R.id.tv_user_position, holder.layoutPosition < 3)

        //如果是0-2号位置，展示奖杯图标，否则展示文字
        if (holder.layoutPosition < 3){
            when(holder.layoutPosition){
                0 -> holder.getView<ImageView>(R.id.iv_top_three).load(com.lordefen.common.R.drawable.ic_top_1)
                1 -> holder.getView<ImageView>(R.id.iv_top_three).load(com.lordefen.common.R.drawable.ic_top_2)
                2 -> holder.getView<ImageView>(R.id.iv_top_three).load(com.lordefen.common.R.drawable.ic_top_3)
            }
        }else{
            // Layout position is zero-based, so position 3 shows "4".
            holder.setText(R.id.tv_user_position, "${holder.layoutPosition + 1}")
        }

        //显示头像
        holder.getView<ImageView>(R.id.iv_user_avatar).load(item.getShowField(AvatarField.AVATAR))
        //显示昵称
        holder.setText(R.id.tv_user_name, item.getShowField(AvatarField.NICKNAME))
        //显示甜心豆
        holder.setText(R.id.tv_diamond_num, DinoUtils.loveNumTextCompute(item.charge))
    }
}
