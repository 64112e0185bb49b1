/*
 * Handles the choice made in one child reply's options menu: index 0 opens a report dialog for the
 * reply's author, and index 1 asks for confirmation before deleting the reply. Deletion goes
 * through the activity's presenter, and only inside its callback is the reply removed from the
 * child adapter, the parent's replyNum and the page's comment count lowered by one, and the parent
 * row refreshed.
 */
package com.almefen.chat.ui.main.square

import android.view.View

import com.lordefen.dino.R
import com.almefen.chat.dialog.ConfirmDialogBuilder
import com.almefen.chat.ui.common.report.ReportDialog
import com.almefen.chat.ui.main.square.adapter.ChildCommentAdapter
import com.almefen.netframe.pojo.Comment
import com.almefen.netframe.pojo.SimpleReplyChild

import f.d.a.c.h1

/**
 * 回复项操作点击事件处理类：处理单条子回复的“举报/删除”操作弹窗逻辑。
 */
class ReplyOptionsClickListener(
    private val childItem: SimpleReplyChild,
    private val activity: SquareDetailActivity,
    private val childCommentAdapter: ChildCommentAdapter,
    private val position: Int,
    private val parent: Comment,
    private val parentPosition: Int): (Int) -> Unit {
    override fun invoke(pos: Int) {
        // Any other index does nothing.
        when (pos) {
            0 -> {
                ReportDialog.newInstance(childItem.userId, "2")
                    .show(activity.supportFragmentManager, ReportDialog::class.simpleName)}
            
            1 -> {
                ConfirmDialogBuilder(activity)
                    .setTitle(activity.getString(R.string.tips))
                    .setMessage(h1.d(R.string.continue_to_delete_this_comment))
                    .setCancelText(h1.d(R.string.tip_cancel))
                    .setConfirmText(h1.d(R.string.tip_confirm))
                    .setOnConfirmListener { view ->
                        deleteReply(activity, childItem, childCommentAdapter,
                            position, parent, parentPosition, view)}.show()}}}
    
    private fun deleteReply(activity: SquareDetailActivity, childItem: SimpleReplyChild, 
                            childCommentAdapter: ChildCommentAdapter, position: Int, 
                            parent: Comment, parentPosition: Int, it: View?)
    {
        SquareDetailActivity.getPresenter(activity).delete(childItem.id, 2) {
            // position was fixed when this listener was built, so it must still be the reply's
            // index when the callback runs.
            childCommentAdapter.remove(position)
            parent.replyNum = parent.replyNum - 1
            SquareDetailActivity.updateCommentCount(activity, -1)
            // The row index is offset by the header count, so parentPosition 3 with one header
            // refreshes row 4, and 0 is passed as the payload.
            SquareDetailActivity.getCommentAdapter(activity).notifyItemChanged(
                parentPosition + SquareDetailActivity.getCommentAdapter(activity).getHeaderCount(),
                0)
        }}}
