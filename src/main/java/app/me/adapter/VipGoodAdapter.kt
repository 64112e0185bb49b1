package app.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.UserVipInfo
import com.lordefen.me.R

/** The VIP offers: each one's days and price in diamonds, the chosen one selected. */
class VipGoodAdapter : BaseQuickAdapter<UserVipInfo.VipGoods, BaseViewHolder>(R.layout.item_vip) {

    override fun convert(holder: BaseViewHolder, item: UserVipInfo.VipGoods) {
        holder.setText(R.id.tv_good_name, "${item.validDay} days")
        holder.setText(R.id.tv_good_price, item.price.toString())
        holder.getView<android.view.View>(R.id.ll_good).isSelected = item.hasChoose
    }
}
