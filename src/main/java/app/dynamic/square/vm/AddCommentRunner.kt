/*
 * Posts the assembled params as a request body and suspends until the response flow finishes,
 * handing ApiException failures to AddCommentErrorHandler and emitted results to
 * AddCommentCollector.
 */
package app.dynamic.square.vm

import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.onCatch
import app.lifecycle.ext.RequestBodies

/**
 * 发送评论的请求与结果处理。
 */
class AddCommentRunner(
    private val viewModel: SquareViewModel,
    private val params: MutableMap<String, Any>,
    private val replyType: Int,
    private val position: Int
) {
    suspend fun run() {
        viewModel.dynamicService.addComment(RequestBodies.create(params))
            .asResponse()
            .onCatch { AddCommentErrorHandler(viewModel).handle(it) }
            .collect(AddCommentCollector(replyType, viewModel, position))
    }
}
