/*
 * Lists renewal durations as tappable rows, highlighting the row whose time matches the option
 * passed in at construction and reporting taps through onSelect. The highlighted row stays fixed
 * for the adapter's life, because currentSelect is never reassigned here.
 */
package app.me.adapter

import android.view.View
import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.NobleRenewReturnCalcResultDto
import com.lordefen.me.R
import com.ruffian.library.widget.RFrameLayout

class RenewDurationAdapter(private val currentSelect: NobleRenewReturnCalcResultDto?)
    : BaseQuickAdapter<NobleRenewReturnCalcResultDto, BaseViewHolder>(R.layout.item_renew_duration) {

    init {
        setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
    }

    var onSelect: ((NobleRenewReturnCalcResultDto) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: NobleRenewReturnCalcResultDto) {
        // indexOf compares with equals and returns the first match, so an item equal to an earlier
        // one gets that earlier index.
        val pos = data.indexOf(item)
        val root = holder.getView<RFrameLayout>(R.id.item)
        // Matching is by time alone, and with a null currentSelect no row is selected.
        root.isSelected = (currentSelect != null && item.time == currentSelect.time)

        holder.setTextColorRes(
            R.id.tv_duration,
            getTextColorOrange(!(currentSelect != null && (item.time == currentSelect.time)))
        )

        holder.setText(
            R.id.tv_duration,

            if (item.time == 1) {
                holder.itemView.context.getString(com.lordefen.common.R.string.nobility_month, item.time)
            } else {
                holder.itemView.context.getString(com.lordefen.common.R.string.nobility_months, item.time)
            }

        )

        val divider = holder.getView<View>(R.id.divider)
        // With three items itemCount is 3, so only the row at pos 2 hides its divider.
        val lastPos = pos == itemCount - 1
        divider.isGone = lastPos
    }

    private fun getTextColorOrange(isOrangeColor: Boolean): Int {
        return if (isOrangeColor) com.lordefen.common.R.color.color_F9D4A8 else com.lordefen.common.R.color.color_38312E
    }


    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tap does nothing while onSelect is null; otherwise the tapped item is passed on, but
        // the highlighted row does not change.
        onSelect?.let {
            it(getItem(position))
        }

    }


}
