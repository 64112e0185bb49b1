/*
 * Builds each nested reply as one styled line in a single TextView: the replier's nickname, an
 * optional "@" mention of the parent nickname in its own color, then the reply content after a
 * full-width colon. All segments use a 12dp font.
 */
package app.dynamic.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SimpleReplyChild
import com.lordefen.dynamic.R

class ChildCommentAdapter :
    BaseQuickAdapter<SimpleReplyChild, BaseViewHolder>(R.layout.recycle_item_square_child_comment) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SimpleReplyChild) {
        val tvNameTextView: TextView = holder.getView(R.id.tv_recycle_item_child_comment_name)
        val spanUtil = SpanUtils.with(tvNameTextView)
            .append(item.nickname)
            .setFontSize(12, true)
            .appendSpace(10)
        val parentNickname = item.parentNickname
        // The mention is added only when the parent nickname is non-null and not blank, so a reply
        // without a parent nickname shows just the name, spacing and content.
        if (!parentNickname.isNullOrBlank()) {
            spanUtil.append("@$parentNickname").setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#69A2FF"))
        }
        // create() writes the finished span into the TextView given to with(); without it the view
        // keeps its old text.
        spanUtil.appendSpace(10)
            .append("：" + item.content)
            .setFontSize(12, true)
            .setForegroundColor(Color.parseColor("#787878"))
            .create()
    }
}
