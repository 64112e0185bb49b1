/*
 * Handles a choice from one child reply's menu: choice 0 opens a report dialog for the reply's
 * author, and choice 1 asks for confirmation and then deletes the reply. When the delete result
 * arrives, it removes the row, lowers the parent's reply count and the activity's total, and
 * redraws the parent row.
 */
package com.lordefen.dynamic.ui

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.bean.Comment
import com.lordefen.common.bean.SimpleReplyChild
import app.dynamic.adapter.ChildCommentAdapter
import com.lordefen.dynamic.dialog.ReportSquareDialog
import app.lifecycle.ext.launch
import app.ui.tipdialog.TipsDialog
import com.blankj.utilcode.util.StringUtils

class CommentMenuCallback(private val childItem: SimpleReplyChild, private val activity: SquareDetailActivity, private val childCommentAdapter: ChildCommentAdapter, private val childIndex: Int, private val parent: Comment, private val parentPosition: Int) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        onMenuSelected(p1)
    }

    private fun onMenuSelected(index: Int) {
        // Indices other than 0 and 1 do nothing.
        when(index) {
            0 -> {
                // Reports the reply's author with the fixed report kind "2".
                ReportSquareDialog.newInstance(childItem.userId, "2").show(activity.supportFragmentManager)
            }
            1 -> {
                // The confirm label is on the dialog's cancel button, so the delete runs from the
                // cancel listener.
                TipsDialog(activity)
                    .setTitleText(activity.getString(R.string.tips))
                    .setContentText(StringUtils.getString(R.string.continue_to_delete_this_comment))
                    .setConfirmText(StringUtils.getString(R.string.tip_cancel))
                    .setCancelText(StringUtils.getString(R.string.tip_confirm))
                    .setCancelListener {
                        activity.launch {
                            val d = activity.getViewModelOf().deleteCommentLiveData(childItem.id, 2)
                            d.observe(activity) {
                                ToastUtils.showShort(R.string.success)
                                    childCommentAdapter.removeAt(childIndex)
                                    parent.replyNum = parent.replyNum - 1
                                    activity.updateReplyNum(-1)
                                    // Adds the header count to get the adapter position, so
                                    // parentPosition 3 with one header refreshes item 4, and
                                    // passes payload 0 to the rebind.
                                    activity.getCommentAdapter()
                                        .notifyItemChanged(parentPosition + activity.getCommentAdapter().headerLayoutCount, 0)
                            }
                        }
                    }
                    .show()
            }
        }
    }
}
