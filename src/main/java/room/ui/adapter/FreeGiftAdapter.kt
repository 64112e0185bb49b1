/*
 * Binds each FreeGiftBean to a row with its image, an "X"-prefixed count and a receive button. The
 * button's color, text and text color depend on the item's state. tv_free_receive is registered as
 * a child click view, so taps on the button reach the adapter's child-click listener rather than
 * its item-click listener.
 */
package room.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.FreeGiftBean
import com.lordefen.room.R
import com.ruffian.library.widget.RTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.lordefen.common.util.DateUtil as TimeFormatter
import app.image.load

class FreeGiftAdapter : BaseQuickAdapter<FreeGiftBean, BaseViewHolder>(R.layout.room_recycler_item_free_gift) {
    init {
        // Registers the button's id so the base adapter routes its clicks to the child-click
        // listener.
        addChildClickViewIds(R.id.tv_free_receive)
    }

    override fun convert(holder: BaseViewHolder, item: FreeGiftBean) {
        holder.getView<ImageView>(R.id.iv_free_img).load(item.url)
        holder.setText(R.id.tv_free_num, "X${item.num}")
        // The checks run in order. updateTime of 0 comes first and shows the grey "please later"
        // state whatever isReceive or status hold.
        if (item.updateTime == 0L) {
            holder.getView<RTextView>(R.id.tv_free_receive).helper.setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_5E6467))
            holder.setText(R.id.tv_free_receive, StringUtils.getString(com.lordefen.common.R.string.please_later))
            holder.setTextColor(R.id.tv_free_receive, ColorUtils.getColor(com.lordefen.common.R.color.color_white))
        } else if (!item.isReceive) {
            holder.getView<RTextView>(R.id.tv_free_receive).helper.setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_6FE2D6))
            holder.setText(R.id.tv_free_receive, TimeFormatter.formatTime((item.time - item.updateTime) * 1000))
            holder.setTextColor(R.id.tv_free_receive, ColorUtils.getColor(com.lordefen.common.R.color.color_white))
        } else {
            // Status 0 gives a grey button with teal text, and status 1 gives a teal button with
            // white text. Any other value sets nothing, so the recycled view keeps whatever it
            // last showed.
            when (item.status) {
                0 -> {
                    holder.getView<RTextView>(R.id.tv_free_receive).helper.setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_5E6467))
                    holder.setText(R.id.tv_free_receive, StringUtils.getString(com.lordefen.common.R.string.to_collected))
                    holder.setTextColor(R.id.tv_free_receive, ColorUtils.getColor(com.lordefen.common.R.color.color_6FE2D6))
                }
                1 -> {
                    holder.getView<RTextView>(R.id.tv_free_receive).helper.setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_6FE2D6))
                    holder.setText(R.id.tv_free_receive, StringUtils.getString(com.lordefen.common.R.string.to_receive))
                    holder.setTextColor(R.id.tv_free_receive, ColorUtils.getColor(com.lordefen.common.R.color.color_white))
                }
            }
        }
    }
}
