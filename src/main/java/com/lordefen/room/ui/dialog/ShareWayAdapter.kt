package com.lordefen.room.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.ShareWayBean
import com.lordefen.room.R

/** The ways to share the room: each one's icon and label. */
class ShareWayAdapter : BaseQuickAdapter<ShareWayBean, BaseViewHolder>(R.layout.room_recycler_item_share_way) {
    override fun convert(holder: BaseViewHolder, item: ShareWayBean) {
        holder.setImageResource(R.id.share_way_img, item.icon)
            .setText(R.id.share_way_name, item.name)
    }
}
