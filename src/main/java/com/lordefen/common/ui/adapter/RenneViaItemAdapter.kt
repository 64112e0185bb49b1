package com.lordefen.common.ui.adapter

import android.widget.ImageView
import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.RenneViaBean

/** The face picker's grid: a face's picture (the app's own game faces from their drawable) and its name. */
class RenneViaItemAdapter : BaseQuickAdapter<RenneViaBean, BaseViewHolder>(R.layout.common_recycler_item_big_face) {
    override fun convert(holder: BaseViewHolder, item: RenneViaBean) {
        holder.getView<ImageView>(R.id.imageView).load(item.local ?: item.staticUrl ?: item.url)
        holder.setText(R.id.tv_gift_name, item.name)
    }
}
