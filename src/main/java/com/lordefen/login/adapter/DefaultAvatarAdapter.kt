/*
 * A plain bind sets the picture and the selection marks, while a payload bind sets only the marks.
 * Flipping isCheck and notifying with a payload redraws the border and tick without loading the
 * picture again.
 */
package com.lordefen.login.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.DefaultAvatarBean
import com.lordefen.login.R
import com.blankj.utilcode.util.ResourceUtils

/** The default avatars of DefaultAvatarDialog: each shows its local picture, the chosen one with a border and tick. */
class DefaultAvatarAdapter : BaseQuickAdapter<DefaultAvatarBean, BaseViewHolder>(R.layout.layout_default_avater_item) {

    override fun convert(holder: BaseViewHolder, item: DefaultAvatarBean) {
        // The drawable is looked up by name, so local 3 gives default_avatar_3.
        holder.getView<ImageView>(R.id.iv_default_icon).setImageResource(ResourceUtils.getDrawableIdByName("default_avatar_" + item.local))
        showCheck(holder, item)
    }

    /**
     * Reached on a partial bind; what the payloads contain is never read.
     */
    override fun convert(holder: BaseViewHolder, item: DefaultAvatarBean, payloads: List<Any>) {
        showCheck(holder, item)
    }

    private fun showCheck(holder: BaseViewHolder, item: DefaultAvatarBean) {
        // Border and tick share one visibility, so they always agree.
        val visibility = if (item.isCheck) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.iv_select_border).visibility = visibility
        holder.getView<View>(R.id.iv_select_icon).visibility = visibility
    }
}
