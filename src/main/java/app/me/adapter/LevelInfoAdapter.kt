/*
 * Binds level rows, each a drawable id and a name, and highlights a row once the stored current
 * level reaches that row's threshold. setCurrentLevel only stores the value, so rows already on
 * screen keep their old colours until they are bound again.
 */
package app.me.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.me.R
import com.ruffian.library.widget.RFrameLayout

class LevelInfoAdapter : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(
    R.layout.layout_level_info_item
) {
    /**
     * Defaults to 0, which highlights no row, because every threshold below is at least 1.
     */
    private var currentLevel: Int = 0

    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
        // Each branch reduces to currentLevel being at least a threshold of 1, 6, 11, 21, 41 or 71
        // for positions 0 to 5; for example, level 15 highlights rows 0, 1 and 2 but not row 3.
        val flagPos =
            when (holder.layoutPosition) {
                0 -> {
                    if (currentLevel in 1 until 6 || currentLevel > 5) {
                        true
                    } else {
                        false
                    }
                }
                1 -> {
                    if (currentLevel in 6 until 11 || currentLevel > 10) {
                        true
                    } else {
                        false
                    }
                }
                2 -> {
                    if (currentLevel in 11 until 21 || currentLevel > 20) {
                        true
                    } else {
                        false
                    }
                }
                3 -> {
                    if (currentLevel in 21 until 41 || currentLevel > 40) {
                        true
                    } else {
                        false
                    }
                }
                4 -> {
                    if (currentLevel in 41 until 71 || currentLevel > 70) {
                        true
                    } else {
                        false
                    }
                }
                5 -> {
                    if (currentLevel in 71 until 101 || currentLevel > 100) {
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    // Positions beyond 5 are never highlighted.
                    false
                }
            }
        val bgView = holder.getView<RFrameLayout>(R.id.rl_level_bg)
        val iconView = holder.getView<ImageView>(R.id.iv_level_info_icon)
        // item.first must be a drawable resource id, and item.second is the visible name.
        iconView.setImageResource(item.first)
        holder.setText(R.id.tv_level_info_name, item.second)
        // Both branches set the tint and the background, so a recycled view never keeps the
        // colours of the other state.
        if (flagPos) {
            iconView.imageTintList = ColorStateList.valueOf(Color.parseColor("#04DEC8"))
            bgView.helper.setBackgroundColorNormal(Color.parseColor("#F0FFFD"))
        } else {
            iconView.imageTintList = ColorStateList.valueOf(Color.parseColor("#D5D7E0"))
            bgView.helper.setBackgroundColorNormal(Color.parseColor("#F9F9F9"))
        }
    }

    /**
     * Triggers no redraw itself, so call it before the list is bound or refresh the adapter
     * afterwards.
     */
    fun setCurrentLevel(level: Int) {
        this.currentLevel = level
    }
}
