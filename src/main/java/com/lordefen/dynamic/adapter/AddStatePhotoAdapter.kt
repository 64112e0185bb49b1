package com.lordefen.dynamic.adapter

import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.lordefen.dynamic.R

/** The photos picked for a new post; the item with id -1 is the "add a photo" tile after them. */
class AddStatePhotoAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.adapter_edit_add_photo) {

    init {
        addChildClickViewIds(R.id.iv_state_delete)
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val isAdd = item.id == -1L
        holder.setGone(R.id.iv_state_add, !isAdd)
            .setGone(R.id.iv_state_pic, isAdd)
            .setGone(R.id.iv_state_delete, isAdd)
        if (!isAdd) {
            holder.getView<android.widget.ImageView>(R.id.iv_state_pic).load(item.availablePath)
        }
    }
}
