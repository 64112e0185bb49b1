/*
 * Shows a list of nobility privileges in two layouts chosen by each item's viewType: 0 binds the
 * normal layout and any other value binds the highlighted one. A full bind first styles the item's
 * container from its neighbours, so a run of consecutive type-0 items forms one grouped block with
 * rounded outer corners and dividers between rows. It then fills the icon, title, description and
 * controls for the privilege type. Taps on the switch or operate button are debounced and passed
 * to onClick with the item's dto, and a bind with payloads only redraws the switch icon.
 */
package app.me.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.NobilityPrivilegeBean
import com.lordefen.common.bean.NoblePrivilegeSwitchResultDto
import com.lordefen.common.widget.InnerShadowLayout
import com.lordefen.me.R
import com.ruffian.library.widget.RConstraintLayout
import app.rennevia.DinoUtils
import app.image.load
import com.blankj.utilcode.util.ClickUtils

class NobilityOperateAdapter :
    BaseMultiItemQuickAdapter<NobilityPrivilegeBean, BaseViewHolder>() {
    // 项间距
    private val itemSpacing = DinoUtils.getPxByDp(10F).toFloat()

    /**
     * Receives the dto of the tapped item; while null, taps on the switch or button do nothing.
     */
    var onClick: ((NoblePrivilegeSwitchResultDto) -> Unit)? = null

    /**
     * viewType 0 maps to the normal layout and 1 to the highlighted one, so each item's viewType
     * must be one of these two values.
     */
    init {
        addItemType(0, R.layout.item_nobility_operate)
        addItemType(1, R.layout.item_nobility_operate_highlight)
    }

    // 设置项不同类型对应的style
    private fun setItemStyle(holder: BaseViewHolder, item: NobilityPrivilegeBean) {
        // Only normal items are grouped by their neighbours; highlighted items each stand alone.
        // Every branch sets the margin, corners and divider, because a recycled holder would
        // otherwise keep the previous item's style.
        if (item.viewType == 0) {
            // 普通权益
            val layoutView = holder.getView<RConstraintLayout>(R.id.cl_item_layout)
            val dividerView = holder.getView<View>(R.id.divider)
            // The margin is changed in place on the existing params, which only works if the
            // parent supplies MarginLayoutParams.
            val layoutParams = layoutView.layoutParams as ViewGroup.MarginLayoutParams

            // Example for types [0,0,0,1]: position 0 starts the run, so it gets top corners, a
            // divider and no gap. Position 1 is a middle row with square corners. Position 2 ends
            // the run because the next item is type 1, so it gets bottom corners, a 10dp gap and
            // no divider.
            when {
                // 普通类型的第一项也是最后一项
                isCurrentTypeFirstItem(item) && isCurrentTypeLastItem(item) -> {
                    // 底部间距
                    layoutParams.bottomMargin = itemSpacing.toInt()
                    // 四角圆角
                    layoutView.helper.setCornerRadius(
                        itemSpacing, itemSpacing,
                        itemSpacing, itemSpacing
                    )
                    // 隐藏分隔线
                    dividerView.visibility = View.GONE
                }
                // 当前是第一项
                isCurrentTypeFirstItem(item) -> {
                    // 底部间距-剔除
                    layoutParams.bottomMargin = 0
                    // 上方两角圆角
                    layoutView.helper.setCornerRadius(
                        itemSpacing,
                        itemSpacing,
                        0F,
                        0F
                    )
                    // 显示分隔线
                    dividerView.visibility = View.VISIBLE
                }
                // 最后一项
                isCurrentTypeLastItem(item) -> {
                    // 底部间距
                    layoutParams.bottomMargin = itemSpacing.toInt()
                    // 下方两角圆角
                    layoutView.helper.setCornerRadius(
                        0F,
                        0F,
                        itemSpacing,
                        itemSpacing
                    )
                    // 隐藏分隔线
                    dividerView.visibility = View.GONE
                }
                // 中间项
                else -> {
                    // 底部间距-剔除
                    layoutParams.bottomMargin = 0
                    // 无圆角
                    layoutView.helper.setCornerRadius(
                        0F,
                        0F,
                        0F,
                        0F
                    )
                    // 显示分隔线
                    dividerView.visibility = View.VISIBLE
                }
            }
        } else {
            // 突出显示权益
            val layoutView = holder.getView<InnerShadowLayout>(R.id.isl_item_layout)
            // Each highlighted item keeps the same 10dp gap below it regardless of its neighbours.
            val layoutParams = layoutView.layoutParams as ViewGroup.MarginLayoutParams
            // 设置底部间距
            layoutParams.bottomMargin = itemSpacing.toInt()
        }
    }

    // 配置普通权益
    private fun inflateContentNormal(holder: BaseViewHolder, item: NobilityPrivilegeBean) {
        val dto = item.dto
        dto.let {
            // 权益icon
            holder.getView<ImageView>(R.id.iv_operate_icon).load(dto.nobleIconUrl)
            // 权益标题
            holder.setText(R.id.tv_operate_title, dto.privilegeName)
            // 权益描述
            holder.setText(R.id.tv_operate_desc, dto.privilegeDesc)
            // Each listed type sets the visibility of all three controls. A type outside 0–3
            // matches no branch, so these views keep whatever state the recycled holder last had.
            // Type 3 shows used/total, e.g. totalNum 2 and surplusNum 1 give "（1/2）".
            when (dto.type) {
                // 只读型
                0 -> {
                    // 隐藏开关按钮
                    holder.setGone(R.id.iv_operate_switcher, true)
                    // 隐藏使用次数
                    holder.setGone(R.id.tv_use_num, true)
                    // 隐藏操作按钮
                    holder.setGone(R.id.btn_operate, true)
                }
                // 开关型
                1 -> {
                    // 显示开关按钮, 隐藏使用次数, 隐藏操作按钮
                    holder.setVisible(R.id.iv_operate_switcher, true)
                        .setGone(R.id.tv_use_num, true)
                        .setGone(R.id.btn_operate, true)
                    val switch = holder.getView<ImageView>(R.id.iv_operate_switcher)
                    // Only onOffState 1 counts as on; any other value draws the off icon.
                    if (dto.onOffState == 1) {
                        switch.setImageResource(R.drawable.icon_switch_yellow_on)
                    } else {
                        switch.setImageResource(R.drawable.icon_switch_yellow_off)
                    }
                }
                // 临时开关型
                2 -> {
                    // 隐藏开关按钮, 隐藏使用次数, 显示操作按钮
                    holder.setGone(R.id.iv_operate_switcher, true)
                        .setGone(R.id.tv_use_num, true)
                        .setVisible(R.id.btn_operate, true)
                }
                // 两次使用型
                3 -> {
                    // 隐藏开关按钮, 显示使用次数, 隐藏操作按钮
                    holder.setGone(R.id.iv_operate_switcher, true)
                        .setVisible(R.id.tv_use_num, true)
                        .setGone(R.id.btn_operate, true)
                        .setText(
                            R.id.tv_use_num,
                            "（${dto.totalNum - dto.surplusNum}/${dto.totalNum}）"
                        )
                }
            }
        }
    }

    // 配置突出权益
    private fun inflateContentPurple(holder: BaseViewHolder, item: NobilityPrivilegeBean) {
        // This path never touches the operate button or the use count; it sets only the icon,
        // texts and switch.
        val dto = item.dto
        dto.let {
            // 权益icon
            holder.getView<ImageView>(R.id.iv_operate_icon).load(dto.nobleIconUrl)
            // 权益标题
            holder.setText(
                R.id.tv_operate_title, dto.privilegeName
            )
            // 权益描述
            holder.setText(R.id.tv_operate_desc, dto.privilegeDesc)
            // 设置开关按钮
            if (dto.type == 1) {
                // Only type 1 shows the switch here; other types hide it.
                holder.setVisible(R.id.iv_operate_switcher, true)
                // Highlighted items use the purple switch drawables, while normal items use the
                // yellow ones.
                val switch = holder.getView<ImageView>(R.id.iv_operate_switcher)
                if (dto.onOffState == 1) {
                    switch.setImageResource(R.drawable.icon_switch_purple_on)
                } else {
                    switch.setImageResource(R.drawable.icon_switch_purple_off)
                }
            } else {
                holder.setGone(R.id.iv_operate_switcher, true)
            }
        }
    }

    private fun isCurrentTypeFirstItem(item: NobilityPrivilegeBean): Boolean {
        // An item starts its run when it is at index 0 or the item before it has a different
        // viewType. The position comes from looking the item up in the adapter's data, so the
        // result depends on that lookup finding this item.
        val itemPosition = getItemPosition(item)
        return itemPosition == 0 || (
                itemPosition > 0 &&
                        getItem(itemPosition - 1).viewType != item.viewType
                )
    }

    private fun isCurrentTypeLastItem(item: NobilityPrivilegeBean): Boolean {
        // This mirrors the first-item check: an item ends its run when it is at the last index or
        // the next item has a different viewType.
        val itemPosition = getItemPosition(item)
        return itemPosition == itemCount - 1 || (
                itemPosition < itemCount - 1 &&
                        getItem(itemPosition + 1).viewType != item.viewType
                )
    }

    /**
     * Styling runs before content on every full bind, so the grouping always reflects the item's
     * current neighbours.
     */
    override fun convert(holder: BaseViewHolder, item: NobilityPrivilegeBean) {
        setItemStyle(holder, item)
        if (item.viewType == 0) {
            // 普通权益
            inflateContentNormal(holder, item)
            // Both the switch and the button go to the same callback. A view hidden with setGone
            // cannot be tapped, so in practice only the control visible for the item's type
            // triggers it.
            ClickUtils.applyGlobalDebouncing(
                arrayOf(
                    holder.getView<View>(R.id.iv_operate_switcher),
                    holder.getView<View>(R.id.btn_operate)
                )
            ) {
                // Passes the dto of the item bound to this holder at bind time.
                onClick?.invoke(item.dto)
            }
        } else {
            // 突出权益
            inflateContentPurple(holder, item)
            // Highlighted items wire only the switch, matching inflateContentPurple, which never
            // shows an operate button.
            ClickUtils.applyGlobalDebouncing(
                holder.getView<View>(R.id.iv_operate_switcher)
            ) {
                onClick?.invoke(item.dto)
            }
        }
    }

    /**
     * Partial rebind that ignores the payload contents and only redraws the switch from
     * onOffState. Callers can notify with a payload after a toggle without re-running the styling
     * or reloading the icon.
     */
    override fun convert(holder: BaseViewHolder, item: NobilityPrivilegeBean, payloads: List<Any>) {
        val switch = holder.getView<ImageView>(R.id.iv_operate_switcher)
        // The on/off state picks the drawable, and viewType picks its colour: yellow for normal
        // items, purple for the others.
        if (item.dto.onOffState == 1) {
            if (item.viewType == 0) {
                switch.setImageResource(R.drawable.icon_switch_yellow_on)
            } else {
                switch.setImageResource(R.drawable.icon_switch_purple_on)
            }
        } else {
            if (item.viewType == 0) {
                switch.setImageResource(R.drawable.icon_switch_yellow_off)
            } else {
                switch.setImageResource(R.drawable.icon_switch_purple_off)
            }
        }
    }
}
