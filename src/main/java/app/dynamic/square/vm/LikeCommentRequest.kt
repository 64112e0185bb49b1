/*
 * Sends a like or unlike for a comment through the view model's dynamic service and, once the
 * response succeeds, flips the comment's local like state and count before calling onDone. The
 * caller's params map and names list are changed in place.
 */
package app.dynamic.square.vm

import app.lifecycle.ext.RequestBodies
import com.lordefen.lib_base.ext.asSuccess
import app.lifecycle.ext.launch
import com.lordefen.common.bean.Comment

class LikeCommentRequest(
    private val comment: Comment,
    private val viewModel: SquareViewModel,
    private val params: MutableMap<String, String>,
    private val nickName: String,
    private val names: MutableList<String>,
    private val onDone: () -> Unit
) {

    fun sendLikeRequest(usermap: Map<String, Boolean>?) {
        // Keys mapped to false are added to names, and any non-empty names list, including earlier
        // entries, adds offlineToUserId below.
        usermap?.forEach {
            if (!it.value) names.add(it.key)
        }
        val response = if (comment.isLike == 1) {
            viewModel.dynamicService.cancelLikeComment(RequestBodies.toBody(params))
        } else {
            params["nickName"] = nickName
            params["blogId"] = comment.blogId.toString()
            params["targetUserId"] = comment.userInfoVo.userId
            if (names.isNotEmpty()) {
                params["offlineToUserId"] = comment.userInfoVo.userId
            }
            viewModel.dynamicService.likeComment(RequestBodies.toBody(params))
        }
        viewModel.launch {
            response.asSuccess().collect {
                // Turns 1 into 0 or 0 into 1, and the like count then follows the new state.
                comment.isLike = (comment.isLike + 1) % 2
                if (comment.isLike == 1) {
                    comment.likeNum++
                } else {
                    --comment.likeNum
                }
                onDone()
            }

        }
    }

}
