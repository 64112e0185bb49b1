/*
 * Sends the text and type entered in the comment dialog to the activity as a reply to replyToId
 * under the given child, then closes the dialog.
 */
package com.lordefen.dynamic.ui

import com.lordefen.common.bean.SimpleReplyChild
import com.lordefen.dynamic.dialog.CommentInputDialog

class SendReplyCallback(private val activity: SquareDetailActivity, private val replyToId: Int, private val child: SimpleReplyChild, private val dialog: CommentInputDialog) : (String, Int)->Unit {
    override fun invoke(content: String, type: Int) {
        sendReply(content, type)
    }

    private fun sendReply(content: String, type: Int) {
        activity.sendComment(content, type, replyToId, child)
        // The dialog closes as soon as sendComment returns, whatever the result of the send.
        dialog.dismiss()
    }
}
