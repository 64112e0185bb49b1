/*
 * Receives the result of a successful comment post and publishes it to SquareViewModel, choosing
 * the target LiveData by replyType, then shows a success toast for every emitted result.
 */
package app.dynamic.square.vm

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.bean.CommentSuccess
import kotlinx.coroutines.flow.FlowCollector

class AddCommentCollector(private val replyType: Int, private val viewModel: SquareViewModel, private val position: Int) : FlowCollector<CommentSuccess> {

    override suspend fun emit(value: CommentSuccess) = handleResult(value)

    fun handleResult(result: CommentSuccess) {
        if (replyType != 0) {
            // 回复类型 1、2：更新对应位置的子回复
            if (replyType == 1 || replyType == 2) {
                val pair = Pair(position, result.userBlogReplyChild!!)
                viewModel._childOneComment.value = pair
            }
        } else {
            // Type 0 is a top-level comment: the returned userInfoVo is attached to userBlogReply
            // before the reply is posted to _squareComment; nonzero types other than 1 and 2 post
            // nothing but still toast.
            result.userBlogReply?.userInfoVo = result.userInfoVo
            viewModel._squareComment.value = result.userBlogReply!!
        }

        ToastUtils.showShort(R.string.comment_successfully)
    }
}
