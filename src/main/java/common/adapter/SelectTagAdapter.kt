/*
 * Binds TagConfig items into tag chips. A tagId of -1 marks the add entry and shows its add icon.
 * A page value of 1 picks a different text color, and hasChoose drives the container's selected
 * state.
 */
package common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.TagConfig
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.blankj.utilcode.util.ColorUtils

class SelectTagAdapter(private val page : Int) : BaseQuickAdapter<TagConfig, BaseViewHolder>(R.layout.item_soul_tag) {


    /**
     * The payload bind updates only the selected state, so a toggled tag can be refreshed without
     * resetting its text, icon and colors.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: TagConfig,
        payloads: List<Any>,
    ) {
        holder.getView<RLinearLayout>(R.id.ll_add_tag).isSelected = item.hasChoose

    }
    override fun convert(holder: BaseViewHolder, item: TagConfig) {

        if (item.tagId == -1){
            holder.setVisible(R.id.iv_add_tag,  true)
        }else{
            holder.setGone(R.id.iv_add_tag,  true)
        }

        holder.setText(R.id.tv_soul_tag,  item.tagName)

        if (page == 1){
            holder.getView<RTextView>(R.id.tv_soul_tag).helper.setTextColorNormal(ColorUtils.getColor(R.color.color_78727E))
        }else{
            holder.getView<RTextView>(R.id.tv_soul_tag).helper.setTextColorNormal(ColorUtils.getColor(R.color.color_333333))
        }
        holder.getView<RLinearLayout>(R.id.ll_add_tag).isSelected = item.hasChoose

    }

}
