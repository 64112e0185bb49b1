/*
 * Binds CheckGiftBean items into a single-selection gift grid. Each cell shows the gift's icon,
 * price, hot tag, marks, expiry countdown, lock mask, noble icon and count badge. A click moves
 * the check to the tapped item, records its id in selectedId and reports the position through
 * childItemClickListener. convert reads selectedId back, so a selection survives rebinding. A long
 * press on a BackPack item shows its count in a bubble above the cell for one second.
 */
package room.ui.adapter

import android.graphics.Color
import android.graphics.Color.parseColor
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.BackPack
import com.lordefen.common.bean.CheckGiftBean
import com.lordefen.common.bean.FansGift
import com.lordefen.common.bean.GiftBoxBean
import com.lordefen.common.bean.Mark
import com.lordefen.common.bean.PropsBean
import com.lordefen.room.R
import com.ruffian.library.widget.RFrameLayout
import com.ruffian.library.widget.RTextView
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.lordefen.common.util.DateUtil as TimeFormatter
import app.image.load
import java.util.Date

class GiftItemAdapter : BaseQuickAdapter<CheckGiftBean, BaseViewHolder>(R.layout.room_recycler_item_gift) {
    /**
     * -1 means nothing has been selected yet. It holds the item id, not the position, so the
     * selection follows the gift when rows rebind.
     */
    private var selectedId: Long = -1L
    /**
     * Item ids are simply positions, so ids only stay attached to the same item while the list
     * order is unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    init {
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int -> onItemClick(adapter, view, i) }
        setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int -> onItemLongClick(adapter, view, i) }
    }

    var childItemClickListener: ((Int) -> Unit)? = null
    /**
     * Walks every item and notifies only the rows whose check actually changes. With item 2
     * checked and item 5 tapped, only rows 2 and 5 are redrawn.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        data.forEachIndexed { index, giftBean ->
            if (giftBean.isCheck && index != position) {
                giftBean.isCheck = false
                adapter.notifyItemChanged(index)
            } else if (!giftBean.isCheck && index == position) {
                giftBean.isCheck = true
                adapter.notifyItemChanged(index)
            }
        }
        // The recorded id is what convert uses to re-check this item on later binds.
        selectedId = getItem(position).id
        childItemClickListener?.invoke(position)
    }

    /**
     * Returns true for every item, so the long press is consumed even when no bubble is shown.
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item = getItem(position)
        if (item is BackPack) {
            createNumBubble(view, item.giftNum)
                .let { bubbleDialog ->
                    bubbleDialog.show()
                    // The bubble is closed on the UI thread 1000 ms after it appears, with no user
                    // action needed.
                    ThreadUtils.runOnUiThreadDelayed({ dismissDialog(bubbleDialog) }, 1000)
                }

        }
        return true
    }

    private fun dismissDialog(bubbleDialog: BubbleDialog) {
        bubbleDialog.dismiss()
    }

    /**
     * Builds a grey bubble with a 6 dp arrow length, a 10 dp arrow width and a 6 dp corner radius.
     * It anchors the bubble above the pressed view, with the count text in the inflated layout.
     */
    private fun createNumBubble(view: View, num: Int): BubbleDialog {
        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleColor(Color.parseColor("#595959"))
        bubbleLayout.setLookLength(ConvertUtils.dp2px(6f))
        bubbleLayout.setLookWidth(ConvertUtils.dp2px(10f))
        bubbleLayout.setBubbleRadius(ConvertUtils.dp2px(6f))
        bubbleLayout.setShadowRadius(0)
        bubbleLayout.setShadowX(0)
        bubbleLayout.setBubblePadding(0)
        return BubbleDialog(context)
            .setTransParentBackground<BubbleDialog>()
            .addContentView<BubbleDialog>(LayoutInflater.from(context).inflate(R.layout.room_pop_gift_num, null).also {
                it.findViewById<TextView>(R.id.tv_pop_gift_num)?.text = num.toString()
            })
            .setBubbleLayout<BubbleDialog>(bubbleLayout)
            .setClickedView<BubbleDialog>(view)
            .setPosition<BubbleDialog>(BubbleDialog.Position.TOP)
            .also {
                LogUtils.d(num)
            }
    }

