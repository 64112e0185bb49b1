/*
 * Binds each UserBorder into a dress-up list cell. It loads the item's image, shows it grey when
 * its status is not positive, marks whether it is selected and worn, and shows a remaining-time
 * label measured against serverTime. The full bind sets all of this, while the payload overload
 * only refreshes the selection and worn markers, so a partial update leaves the image and time
 * label as they were.
 */
package room.ui.dressup.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.UserBorder
import app.image.load
import com.lordefen.common.util.DateUtil as TimeFormatter
import com.lordefen.room.R
import com.ruffian.library.widget.RLinearLayout

class AvatarFrameAdapter :
    BaseQuickAdapter<UserBorder, BaseViewHolder>(R.layout.room_recycler_item_dress_up) {

    /**
     * Subtracted from each item's expiration and 0 until a caller assigns it, so it should be set
     * before items bind.
     */
    var serverTime: Long = 0

    override fun convert(holder: BaseViewHolder, item: UserBorder) {
        val icon = holder.getView<ImageView>(R.id.iv_avatar_frame_item_icon)
        icon.load(item.url)
        // Items without a positive status show grey
        icon.colorFilter = if (item.status > 0) null else ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        holder.getView<RLinearLayout>(R.id.rll_avatar_frame_item_root).isSelected = item.isCheck
        holder.setText(R.id.tv_avatar_frame_item_name, item.name)
        holder.setVisible(R.id.iv_dress_current_check, item.hasWear)
        val giftTime: TextView = holder.getView(R.id.tv_gift_time)
        // An expiration of 0 hides the label; otherwise the gap is formatted, e.g. expiration 5000
        // with serverTime 2000 passes 3000.
        if (item.expiration != 0L) {
            val showTime = TimeFormatter.fitTimeSpan(item.expiration - serverTime)
            // A blank formatted span also hides the label, so an empty string never leaves it
            // visible.
            if (showTime.isNotBlank()) {
                giftTime.visibility = View.VISIBLE
                giftTime.text = showTime
            } else giftTime.visibility = View.GONE
        } else giftTime.visibility = View.GONE
    }

    /**
     * Used for payload updates: only the selection and worn state change, and the image is not
     * reloaded.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: UserBorder,
        payloads: List<Any>
    ) {
        holder.getView<RLinearLayout>(R.id.rll_avatar_frame_item_root).isSelected = item.isCheck
        holder.setVisible(R.id.iv_dress_current_check, item.hasWear)
    }
}
