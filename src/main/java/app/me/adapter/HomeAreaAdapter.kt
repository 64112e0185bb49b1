package app.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.HomeArea
import com.lordefen.me.R

/** The home areas to switch to, in the language list's rows: each area's name, the user's current one marked. */
class HomeAreaAdapter : BaseQuickAdapter<HomeArea, BaseViewHolder>(R.layout.recycler_item_language) {

    override fun convert(holder: BaseViewHolder, item: HomeArea) {
        holder.setText(R.id.tv_language_name, item.areaName)
        holder.setGone(R.id.iv_language_check, !item.check)
    }
}
