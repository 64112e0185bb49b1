/*
 * Binds each anchor task into an item_anchor_task row showing its icon, description, progress as
 * "(now/target)" and a done or undone status label. The description colour comes from the
 * isShowRoom flag, which convert reads on every bind, so setShowRoom must be called before rows
 * are bound for the colour to take effect.
 */
package app.me.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.BaseAnchorTaskVo
import com.lordefen.me.R
import com.blankj.utilcode.util.ColorUtils
import app.image.load

class HostTaskAdapter :
    BaseQuickAdapter<BaseAnchorTaskVo, BaseViewHolder>(R.layout.item_anchor_task) {

    /**
     * Defaults to false, so rows get black description text until setShowRoom(true) is called.
     */
    private var isShowRoom: Boolean = false

    override fun convert(holder: BaseViewHolder, item: BaseAnchorTaskVo) {
        // White text when the flag is set, black otherwise; both branches set the colour so a
        // recycled row never keeps the wrong one.
        if (isShowRoom) {
            holder.setTextColor(R.id.tv_task, ColorUtils.getColor(com.lordefen.common.R.color.color_white))
        } else {
            holder.setTextColor(R.id.tv_task, ColorUtils.getColor(com.lordefen.common.R.color.color_black))
        }


        holder.getView<ImageView>(R.id.iv_task).load(item.icon)
        holder.setText(R.id.tv_task, item.desc)
        // Progress is the two raw values in brackets, for example nowValue 3 and targetValue 5
        // give "(3/5)".
        holder.setText(R.id.tv_quantity_completion, "(${item.nowValue}/${item.targetValue})")
        // hasFinish is nullable, and both null and false fall through to the undone label and its
        // purple colour.
        if (item.hasFinish == true) {
            holder.setText(R.id.tv_task_status, com.lordefen.common.R.string.task_done)
            holder.setTextColor(
                R.id.tv_task_status,
                ColorUtils.getColor(com.lordefen.common.R.color.color_999999)
            )
        } else {
            holder.setText(R.id.tv_task_status, com.lordefen.common.R.string.task_undone)
            holder.setTextColor(
                R.id.tv_task_status,
                ColorUtils.getColor(com.lordefen.common.R.color.color_B386FF)
            )
        }
    }

    /**
     * Only stores the flag and does not refresh rows already on screen; the new colour shows on
     * their next bind.
     */
    fun setShowRoom(showRoom: Boolean) {
        this.isShowRoom = showRoom
    }
}
