/*
 * Binds agent rows showing avatar, name, account id, guild, a monthly order count and an online
 * badge. The isFull flag, changed through setFullState, chooses at bind time between a white
 * background with dark name text and a dark background with white name text. Taps on the avatar
 * and on tv_flow are reported through the adapter's child-click listener.
 */
package app.me.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.AgentBean
import com.lordefen.me.R
import com.ruffian.library.widget.RConstraintLayout
import app.rennevia.PreferenceDef
import app.image.load
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

class OfficialAgencyAdapter : BaseQuickAdapter<AgentBean, BaseViewHolder>(
    R.layout.item_official_agency
) {
    /**
     * The default of true gives the white-background style.
     */
    private var isFull: Boolean = true

    init {
        // Registers these views so their taps reach the child-click listener rather than the row
        // click.
        addChildClickViewIds(R.id.iv_icon)
        addChildClickViewIds(R.id.tv_flow)
    }

    override fun convert(holder: BaseViewHolder, item: AgentBean) {
        if (isFull) {
            holder.getView<RConstraintLayout>(R.id.rc_parent).helper?.apply {
                setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_white))
            }
            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(com.lordefen.common.R.color.color_212121))
        } else {
            holder.getView<RConstraintLayout>(R.id.rc_parent).helper?.apply {
                setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_3D3D3D))
            }
            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(com.lordefen.common.R.color.color_white))
        }
        // The tv_flow view is hidden only on the row whose userId matches the logged-in user.
        holder.getView<View>(R.id.tv_flow).visibility =
            if (item.userId == PreferenceDef.loginUserId) View.GONE else View.VISIBLE
        holder.getView<ImageView>(R.id.iv_icon)
            .load(item.avatarUrl) { placeholder(com.lordefen.common.R.drawable.not_loaded) }
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_user_id, item.accountId.toString())
        holder.setText(R.id.tv_guild, item.guildName)

        // Builds a grey label, ten spaces and then the monthly order count in teal, where a null
        // count shows as 0.
        SpanUtils.with(holder.getView(R.id.tv_orders_sec) as TextView)
            .append(StringUtils.getString(com.lordefen.common.R.string.official_agency_amount))
            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_B3B3B3))
            .appendSpace(10)
            .append((item.monthOrderNum ?: 0).toString())
            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_52CCC4))
            .create()

        // Only an onlineState of exactly 0 hides the badge; a null or any other value shows it.
        holder.getView<View>(R.id.tv_agency_online).visibility =
            if (item.onlineState == null || item.onlineState != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * This only stores the flag and does not refresh anything, so rows already on screen keep
     * their colours until they are bound again.
     */
    fun setFullState(isFull: Boolean) {
        this.isFull = isFull
    }
}
