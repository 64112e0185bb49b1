/*
 * Binds each level reward row: its icon loaded from the reward's url and its name as the title,
 * with the row background recoloured only when isShowRoom is set.
 */
package app.me.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.LevelElementConf
import com.ruffian.library.widget.RFrameLayout
import app.image.load

/**
 * The star anchor's level rewards (StarAnchorActivity's footer and the room's StarHostDialog, where it was
 * AnchorFooterAdapter).
 */
class LevelElementAdapter :
    BaseQuickAdapter<LevelElementConf, BaseViewHolder>(R.layout.common_recycler_item_anchor_footer) {
    /**
     * Set before the rows bind; while false, convert leaves each row with its layout's own
     * background.
     */
    var isShowRoom = false

    override fun convert(holder: BaseViewHolder, item: LevelElementConf) {
        if (isShowRoom) {
            holder.getView<RFrameLayout>(R.id.rl_bg).helper.setBackgroundColorNormal(
                ColorUtils.getColor(R.color.color_20_666666)
            )
        }
        holder.getView<ImageView>(R.id.iv_level_icon).load(item.url)
        holder.setText(R.id.iv_level_title, item.name)
    }
}
