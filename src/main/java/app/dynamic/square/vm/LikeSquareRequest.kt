package app.dynamic.square.vm

import app.lifecycle.ext.RequestBodies
import app.lifecycle.ext.launch
import com.lordefen.common.bean.SquareBean

/**
 * The like of a post once the author's online state is known (the queryOnline callback): a liked
 * post is unliked, else liked with the liker's name, the author notified offline when not online.
 * LikeSquareCoroutine posts like_state when the server agrees.
 */
class LikeSquareRequest(
    private val square: SquareBean,
    private val viewModel: SquareViewModel,
    private val params: MutableMap<String, String>,
    private val nickName: String,
    private val names: MutableList<String>
) : (Map<String, Boolean>?) -> Unit {

    override fun invoke(usermap: Map<String, Boolean>?) {
        usermap?.forEach {
            if (!it.value) names.add(it.key)
        }
        val response = if (square.isLike == 1) {
            viewModel.dynamicService.cancelLikeComment(RequestBodies.toBody(params))
        } else {
            params["nickName"] = nickName
            params["blogId"] = square.id.toString()
            params["targetUserId"] = square.userId
            if (names.isNotEmpty()) {
                params["offlineToUserId"] = square.userId
            }
            viewModel.dynamicService.likeComment(RequestBodies.toBody(params))
        }
        viewModel.launch {
            LikeSquareCoroutine(response, square)()
        }
    }
}
