/*
 * Binds a purchasable time option into a row that shows its duration in minutes, an optional
 * discount label, its price and an optional source price. Both visibility and colours are set in
 * every branch, so a recycled row never keeps the state of the item it showed before. Selection is
 * read from item.isSelected only, so changing which row looks selected means updating that flag
 * and rebinding the affected rows.
 */
package lorsafen.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.DelayGoods
import com.lordefen.lorsafen.R
import com.ruffian.library.widget.RConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

class MatchDelayGoodsAdapter :
    BaseQuickAdapter<DelayGoods, BaseViewHolder>(R.layout.item_delay_goods) {
    override fun convert(holder: BaseViewHolder, item: DelayGoods) {
        // A null time counts as 0, and time is divided by 60000 for the pk_duration_desp text, so
        // 600000 becomes 10.
        holder.setText(
            R.id.tv_overtime,
            StringUtils.getString(
                com.lordefen.common.R.string.pk_duration_desp,
                (item.time ?: 0) / 60000
            )
        )
        // The discount label is hidden only when the discount converts to 0; otherwise the raw
        // discount value is placed into the vip_discount string.
        if (item.discount?.toInt()==0) holder.setGone(R.id.tv_overtime_discount, true)
        else {
            holder.setVisible(R.id.tv_overtime_discount, true)
            holder.setText(
                R.id.tv_overtime_discount,
                StringUtils.getString(
                    com.lordefen.common.R.string.vip_discount,
                   item.discount.toString()
                )
            )
        }
        // The price is shown as its integer value.
        holder.setText(
            R.id.tv_overtime_diamond,
            item.price?.toInt().toString()
        )
        // The selected state uses warm background, border and text colours, and the unselected
        // state uses white and gray ones; each branch sets all four so no colour is left over from
        // the other state.
        if (item.isSelected){
            holder.getView<RConstraintLayout>(R.id.container).helper.setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_FFF5EC))
            holder.getView<RConstraintLayout>(R.id.container).helper.setBorderColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_E5C09F))
            holder.getView<TextView>(R.id.tv_overtime).setTextColor(ColorUtils.getColor(com.lordefen.common.R.color.color_B08A67))
            holder.getView<TextView>(R.id.tv_overtime_diamond).setTextColor(ColorUtils.getColor(com.lordefen.common.R.color.color_B08A67))
        }else{
            holder.getView<RConstraintLayout>(R.id.container).helper.setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_white))
            holder.getView<RConstraintLayout>(R.id.container).helper.setBorderColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_E3E3E3))
            holder.getView<TextView>(R.id.tv_overtime).setTextColor(ColorUtils.getColor(com.lordefen.common.R.color.color_4B4B4B))
            holder.getView<TextView>(R.id.tv_overtime_diamond).setTextColor(ColorUtils.getColor(com.lordefen.common.R.color.color_212121))
        }
        // The source-price block is hidden when the source price is null or converts to 0;
        // otherwise it shows the integer value.
        if (item.sourcePrice == null || item.sourcePrice?.toInt() == 0) {
            holder.setGone(R.id.fl_sourcePrice, true)
        } else {
            holder.setVisible(R.id.fl_sourcePrice, true)
            holder.setText(R.id.tv_sourcePrice, item.sourcePrice?.toInt().toString())
        }

    }
}
