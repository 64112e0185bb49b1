/*
 * Binds PkDelayInfo items to list rows, showing the minutes and the selection state, and reports
 * taps on the time row as child clicks.
 */
package com.lordefen.room.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.PkDelayInfo
import com.lordefen.room.R
import com.ruffian.library.widget.RTextView
import com.blankj.utilcode.util.StringUtils

class DelayPkTimeAdapter(layoutResId: Int) :
    BaseQuickAdapter<PkDelayInfo, BaseViewHolder>(layoutResId) {
    init {
        addChildClickViewIds(R.id.layout_pk_time)
    }

    override fun convert(holder: BaseViewHolder, item: PkDelayInfo) {
        holder.getView<RTextView>(R.id.tv_select).isSelected = item.isSelect
        holder.setText(
            R.id.tv_minutes,
            item.minutes.toString() + " " + StringUtils.getString(com.lordefen.common.R.string.ban_minute)
        )
    }

    /**
     * Partial rebind used when a payload is present: only the selection flag is refreshed, and the
     * minutes text keeps its earlier binding.
     */
    override fun convert(holder: BaseViewHolder, item: PkDelayInfo, payloads: List<Any>) {
        holder.getView<RTextView>(R.id.tv_select).isSelected = item.isSelect
    }
}
