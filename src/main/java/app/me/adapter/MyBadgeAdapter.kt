/*
 * Binds a paged list of fan badges, showing the owner's avatar and nickname, days held, rank, new
 * and worn markers, a level tag and today's growth against a daily limit. The full convert binds
 * every view. The payload convert refreshes only the selection border and the worn marker, so
 * notifying with a payload leaves the avatar and texts untouched. Taps on the avatar go to the
 * adapter's child click listener.
 */
package app.me.adapter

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
import com.lordefen.common.widget.BadgeLevelView
import com.lordefen.common.bean.BadgeBean
import com.lordefen.me.R
import com.lordefen.common.R as CommonR

class MyBadgeAdapter :
    BaseQuickAdapter<BadgeBean, BaseViewHolder>(R.layout.recycler_item_my_badge),
    LoadMoreModule {

    init {
        // Registers the avatar for the adapter's child click listener.
        addChildClickViewIds(R.id.iv_badge_avatar)
    }

    override fun convert(holder: BaseViewHolder, item: BadgeBean) {
        val ivAvatar: ImageView = holder.getView(R.id.iv_badge_avatar)
        // BadgeImageLoader supplies the same drawable for loading and for errors.
        ivAvatar.load(item.userInfoBo?.avatarUrl, BadgeImageLoader)
        // The new marker is hidden unless isNew is set, and the worn marker shows only when isOn
        // is exactly 1. Rank falls back to 0 when either the rank object or its value is null.
        holder.setText(R.id.iv_badge_name, item.userInfoBo?.nickname)
            .setText(
                R.id.iv_badge_time,
                StringUtils.getString(CommonR.string.hold_fans_time, item.subDay)
            )
            .setGone(R.id.tv_badge_new, !item.isNew)
            .setGone(R.id.tv_current_dressed, item.isOn != 1)
            .setText(R.id.iv_badge_rank, "${StringUtils.getString(CommonR.string.rank)}:${item.userFansSealRank?.rank?:0}")
            .getView<View>(R.id.view_border).isSelected = item.isCheck
        val level = item.sealLevel
        val name = item.fansSealName
        val levelView = holder.getView<BadgeLevelView>(R.id.badge_tag)
        // The tag shows only with a non-zero level and a non-blank name. A non-blank customMadeUrl
        // switches it to the custom style, so level 3 with an empty url uses setLevelInfo.
        if (level != 0 && name.isNotBlank()) {
            levelView.visibility = View.VISIBLE
            val customUrl = item.customMadeUrl
            if (customUrl.isNullOrBlank()) {
                levelView.setLevelInfo(level, name)
            } else {
                levelView.setCustomInfo(level, name, customUrl)
            }
        } else {
            levelView.visibility = View.GONE
        }

        // Each style call applies to the text appended just before it. For 12 of 50, the label and
        // spaces stay plain, 12 is coloured, the slash stays plain, and 50 is 10 sp in a second
        // colour.
        SpanUtils.with(holder.getView<TextView>(R.id.iv_badge_value))
            .append(StringUtils.getString(CommonR.string.my_badge_today_grow)).append("   ")
            .append(item.todayUp.toString()).setForegroundColor(ColorUtils.getColor(CommonR.color.color_52CCC4))
            .append("/").append(item.todayLimitTotal.toString()).setFontSize(10, true).setForegroundColor(ColorUtils.getColor(CommonR.color.color_898989))
            .create()
    }

    /**
     * Used for payload rebinds, so only these two views change and the avatar is not reloaded.
     */
    override fun convert(holder: BaseViewHolder, item: BadgeBean, payloads: List<Any>) {
        holder.getView<View>(R.id.view_border).isSelected = item.isCheck
        holder.setGone(R.id.tv_current_dressed, item.isOn != 1)
    }
}
