/*
 * Refreshes a comment's child-reply list and its expand/collapse row: the given list replaces the
 * adapter data, then the adapter's new size is compared with the comment's replyNum to set the
 * hint text and arrow rotation.
 */
package com.almefen.chat.ui.main.square

import android.widget.ImageView
import android.widget.TextView

import com.lordefen.dino.R
import com.almefen.chat.ui.main.square.adapter.ChildCommentAdapter
import com.almefen.netframe.pojo.Comment
import com.almefen.netframe.pojo.SimpleReplyChild

import f.d.a.c.h1

/**
 * 回复列表数据绑定适配器：用于更新子回复列表 RecyclerView 的数据以及根据评论对象更新展开/收起状态的提示文本和箭头图标。
 */
class ReplyListBinder(private val adapter: ChildCommentAdapter,
    private val comment: Comment,
    private val textView: TextView,
    private val imageView: ImageView
) : (List<SimpleReplyChild>) -> Unit {
    override fun invoke(childList: List<SimpleReplyChild>) {
        // A list showing exactly two replies stays collapsed, so only the first two of the new
        // list are kept.
        if (adapter.data.size == 2) {
            adapter.setNewData(childList.take(2))
        } else {
            adapter.setNewData(childList)
        }

        // 判断当前显示数量是否达到总回复数
        if (adapter.data.size >= comment.replyNum) {
            // 展开状态，显示"收起"文案，箭头向上
            textView.text = h1.d(R.string.fold_up)
            imageView.rotation = 180f
        } else {
            // 收起状态，显示剩余回复数和"展开更多"提示，箭头向下
            textView.text = h1.d(R.string.show_more) + (comment.replyNum - adapter.data.size) + h1.d(R.string.reply)
            // With replyNum 5 and two shown, the hint reports 3 more replies.
            imageView.rotation = 0f
        }
    }
}
