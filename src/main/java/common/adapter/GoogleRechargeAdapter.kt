/*
 * Binds each GoodsVo to a recharge amount row that shows its diamond count and its price with the
 * currency type appended. Text colors depend on whether the row is shown in a dialog. Row taps are
 * debounced and passed to the listener set through setRvItemClickListener, which
 * RechargeItemAdapter uses to forward a chosen amount to its own listener.
 */
package common.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.GoodsVo
import com.blankj.utilcode.util.ClickUtils
import java.text.DecimalFormat

class GoogleRechargeAdapter(private val payType: String, isDialog: Boolean = false) : BaseQuickAdapter<GoodsVo, BaseViewHolder>(R.layout.item_diamonds_recharge_amount) {
    private val isDialog: Boolean = isDialog
    private var mOnItemClickListener: ((GoodsVo) -> Unit)? = null

    private fun invokeItemClick(t: GoodsVo, v: View) {
        this.mOnItemClickListener?.invoke(t)
    }
    override fun convert(holder: BaseViewHolder, item: GoodsVo) {
        if (!isDialog) {
            holder.setTextColor(R.id.tv_diamonds_recharge_item_num, Color.parseColor("#212121"))
            holder.setTextColor(R.id.tv_diamonds_recharge_item_price, Color.parseColor("#212121"))
        }else{
            holder.setTextColor(R.id.tv_diamonds_recharge_item_num, Color.parseColor("#52CCC4"))
            holder.setTextColor(R.id.tv_diamonds_recharge_item_price, Color.parseColor("#FFFFFF"))
        }
        holder.setText(R.id.tv_diamonds_recharge_item_num, item.diamonds.toString())
        holder.setText(R.id.tv_diamonds_recharge_item_price, if (item.usdPrice.isNullOrEmpty()) {
            item.price
        } else {
            val api = (item.price.toDouble() / 1000000)
            DecimalFormat("0.00").format(api)
        } + item.currencyType)
        ClickUtils.applySingleDebouncing(holder.itemView) {
            this.invokeItemClick(item, it)
        }
    }

    fun setRvItemClickListener(listener: ((GoodsVo) -> Unit)?) {
        this.mOnItemClickListener = listener
    }
}
