/*
 * Builds and sends a comment once a selected-friends result arrives: offline friend ids are merged
 * into offlineToUserIds, a request map is assembled with fields that depend on replyType, and
 * AddCommentRunner posts it in the view model's coroutine scope, passing position through for the
 * result.
 */
package app.dynamic.square.vm

import app.lifecycle.ext.launch

/**
 * 评论请求的回调：将回调中的用户 id 合并入 offlineToUserIds，组装评论请求体并发起请求。
 */
class AddCommentRequest(
    private val blogId: Int,
    private val blogUserId: String,
    private val content: String,
    private val nickname: String,
    private val replyType: Int,
    private val offlineToUserIds: MutableList<String>,
    private val replyId: String,
    private val replyUserId: String,
    private val replyNickname: String,
    private val parentId: String,
    private val parentUserId: String,
    private val parentNickname: String,
    private val viewModel: SquareViewModel,
    private val position: Int
) : Function1<Map<String, Boolean>?, Unit> {

    /**
     * Keys of the selected-friends map whose value is false (not online) are appended to
     * offlineToUserIds, and a null map adds nothing.
     */
    override fun invoke(map: Map<String, Boolean>?): Unit {
        // offlineToUserIds is mutated in place and the same list object goes into the request map
        // below, so a second invoke on this instance appends the offline ids again.
        map?.let { selectedFriendsMap ->
            for ((k, online) in selectedFriendsMap) {
                if (!online) offlineToUserIds.add(k)
            }
        }

        // 组装评论请求体
        val map = mutableMapOf("blogId" to blogId,
            "blogUserId" to blogUserId,
            "content" to content,
            "nickname" to nickname,
            "replyType" to replyType,
            "offlineToUserIds" to offlineToUserIds)

        // Type 1 adds the replied-to comment and its nickname; type 2 adds the reply ids plus the
        // parent fields but no replyNickname; any other type sends only the base fields.
        when (replyType) {
            1 -> {

                map.putAll(mapOf(
                "replyId" to replyId,
                "replyUserId" to replyUserId,
                "replyNickname" to replyNickname
                ))
            }

            2 -> {
                map.putAll(mapOf(
                "replyId" to replyId,
                "replyUserId" to replyUserId,
                "parentId" to parentId,
                "parentUserId" to parentUserId,
                "parentNickname" to parentNickname
                ))
            }

            else -> {
            }
        }

        viewModel.launch {
            AddCommentRunner(viewModel, map, replyType, position).run()
        }
        return Unit
    }
}
