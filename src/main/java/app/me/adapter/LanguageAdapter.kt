package app.me.adapter

import app.common.LanguageInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.me.R

/** The languages of the settings: each one's name, the checked one marked. */
class LanguageAdapter : BaseQuickAdapter<LanguageInfo, BaseViewHolder>(R.layout.recycler_item_language) {

    override fun convert(holder: BaseViewHolder, item: LanguageInfo) {
        holder.setText(R.id.tv_language_name, item.language)
        holder.setGone(R.id.iv_language_check, !item.isCheck)
    }
}
