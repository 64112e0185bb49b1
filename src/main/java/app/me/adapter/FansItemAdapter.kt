/*
 * Binds fan-ranking rows in a load-more list: each FansItemBean becomes a row with its rank,
 * avatar, a styled name and ID, the hold-time text and an optional badge. The rank comes from the
 * row's adapter position, not from the bean, so the data must already be in ranking order. Every
 * view whose look depends on the row has both of its states set in each branch, because holders
 * are recycled between rows. Only the avatar is registered for child clicks.
 */
package app.me.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.load
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.FansItemBean
import com.lordefen.common.widget.BadgeLevelView
import com.lordefen.me.R

class FansItemAdapter :
    BaseQuickAdapter<FansItemBean, BaseViewHolder>(R.layout.item_fans),LoadMoreModule{
    init {
        // Taps on the avatar are reported through the adapter's child-click listener, by this view
        // id.
        addChildClickViewIds(R.id.user_rank_icon)
    }
    override fun convert(holder: BaseViewHolder, item: FansItemBean) {
        // The top three positions show a medal image instead of a number. Each branch sets the
        // visibility of both tx_rank and img_rank, so a holder reused from a medal row cannot keep
        // its number hidden.
        if (holder.adapterPosition == 0) {
            holder.getView<View>(R.id.tx_rank).visibility = View.GONE
            holder.getView<View>(R.id.img_rank).visibility = View.VISIBLE
            load(holder.getView<ImageView>(R.id.img_rank), com.lordefen.common.R.drawable.svg_fans_rank_first)
        } else if (holder.adapterPosition == 1) {
            holder.getView<View>(R.id.tx_rank).visibility = View.GONE
            holder.getView<View>(R.id.img_rank).visibility = View.VISIBLE
            load(holder.getView<ImageView>(R.id.img_rank), com.lordefen.common.R.drawable.svg_fans_rank_second)
        } else if (holder.adapterPosition == 2) {
            holder.getView<View>(R.id.tx_rank).visibility = View.GONE
            holder.getView<View>(R.id.img_rank).visibility = View.VISIBLE
            load(holder.getView<ImageView>(R.id.img_rank), com.lordefen.common.R.drawable.svg_fans_rank_third)
        } else {
            holder.getView<View>(R.id.tx_rank).visibility = View.VISIBLE
            holder.getView<View>(R.id.img_rank).visibility = View.GONE
            // The displayed rank is the position plus one, capped at "999+". Position 998 shows
            // "999" and position 999 shows "999+".
            if (holder.adapterPosition + 1 > 999) {
                holder.getView<TextView>(R.id.tx_rank).text ="999+"
            } else {
                holder.getView<TextView>(R.id.tx_rank).text = "${(holder.adapterPosition + 1)}"
            }
        }
        load(holder.getView<ImageView>(R.id.user_rank_icon), item.userInfoBo?.avatarUrl, option = {
            placeholder(com.lordefen.common.R.drawable.not_loaded)
        })
        // The name line is built as one spannable. The nickname is bold at 13sp in one color, then
        // a gap of size 10, then "(ID …)" at 11sp in regular type and a second color.
        SpanUtils.with(holder.getView(R.id.user_rank_name))
            .append(item.userInfoBo?.nickname?:"")
            .setFontSize(13, true)
            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_171A19))
            .setTypeface(Typeface.DEFAULT_BOLD)
            .appendSpace(10)
            .append("(ID ${item.userInfoBo?.accountId})")
            .setFontSize(11, true)
            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_555555))
            .setTypeface(Typeface.DEFAULT)
            .create()
        // The hold_fans_time string resource is formatted with subDay as its argument.
        holder.setText(
            R.id.user_hold_time, StringUtils.getString(
                com.lordefen.common.R.string.hold_fans_time,
                item.subDay
            )
        )
        // The badge shows only with a nonzero level and a non-blank seal name. Otherwise it is
        // hidden, so a recycled holder does not keep an earlier row's badge.
        if (item.sealLevel != 0 && !item.fansSealName.isNullOrBlank()){
            holder.getView<View>(R.id.item_badge_level).visibility = View.VISIBLE
            // A non-blank customMadeUrl selects the custom badge form, which also gets the URL.
            // The !! relies on this isNullOrBlank check.
            if (!item.customMadeUrl.isNullOrBlank()) {
                holder.getView<BadgeLevelView>(R.id.item_badge_level).setCustomInfo(
                    item.sealLevel?:0,
                    item.fansSealName ?: "",
                    item.customMadeUrl!!
                )
            } else {
                holder.getView<BadgeLevelView>(R.id.item_badge_level).setLevelInfo(
                    item.sealLevel?:0,
                    item.fansSealName ?: ""
                )
            }
        }else{
            holder.getView<View>(R.id.item_badge_level).visibility = View.GONE
        }

        // Only the last row hides its divider. With 20 items, only layoutPosition 19 loses the
        // line.
        if (holder.layoutPosition == data.size - 1) {
            holder.getView<View>(R.id.view_bottom_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.view_bottom_line).visibility = View.VISIBLE
        }
    }
}
