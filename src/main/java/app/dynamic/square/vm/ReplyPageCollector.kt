/*
 * Handles one page of replies for a comment by saving the following page number in the view
 * model's replyPageMap under commentId, then passing the page's records to the callback.
 */
package app.dynamic.square.vm

import com.lordefen.common.bean.SimpleReplyChild
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ReplyPageCollector(
    private val viewModel: SquareViewModel, private val commentId: Int,
    private val pageRef: Ref.ObjectRef<Int>,
    private val callback: (List<SimpleReplyChild>) -> Unit
) : FlowCollector<Page<SimpleReplyChild>> {
    override suspend fun emit(value: Page<SimpleReplyChild>) {
        // Store the next reply page to load for this comment
        viewModel.replyPageMap[commentId] = pageRef.element + 1
        callback(value.records)
    }

}
