/*
 * Renders the avatar strip inside a room card from pairs whose first value picks the cell kind: a
 * user avatar loaded from the url in the second value, or a small plus icon. Every cell gets the
 * same background color, parsed from the string given to the constructor.
 */
package app.home.party

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.main.R
import com.ruffian.library.widget.RFrameLayout
import com.ruffian.library.widget.RImageView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import app.image.load

class PartyItemUserAdapter(
    private val microBgColor: String?
) : BaseQuickAdapter<Pair<Boolean, String>, BaseViewHolder>(R.layout.item_home_party_icon) {

    override fun convert(holder: BaseViewHolder, item: Pair<Boolean, String>) {
        val frameLayout: RFrameLayout = holder.getView(R.id.fr_user)
        val helper = frameLayout.helper
        // A null color string becomes fully transparent; an unparsable one makes parseColor throw,
        // so getOrNull returns null and the transparent resource is used.
        val color: Int = kotlin.runCatching { Color.parseColor(microBgColor ?: "#00000000") }.getOrNull()
            ?: ColorUtils.getColor(com.lordefen.common.R.color.transparent)
        helper.setBackgroundColorNormal(color)
        if (item.first) { // 如果显示的是用户图像
            holder.getView<RImageView>(R.id.iv_item_home_party_icon).apply {
                // The size is set on every bind because a recycled cell may last have shown the
                // other kind, which uses 8dp instead of 20dp.
                layoutParams = layoutParams.apply {
                    width = SizeUtils.dp2px(20f)
                    height = SizeUtils.dp2px(20f)
                }

                setBorderColor(ColorUtils.getColor(com.lordefen.common.R.color.color_white))
                setBorderWidth(SizeUtils.dp2px(.5f))
                // The not_loaded drawable is shown while the avatar loads and if loading fails.
                load(item.second) {
                    placeholder(com.lordefen.common.R.drawable.not_loaded)
                    error(com.lordefen.common.R.drawable.not_loaded)
                }
            }
        } else { // 显示加号
            holder.getView<RImageView>(R.id.iv_item_home_party_icon).apply {
                layoutParams = layoutParams.apply {
                    width = SizeUtils.dp2px(8f)
                    height = SizeUtils.dp2px(8f)
                }
                load(com.lordefen.common.R.drawable.svg_add)
            }
        }
    }
}
