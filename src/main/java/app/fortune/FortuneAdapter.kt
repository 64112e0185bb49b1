/*
 * Binds each FortuneConfig to a list row, filling a rating bar, two texts and an icon chosen by
 * the item's type. The caller supplies the layout, and it must contain all four view ids used
 * here.
 */
package app.fortune

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatRatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.FortuneConfig
import com.lordefen.main.R

class FortuneAdapter(@LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<FortuneConfig, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: FortuneConfig) {
        // Progress is grade plus 3, so a grade of 2 gives progress 5.
        holder.getView<AppCompatRatingBar>(R.id.tv_fortune_xing)
            .progress = item.grade + 3
        holder.setText(R.id.tv_fortune_name, item.content)
            .setText(R.id.tv_fortune_info, item.content)
        holder.getView<ImageView>(R.id.iv_fortune_icon)
            .setImageResource(
                when (item.type) {
                    0 -> R.drawable.mian_fortune_ai_qing
                    1 -> R.drawable.mian_fortune_jin_qian
                    2 -> R.drawable.mian_fortune_shi_ye
                    3 -> R.drawable.mian_fortune_jia_ting
                    4 -> R.drawable.mian_fortune_yun_dong
                    else -> R.drawable.mian_fortune_ai_qing
                }
            )
        // This replaces the content set on tv_fortune_name above, so the row shows typeName, or an
        // empty string when it is null.
        holder.getView<TextView>(R.id.tv_fortune_name).text = item.typeName ?: ""
    }
}