    override fun convert(holder: BaseViewHolder, item: CheckGiftBean) {
        // The first checked item bound while selectedId is still -1 becomes the selection. After
        // that, any item whose id matches is forced checked. Items that do not match keep their
        // own isCheck.
        if (selectedId == -1L && item.isCheck) {
            selectedId = item.id
        } else if (selectedId == item.id) {
            item.isCheck = true
        }

        holder.getView<ImageView>(R.id.gift_item_img)
            .load(item.iconUrl)
        // The price row is hidden when the price is 0, but the text is still set.
        holder.setText(R.id.gift_item_price, item.price.toString())
            .setGone(R.id.ll_gift_item_price, item.price == 0)

        holder.getView<RFrameLayout>(R.id.fl_gift_item).isSelected = item.isCheck
        // The hot tag is only updated for gifts that are not FansGift, PropsBean or GiftBoxBean,
        // and it shows only when valueType is 0. For the excluded types the tag's visibility is
        // left untouched.
        if (item !is FansGift && item !is PropsBean && item !is GiftBoxBean)
            holder.getView<View>(R.id.ll_gift_item_hot).visibility = if (item.valueType == 0) VISIBLE else GONE
        holder.setText(R.id.tv_gift_name, item.name)
        addMarks(holder.getView<LinearLayout>(R.id.ll_gift_type), item.markList)
        holder.getView<TextView>(R.id.tv_gift_time).apply {
            // Hidden first, so a recycled cell only shows a time when this item yields a non-blank
            // one.
            visibility = GONE
            val firstExpireTime = item.firstExpireTime
            if (!firstExpireTime.isNullOrBlank()) {
                val currentMillis = TimeUtils.getNowMills()
                // timezoneOffset is in minutes and is negative east of UTC. Adding it and then 8
                // hours shifts the instant so that formatting in the device zone prints the UTC+8
                // wall time. On a UTC+0 device the shift is +8 h, and on a UTC+8 device it is 0.
                val timezoneOffsetInMillis = Date().timezoneOffset * 60 * 1000
                val beijingTimeMillis = currentMillis + timezoneOffsetInMillis + 8 * 60 * 60 * 1000
                val beijingDateStr = TimeUtils.date2String(Date(beijingTimeMillis))
                // Unit 1 gives the span in milliseconds as firstExpireTime minus now. Both strings
                // are read with TimeUtils' default date pattern.
                val giftTime = TimeUtils.getTimeSpan(firstExpireTime, beijingDateStr, 1)
                val timeText = TimeFormatter.fitTimeSpan(giftTime)
                if (!timeText.isBlank()) {
                    visibility = VISIBLE
                    text = timeText
                }
            }
        }
        // lockedStatus 1 shows both the lock icon and the mask, and any other value hides both.
        holder.getView<View>(R.id.iv_noble_lock).visibility = if (item.lockedStatus == 1) VISIBLE else GONE
        holder.getView<View>(R.id.fl_gift_mask).visibility = if (item.lockedStatus == 1) VISIBLE else GONE

        holder.getView<ImageView>(R.id.iv_noble).let {
            // The noble icon appears only for a FansGift with exclusiveType 2 that has a non-empty
            // icon URL.
            if (item is FansGift && item.exclusiveType == 2) {
                if (item.nobleIconUrl.isNullOrEmpty()) {
                    it.visibility = GONE
                } else {
                    it.visibility = VISIBLE
                    it.load(item.nobleIconUrl)
                }

            } else {
                it.visibility = GONE
            }
        }


        holder.getView<TextView>(R.id.tv_gift_num).let {
            // giftType 0 counts from backPackGiftNum and giftType 2 from giftNum. The badge shows
            // only for a positive count and caps the text, so 1200 shows as "999+" and 999 shows
            // as "999".
            if (item.giftType == 0 && item.backPackGiftNum > 0) {
                it.text = if (item.backPackGiftNum <= 999) item.backPackGiftNum.toString() else "999+"
                it.visibility = VISIBLE
            } else if (item.giftType == 2 && item.giftNum > 0) {
                it.text = if (item.giftNum <= 999) item.giftNum.toString() else "999+"
                it.visibility = VISIBLE
            } else {
                it.visibility = GONE
            }
        }
    }

    /**
     * 添加礼物标记
     * */
    private fun addMarks(markContainer: ViewGroup, marks: List<Mark>?) {
        // Cleared first because the container belongs to a recycled view. A null mark list leaves
        // it empty.
        markContainer.removeAllViews()
        marks?.map {
            RTextView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, ConvertUtils.dp2px(16f)).apply {
                    setMargins(0, 0, 0, ConvertUtils.dp2px(2f))
                }
                setPadding(ConvertUtils.dp2px(3f), 0, ConvertUtils.dp2px(3f), 0)
                gravity = Gravity.CENTER
                textSize = 10f
                // If markColor cannot be parsed, both the text and the border fall back to the
                // fixed color "#94CBFF" instead of failing the bind.
                setTextColor(kotlin.runCatching { parseColor(it.markColor) }.getOrElse { parseColor("#94CBFF") })
                text = it.markContent
                helper.apply {
                    setBackgroundColorNormal((parseColor("#80000000")))
                    setBorderColorNormal(kotlin.runCatching { parseColor(it.markColor) }.getOrElse { parseColor("#94CBFF") })
                    setBorderWidthNormal(ConvertUtils.dp2px(1f))
                    setCornerRadius(ConvertUtils.dp2px(2f).toFloat())
                }
            }
        }?.forEach {
            markContainer.addView(it)
        }
    }
}
