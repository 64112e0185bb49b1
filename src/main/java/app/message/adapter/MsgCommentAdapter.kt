/*
 * Binds one notice per row: the avatar, the nickname, a relative time from createTime and a phrase
 * picked by userRole. LoadMoreModule gives the list paging through the adapter's load-more module.
 */
package app.message.adapter

import android.widget.ImageView
import app.image.load
import app.rennevia.getMeetItemTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.MsgComment
import com.lordefen.msg.R
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils

/**
 * Who commented on a moment of the user's (userRole 0) or replied to a comment of the user's, and when.
 */
class MsgCommentAdapter : BaseQuickAdapter<MsgComment, BaseViewHolder>(R.layout.adapter_msg_comment, null), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MsgComment) {
        // The same not_loaded picture shows while the avatar loads and when loading fails.
        holder.getView<ImageView>(R.id.iv_msg_head).load(item.userInfoVo.avatarUrl) {
            placeholder(com.lordefen.common.R.drawable.not_loaded)
            error(com.lordefen.common.R.drawable.not_loaded)
        }
        holder.setText(R.id.tv_msg_name, item.userInfoVo.nickname)
        // createTime is first parsed with TimeUtils' default pattern, then turned into the shown
        // time.
        holder.setText(R.id.tv_msg_time, getMeetItemTime(TimeUtils.string2Millis(item.createTime)))
        // Any userRole other than 0 gets the reply phrase; the empty argument fills the string's
        // placeholder.
        holder.setText(
            R.id.tv_msg_comment,
            if (item.userRole == 0) StringUtils.getString(com.lordefen.common.R.string.commented_your_moment, "")
            else StringUtils.getString(com.lordefen.common.R.string.reply_your_comment, "")
        )
    }
}
