/*
 * Renders each room moderation record as one styled sentence, with the time of day beside it. The
 * sentence is the operator name, an optional action prefix with the target name, and then an
 * action suffix. The adapter also implements LoadMoreModule for paged lists. The two `when` blocks
 * over operateType must stay in step. The first decides whether the target name is printed at all,
 * and the second supplies the closing text. Types not listed fall back to a fixed prefix word plus
 * a suffix from MessageType.parseOperationName.
 */
package room.ui.adapter

import android.widget.TextView
import app.push.link.AvatarField
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.RoomOperationRecord
import com.lordefen.room.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import room.message.MessageType

class OperationRecordAdapter : BaseQuickAdapter<RoomOperationRecord, BaseViewHolder>(R.layout.room_recycler_item_operation_record), LoadMoreModule{
    override fun convert(
        holder: BaseViewHolder,
        item: RoomOperationRecord
    ) {
        SpanUtils.with(holder.getView<TextView>(R.id.tv_operation_info)).apply {
            // The operator name goes through AvatarField.OPERATE_NAME with the whole record.
            // setForegroundColor applies only to the span just appended, so the trailing space
            // stays uncoloured.
            append(AvatarField.OPERATE_NAME.getAvatar(item, item.operateNickname))
                .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_52CCC4)).append(" ")
            // An empty string marks types whose sentence has no target: love-count clear and
            // public-screen open and close. Each other listed type maps to a localised prefix
            // resource.
            val operation = when(item.operateType) {
                "KICK_OUT" -> StringUtils.getString(com.lordefen.common.R.string.kick_out_operate_1)
                "OPEN_WORD" -> StringUtils.getString(com.lordefen.common.R.string.ban_operate_1)
                "CLOSE_WORD" -> StringUtils.getString(com.lordefen.common.R.string.ban_cancel_operate_1)
                "OPEN_PHONIC" -> StringUtils.getString(com.lordefen.common.R.string.mute_operate_1)
                "CLOSE_PHONIC" -> StringUtils.getString(com.lordefen.common.R.string.mute_cancel_operate_1)
                "SET_BLACK" -> StringUtils.getString(com.lordefen.common.R.string.block_operate_1)
                "LOVE_NUM_CLEAR" -> ""
                "CANCEL_BLACK" -> StringUtils.getString(com.lordefen.common.R.string.block_cancel_operate_1)
                "KICK_OUT_UNCHAIN" -> StringUtils.getString(com.lordefen.common.R.string.kick_out_cancel_operate_1)
                "OPEN_PUBLIC_SCREEN" -> ""
                "CLOSE_PUBLIC_SCREEN" -> ""
                else -> "将"
            }
            // The prefix and the coloured target name are appended only when the prefix is
            // non-empty. For LOVE_NUM_CLEAR the sentence therefore goes straight from the operator
            // name to the clear text.
            if (operation.isNotEmpty()) {
                this.append(operation).append(" ")
                    .append(AvatarField.TARGET_NAME.getAvatar(item, item.targetNickname))
                    .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_52CCC4)).append(" ")
            }
            // A suffix is produced for every type, including those with an empty prefix.
            val operationSuffix = when(item.operateType) {
                "KICK_OUT" -> StringUtils.getString(com.lordefen.common.R.string.kick_out_operate_2)
                "OPEN_WORD" -> StringUtils.getString(com.lordefen.common.R.string.ban_operate_2)
                "CLOSE_WORD" -> StringUtils.getString(com.lordefen.common.R.string.ban_cancel_operate_2)
                "OPEN_PHONIC" -> StringUtils.getString(com.lordefen.common.R.string.mute_operate_2)
                "CLOSE_PHONIC" -> StringUtils.getString(com.lordefen.common.R.string.mute_cancel_operate_2)
                "SET_BLACK" -> StringUtils.getString(com.lordefen.common.R.string.block_operate_2)
                "LOVE_NUM_CLEAR" -> StringUtils.getString(com.lordefen.common.R.string.clear_operate)
                "CANCEL_BLACK" -> StringUtils.getString(com.lordefen.common.R.string.block_cancel_operate_2)
                "KICK_OUT_UNCHAIN" -> StringUtils.getString(com.lordefen.common.R.string.kick_out_cancel_operate_2)
                "OPEN_PUBLIC_SCREEN" -> StringUtils.getString(com.lordefen.common.R.string.open_screen_operate)
                "CLOSE_PUBLIC_SCREEN" -> StringUtils.getString(com.lordefen.common.R.string.close_screen_operate)
                else -> MessageType.parseOperationName(item.operateType)
            }
            // create() writes the assembled spans into tv_operation_info.
            append(operationSuffix).create()
        }
        // Shows the part of createTime after its first space, so "A B" displays "B". With no
        // space, get(1) throws, and runCatching falls back to the whole string.
        holder.setText(R.id.tv_time, runCatching { item.createTime.split(" ").get(1) }.getOrDefault(item.createTime))
    }
}
