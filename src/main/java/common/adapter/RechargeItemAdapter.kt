/*
 * Lists payment methods as collapsible rows, each holding a nested single-column list of GoodsVo
 * amounts bound by GoogleRechargeAdapter. The isSelected flag on each OtherPayBean decides whether
 * the nested list and its divider are shown. A payload bind refreshes only that state, while a
 * full bind also rebuilds the nested adapter according to payWay. Amount taps travel from the
 * child adapter through this adapter's listener with the row's payWay attached.
 */
package common.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.GoodsVo
import com.lordefen.common.bean.OtherPayBean
import com.ruffian.library.widget.RLinearLayout
import com.blankj.utilcode.util.ColorUtils
import app.image.load

class RechargeItemAdapter(private val isDialog: Boolean = false) : BaseQuickAdapter<OtherPayBean, BaseViewHolder>(R.layout.item_diamonds_recharge) {
    private var mOnChildItemGoogleClickListener: ((String, GoodsVo) -> Unit)? = null

    /**
     * Partial bind, used when the item is notified with a payload: it changes only the arrow icon
     * and the visibility of the nested list and divider, and leaves the child adapter as it was.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: OtherPayBean,
        payloads: List<Any>,
    ) {
        if (item.isSelected){
            holder.setImageResource(R.id.unfold,R.drawable.ic_packup)
            holder.setVisible(R.id.mRecycler,true)
            holder.setVisible(R.id.view_unfold,true)
        }else{
            holder.setImageResource(R.id.unfold,R.drawable.ic_unfold)
            holder.setGone(R.id.mRecycler,true)
            holder.setGone(R.id.view_unfold,true)
        }
    }
    /**
     * Full bind: the expand state is set first because the AGENT branch below replaces the arrow
     * image afterwards.
     */
    override fun convert(holder: BaseViewHolder, item: OtherPayBean) {
        if (item.isSelected){
            holder.setImageResource(R.id.unfold,R.drawable.ic_packup)
            holder.setVisible(R.id.mRecycler,true)
            holder.setVisible(R.id.view_unfold,true)
        }else{
            holder.setImageResource(R.id.unfold,R.drawable.ic_unfold)
            holder.setGone(R.id.mRecycler,true)
            holder.setGone(R.id.view_unfold,true)
        }
        holder.setText(R.id.name,item.name)
        // 根据不同的场景设置颜色
        if (isDialog){
            holder.getView<RLinearLayout>(R.id.container).helper.setBackgroundColorNormal(Color.parseColor("#3D3D3D"))
            holder.setTextColor(R.id.name, Color.parseColor("#ffffff"))
            holder.getView<View>(R.id.view_unfold).setBackgroundColor(ColorUtils.getColor(R.color.color_4F4F4F))

        }else{
            holder.getView<RLinearLayout>(R.id.container).helper.setBackgroundColorNormal(Color.parseColor("#FFFFFF"))
            holder.setTextColor(R.id.name, Color.parseColor("#212121"))
            holder.getView<View>(R.id.view_unfold).setBackgroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_EBEBEB))

        }
        // Every full bind creates a new child adapter and layout manager on the row's
        // RecyclerView. Each child tap reads mOnChildItemGoogleClickListener at the moment of the
        // tap, so a listener set after binding still receives it.
        when(item.payWay){
            //谷歌支付
            "GOOGLE_PAY"->{
                holder.setImageResource(R.id.unfold,if (item.isSelected) R.drawable.ic_packup else R.drawable.ic_unfold)
                // With goodsVos null, nothing in this block runs, so neither the nested list nor
                // the Google Play image is set for this row.
                item.goodsVos?.let {
                    val googleRechargeAdapter = GoogleRechargeAdapter("GOOGLE_PAY",isDialog)
                    googleRechargeAdapter.setRvItemClickListener { goodsVo ->
                        mOnChildItemGoogleClickListener?.invoke(item.payWay,goodsVo)
                    }
                    val recyclerView = holder.getView<RecyclerView>(R.id.mRecycler)
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context,1)
                    recyclerView.adapter = googleRechargeAdapter
                    googleRechargeAdapter.setList(it)
                    holder.setImageResource(R.id.image,R.drawable.ic_google_play)
                }
            }
            //代理
            "AGENT"->{
                // Agent rows show a right arrow in place of the expand arrow and get no nested
                // list.
                holder.setImageResource(R.id.unfold,R.drawable.ic_arrow_right)
                holder.setImageResource(R.id.image,R.drawable.ic_official_agent)
            }
            else->{
                holder.setImageResource(R.id.unfold,if (item.isSelected) R.drawable.ic_packup else R.drawable.ic_unfold)
                // Other methods load their icon from item.icon and always get a child adapter,
                // even when goodsVos is null.
                holder.getView<ImageView>(R.id.image).load(item.icon)
                val googleRechargeAdapter = GoogleRechargeAdapter(item.payWay,isDialog)
                googleRechargeAdapter.setRvItemClickListener { goodsVo ->
                    mOnChildItemGoogleClickListener?.invoke(item.payWay,goodsVo)
                }
                val recyclerView = holder.getView<RecyclerView>(R.id.mRecycler)
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context,1)
                recyclerView.adapter = googleRechargeAdapter
                googleRechargeAdapter.setList(item.goodsVos)
            }
        }
    }

    /**
     * The listener receives the row's payWay, such as "GOOGLE_PAY", and the tapped GoodsVo;
     * passing null stops forwarding.
     */
    fun setRvChildItemGoogleClickListener(listener: ((String, GoodsVo) -> Unit)?) {
        this.mOnChildItemGoogleClickListener = listener
    }
}
