package room.ui.dressup.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.UserBorder
import app.image.load
import com.lordefen.common.util.DateUtil as TimeFormatter
import com.lordefen.room.R

/** The chat bubbles of the dress-up page: each bubble's picture, name, time left, selection and worn mark. */
class BubbleAdapter :
    BaseQuickAdapter<UserBorder, BaseViewHolder>(R.layout.room_recycler_item_chat_bubble) {

    /** The server's "now" that the time left is counted from (expiration minus it). */
    var serverTime: Long = 0

    override fun convert(holder: BaseViewHolder, item: UserBorder) {
        holder.getView<ImageView>(R.id.iv_chat_bubble_item_icon).load(item.url)
        holder.itemView.isSelected = item.isCheck
        holder.setText(R.id.tv_chat_bubble_item_name, item.name)
        holder.setVisible(R.id.iv_dress_bubble_current_check, item.hasWear)
        val giftTime: TextView = holder.getView(R.id.tv_bubble_gift_time)
        // An expiration of 0 means no time limit.
        if (item.expiration != 0L) {
            giftTime.visibility = View.VISIBLE
            giftTime.text = TimeFormatter.fitTimeSpan(item.expiration - serverTime)
        } else giftTime.visibility = View.GONE
    }

    override fun convert(holder: BaseViewHolder, item: UserBorder, payloads: List<Any>) {
        holder.itemView.isSelected = item.isCheck
        holder.setVisible(R.id.iv_dress_bubble_current_check, item.hasWear)
    }
}
