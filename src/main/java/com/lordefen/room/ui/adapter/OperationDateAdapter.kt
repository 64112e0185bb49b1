package com.lordefen.room.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.room.R

/** The days (yyyy-MM-dd) whose room operation log can be opened. */
class OperationDateAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.room_recycler_item_operation_date) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_date, item)
    }
}
