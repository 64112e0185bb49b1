/*
 * Shows a fixed list of gift counts as centered white text rows built in code, and draws the row
 * whose layout position equals checkPosition in a highlight color. Layout id 0 is passed to the
 * base adapter, so createBaseViewHolder supplies every row view. convert forwards to bindNumber,
 * which sets both the text and the color.
 */
package room.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.SizeUtils

class GiftNumAdapter : BaseQuickAdapter<Int, BaseViewHolder>(0) {
    /**
     * This is an index into data, not a count; the default 6 points at the last entry, which is 1.
     */
    var checkPosition: Int=  6
    override fun convert(holder: BaseViewHolder, item: Int) {
        bindNumber(holder, item)
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        val textView = TextView(context)
        val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(15f))
        textView.gravity = Gravity.CENTER
        textView.layoutParams = layoutParams
        textView.textSize = 14f
        textView.setTextColor(Color.WHITE)
        return createBaseViewHolder(textView)
    }

    init {
        // Seven counts are listed largest first, so index 6 holds 1, matching checkPosition.
        data.add(1314)
        data.add(520)
        data.add(188)
        data.add(66)
        data.add(30)
        data.add(10)
        data.add(1)
        checkPosition = 6
    }

    private fun bindNumber(holder: BaseViewHolder, item: Int) {
        val textView = holder.itemView as TextView
        textView.text = item.toString()
        // The else branch resets the color to white because row views are recycled and may still
        // carry the highlight from another position; a change to checkPosition shows only on rows
        // bound afterwards.
        if (holder.layoutPosition == checkPosition) {
         textView.setTextColor( Color.parseColor("#FFDC61"))
        }else{
            textView.setTextColor(Color.WHITE)
        }
    }
}
