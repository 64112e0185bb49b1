/*
 * Merges a fetched reply list into a comment's child adapter, then sets the expand or collapse
 * label and the arrow from how many replies are now shown.
 */
package com.lordefen.dynamic.ui

import android.widget.ImageView
import android.widget.TextView
import com.lordefen.common.R
import com.lordefen.common.bean.Comment
import com.lordefen.common.bean.SimpleReplyChild
import app.dynamic.adapter.ChildCommentAdapter
import com.blankj.utilcode.util.StringUtils

class ReplyListCallback(val adapter: ChildCommentAdapter, val comment: Comment,
                        val replyText: TextView, val arrow:ImageView) : (List<SimpleReplyChild>)->Unit{

    override fun invoke(p1: List<SimpleReplyChild>) {
        // the first two replies are already shown, so only the rest is appended
        if (adapter.data.size ==2) {
            adapter.addData(p1.drop(2))
        } else {
            adapter.addData(p1)
        }

        // For example, with replyNum 10, two replies shown and six fetched, four are appended and
        // six are shown, so the label offers four more and the arrow is set to 0°.
        if (adapter.data.size >= comment.replyNum) {
            replyText.text = StringUtils.getString(R.string.fold_up)
            arrow.rotation = 180f
        } else {
            replyText.text = "${StringUtils.getString(R.string.show_more)}${comment.replyNum - adapter.data.size}${StringUtils.getString(R.string.reply)}"
            arrow.rotation = 0f
        }
    }
}
