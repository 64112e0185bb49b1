/*
 * Binds each BaseAnchorTaskVo row to show its icon, description, "(now/target)" progress and a
 * done or undone status colour. showRoom is fixed per adapter and picks white or black description
 * text.
 */
package app.task.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.BaseAnchorTaskVo
import com.blankj.utilcode.util.ColorUtils
import app.image.load

class AnchorTaskAdapter(private val showRoom: Boolean) : BaseQuickAdapter<BaseAnchorTaskVo, BaseViewHolder>(R.layout.common_recycler_item_anchor_task) {

    override fun convert(holder: BaseViewHolder, item: BaseAnchorTaskVo) {
        if (showRoom) {
            holder.setTextColor(R.id.tv_task, ColorUtils.getColor(R.color.color_white))
        } else {
            holder.setTextColor(R.id.tv_task, ColorUtils.getColor(R.color.color_black))
        }
        holder.getView<ImageView>(R.id.iv_task).load(item.icon)
        holder.setText(R.id.tv_task, item.desc)
        // For example, nowValue 3 and targetValue 5 render as "(3/5)".
        holder.setText(R.id.tv_quantity_completion, "(" + item.nowValue + "/" + item.targetValue + ")")
        // hasFinish may be null; only true shows the done status, and false or null shows undone.
        if (item.hasFinish == true) {
            holder.setText(R.id.tv_task_status, R.string.task_done)
            holder.setTextColor(R.id.tv_task_status, ColorUtils.getColor(R.color.color_999999))
        } else {
            holder.setText(R.id.tv_task_status, R.string.task_undone)
            holder.setTextColor(R.id.tv_task_status, ColorUtils.getColor(R.color.color_B386FF))
        }
    }
}
