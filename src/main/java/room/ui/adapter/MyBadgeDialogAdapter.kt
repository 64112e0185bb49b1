/*
 * Binds each BadgeBean to a row of a badge list that supports load-more paging. A full bind sets
 * the selection border and loads the avatar. It also sets the level badge, the worn and new
 * markers, and two styled progress lines. A payload bind refreshes only the markers and the
 * border, so a change to selection, worn or new state does not reload the avatar or rebuild the
 * spans. Taps on the avatar reach the adapter's child-click listener.
 */
package room.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.BadgeBean
import com.lordefen.common.widget.BadgeLevelView
import com.lordefen.room.R
import app.image.load
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

class MyBadgeDialogAdapter() : BaseQuickAdapter<BadgeBean, BaseViewHolder>(R.layout.room_recycler_item_badge), LoadMoreModule {

    init {
        // Without this registration, taps on the avatar would not reach a child-click listener.
        addChildClickViewIds(R.id.iv_badge_user)
    }

    override fun convert(holder: BaseViewHolder, item: BadgeBean) {
        if (item.isCheck) {
            holder.setBackgroundResource(R.id.ll_badge_item, com.lordefen.common.R.drawable.shape_52ccc4_stroke_6dp)
        } else {
            // Resource 0 removes the background, so a recycled row loses a border left over from a
            // checked item.
            holder.setBackgroundResource(R.id.ll_badge_item, 0)
        }

        val ivUser = holder.getView<ImageView>(R.id.iv_badge_user)
        ivUser.load(item.userInfoBo?.avatarUrl)

        val level = item.sealLevel
        val sealName = item.fansSealName
        val badgeView = holder.getView<BadgeLevelView>(R.id.badge_tag)
        // The badge shows only for a nonzero level with a non-blank seal name. A non-blank
        // customMadeUrl selects the custom form, and the non-null assertion follows the blank
        // check on that same property.
        if (level != 0 && !sealName.isNullOrBlank()) {
            badgeView.visibility = View.VISIBLE
            if (!item.customMadeUrl.isNullOrBlank()) {
                badgeView.setCustomInfo(level, sealName, item.customMadeUrl!!)
            } else {
                badgeView.setLevelInfo(level, sealName)
            }
        } else {
            badgeView.visibility = View.GONE
        }

        // isOn is an integer flag; only the value 1 shows the worn label.
        holder.getView<View>(R.id.tv_badge_wear).visibility = if (item.isOn == 1) View.VISIBLE else View.GONE

        holder.getView<View>(R.id.tv_badge_new).visibility = if (item.isNew) View.VISIBLE else View.GONE

        // Each SpanUtils style applies to the text appended just before it. For loveNum 30 and
        // nextLevelLoveNum 100, the line reads label, spaces, then "30/100", with 30 in the teal
        // colour and 100 white at 10dp.
        SpanUtils.with(holder.getView<TextView>(R.id.tv_badge_level_num))
            .append(StringUtils.getString(com.lordefen.common.R.string.my_badge_level_grow))
            .append("   ")
            .append(item.loveNum.toString())
            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_52CCC4))
            .append("/")
            .append(item.nextLevelLoveNum.toString())
            .setFontSize(10, true)
            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_white))
            .create()

        // Built the same way as the level line, with todayUp over todayLimitTotal; for example, 5
        // and 20 give "5/20".
        SpanUtils.with(holder.getView<TextView>(R.id.tv_badge_grow))
            .append(StringUtils.getString(com.lordefen.common.R.string.my_badge_today_grow))
            .append("   ")
            .append(item.todayUp.toString())
            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_52CCC4))
            .append("/")
            .append(item.todayLimitTotal.toString())
            .setFontSize(10, true)
            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_white))
            .create()
    }

    /**
     * Like the full bind, this sets the markers and the border, but it does not touch the avatar,
     * the badge or the progress lines.
     */
    override fun convert(holder: BaseViewHolder, item: BadgeBean, payloads: List<Any>) {
        holder.getView<View>(R.id.tv_badge_wear).visibility = if (item.isOn == 1) View.VISIBLE else View.GONE

        holder.getView<View>(R.id.tv_badge_new).visibility = if (item.isNew) View.VISIBLE else View.GONE

        if (item.isCheck) {
            holder.setBackgroundResource(R.id.ll_badge_item, com.lordefen.common.R.drawable.shape_52ccc4_stroke_6dp)
        } else {
            holder.setBackgroundResource(R.id.ll_badge_item, 0)
        }
    }


}
