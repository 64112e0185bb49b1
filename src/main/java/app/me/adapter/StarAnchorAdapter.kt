package app.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.me.R

/**
 * The five star levels of StarAnchorActivity: each entry is a position, lit while it is below the anchor's level.
 */
class StarAnchorAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_star_anchor_level) {
    private var starLevel = 0

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(
            R.id.tv_data,
            if (item < starLevel) {
                com.lordefen.common.R.drawable.ic_star_level_lit
            } else {
                com.lordefen.common.R.drawable.ic_star_level_unlit
            }
        )
    }

    /** Set before the list, so that its first binding shows the level. */
    fun setStarLevel(starLevel: Int) {
        this.starLevel = starLevel
    }
}
