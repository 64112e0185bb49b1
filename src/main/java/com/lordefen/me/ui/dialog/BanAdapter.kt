package com.lordefen.me.ui.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.BanMenuBean
import com.lordefen.me.R

/** One list of the ban sheet: each choice's name, the checked one selected. */
class BanAdapter : BaseQuickAdapter<BanMenuBean.BanOption, BaseViewHolder>(R.layout.recycl_item_ban_sheet) {

    override fun convert(holder: BaseViewHolder, item: BanMenuBean.BanOption) {
        (holder.itemView as TextView).apply {
            isSelected = item.isCheck()
            text = item.name
        }
    }
}
