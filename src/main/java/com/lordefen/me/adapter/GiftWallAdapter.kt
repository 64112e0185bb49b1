/*
 * Binds each received gift to a row of the gift wall: its icon, loaded from the URL, and its
 * count.
 */
package com.lordefen.me.adapter

import android.widget.ImageView
import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.GiftWall
import com.lordefen.me.R

/** The gifts a user received: each gift's icon and how many. */
class GiftWallAdapter : BaseQuickAdapter<GiftWall, BaseViewHolder>(R.layout.layout_gift_item) {

    override fun convert(holder: BaseViewHolder, item: GiftWall) {
        holder.getView<ImageView>(R.id.iv_gift_item_icon).load(item.iconUrl)
        // The count is shown with a leading x; e.g. a giftNum of 3 shows x3.
        holder.setText(R.id.tv_item_gift_num, "x${item.giftNum}")
    }
}
