package room.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SetGuideBean
import com.lordefen.room.R

/** One page of the room's settings panel: each entry's icon, title and red point. */
class SetupItemAdapter : BaseQuickAdapter<SetGuideBean, BaseViewHolder>(R.layout.room_recycler_item_setup_btn) {

    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    override fun convert(holder: BaseViewHolder, item: SetGuideBean) {
        holder.setImageResource(R.id.item_user_img, item.img)
            .setText(R.id.item_txt, item.title)
            .setGone(R.id.tv_red_point, !item.hasRedPoint)
    }
}
