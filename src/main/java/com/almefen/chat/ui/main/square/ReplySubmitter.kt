/*
 * Forwards the content and type entered in a reply dialog, with the target position and child
 * reply, to the activity's sendReply, then dismisses that dialog.
 */
package com.almefen.chat.ui.main.square

import com.almefen.netframe.pojo.SimpleReplyChild

/**
 * 回复提交器：根据位置和子项信息提交新的回复内容，并关闭回复输入对话框。
 */
class ReplySubmitter(
    private val activity: SquareDetailActivity,
    private val position: Int,
    private val child: SimpleReplyChild,
    private val dialog: ReplyInputDialog) : (String, Int) -> Unit {
    override fun invoke(content: String, type: Int)
    {
        SquareDetailActivity.sendReply(activity, content, type, position, child)
        dialog.dismiss()}}
