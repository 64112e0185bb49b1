/*
 * Holds the UI state for a square (feed) screen: its posts, post detail, one- and two-level
 * comments, topics, location, reports and mute checks. Each public method builds a parameter map
 * or request body, calls a `DynamicService` flow inside `launch`, and writes the outcome to a
 * private `MutableLiveData`. The UI observes that value through a read-only `LiveData` getter.
 * Paging counters (`squarePage`, `oneCommentPage`, `topicPage` and the per-reply `childPage` map)
 * live in the view model. A refresh call resets its counter to 1 before the request, and the
 * comment and topic loaders advance theirs only after a page arrives. Location tries the system
 * locator first and falls back to AMap when it fails.
 */
package app.dynamic.square.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import app.api.DynamicService
import app.storage.UIResult
import com.lordefen.common.bean.Comment
import com.lordefen.common.bean.LocationBean
import com.lordefen.common.bean.SimpleReplyChild
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.TopicBean
import com.lordefen.common.provider.IUserProvider
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.location.AmapLocator
import app.location.SystemLocator
import app.rennevia.LocationCallback
import com.lordefen.common.vm.BaseOpViewModel
import com.lordefen.lib_base.net.Page
import com.lordefen.lib_base.dispatch.AppDispatchers
import app.lifecycle.ext.RequestBodies
import com.lordefen.lib_base.ext.asSuccess as asResponse
import com.lordefen.lib_base.ext.asResponse as asSuccess
import com.lordefen.lib_base.ext.onCatch as catchWith
import app.lifecycle.ext.launch
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SquareViewModel : BaseOpViewModel() {

    /**
     * Created on first access, so a view model that never touches the network never builds the
     * service.
     */
    val dynamicService: DynamicService by lazy { DynamicServiceFactory() }

    /**
     * Exposed as `internal` so `SquareListCollector`, which receives this view model, can post
     * results here directly.
     */
    internal val _squareData =
        MutableLiveData<UIResult<Page<SquareBean>>>()//广场数据
    private val _squareDetail =
        MutableLiveData<UIResult<SquareBean>>()//广场详情
    internal val _squareComment =
        MutableLiveData<Comment>()//评论
    /**
     * Paired with an `Int`, which the UI can use to tell which comment the new reply belongs to.
     */
    internal val _childOneComment =
        MutableLiveData<Pair<Int, SimpleReplyChild>>()//子评论
    /**
     * The `Boolean` is the `isRefresh` flag of the request that produced the page, so the UI can
     * replace rather than append.
     */
    private val _oneComment =
        MutableLiveData<Pair<Boolean, Page<Comment>>>()//评论列表
    /**
     * Holds the post id paired with its new top state, as set by `squareTop`.
     */
    private val _isTopStatus =
        MutableLiveData<Pair<Int, Boolean>>()

    /**
     * Holds the post id paired with `true`; both `deleteSquare` and `notInterestSquare` post here,
     * so the UI removes the item the same way in either case.
     */
    private val _delSquareStatus = MutableLiveData<Pair<Int, Boolean>>()
    internal val _muteStatus = MutableLiveData<String>()

    private val _topicData =
        MutableLiveData<UIResult<Page<TopicBean>>>()//主题列表
    private val _topicDetail = MutableLiveData<TopicBean>()//主题详情
    private val _topicFollow = MutableLiveData<Boolean>()//关注

    val topicFollow: LiveData<Boolean>
        get() = _topicFollow
    /**
     * Holds the operate type that was sent, paired with whatever the service returned.
     */
    private val _topicOperate = MutableLiveData<Pair<Int, Any>>()
    private val _reportData = MutableLiveData<Boolean>()
    /**
     * Null is posted when both locators fail.
     */
    private val _queryLocationData = MutableLiveData<LocationBean?>()


    val queryLocationData: LiveData<LocationBean?>
        get() = _queryLocationData

    val childOneComment: LiveData<Pair<Int, SimpleReplyChild>>
        get() = _childOneComment

    val squareData: LiveData<UIResult<Page<SquareBean>>>
        get() = _squareData

    val squareDetail: LiveData<UIResult<SquareBean>>
        get() = _squareDetail

    val squareComment: LiveData<Comment>
        get() = _squareComment

    val oneComment: LiveData<Pair<Boolean, Page<Comment>>>
        get() = _oneComment

    val isTopStatus: LiveData<Pair<Int, Boolean>>
        get() = _isTopStatus

    val delSquareStatus: LiveData<Pair<Int, Boolean>>
        get() = _delSquareStatus

    val muteStatus: LiveData<String>
        get() = _muteStatus

    val topicData: LiveData<UIResult<Page<TopicBean>>>
        get() = _topicData

    val topicDetail: LiveData<TopicBean>
        get() = _topicDetail

    val topicOperate: LiveData<Pair<Int, Any>>
        get() = _topicOperate

    val reportData: LiveData<Boolean>
        get() = _reportData

    /**
     * `getSquareList` only resets this to 1; it never advances it, so any paging forward happens
     * outside this method.
     */
    internal var squarePage = 1
    private var oneCommentPage = 1

    /**
     * Keeps a separate page counter for each reply id, so paging the replies under one comment
     * does not move another's.
     */
    private val childPage = mutableMapOf<Int, Int>()

    private var topicPage = 1//主题分页
    /**
     * `type` and `orderBy` are always sent; `blogUserId` is added only when not blank, and
     * `topicId` only when non-zero. For example, `type` 1 with topic 5 on a refresh sends type=1,
     * current=1, orderBy=0, topicId=5.
     */
    fun getSquareList(
        type: Int, blogUserId: String, topicId: Int, isRefresh: Boolean = false,
        orderBy: Int = 0
    ) {
        if (isRefresh) {
            squarePage = 1
        }
        val paramMap = hashMapOf(
            "type" to type.toString(),
            "current" to squarePage.toString(),
            "orderBy" to orderBy.toString()
        )
        if (blogUserId.isNotBlank()) {
            paramMap["blogUserId"] = blogUserId
        }
        if (topicId != 0) {
            paramMap["topicId"] = topicId.toString()
        }
        // Errors become `UIResult.Error` here; success handling is delegated to
        // `SquareListCollector`.
        launch {
            dynamicService.getSquareList(paramMap).asSuccess().catchWith {
                _squareData.value = UIResult.Error(it)
            }.collect(SquareListCollector(this@SquareViewModel))

        }
    }

    /**
     * 删除
     */
    fun deleteSquare(item: SquareBean) {
        val paramsMap = mapOf("id" to item.id)
        launch {
            // There is no error handler here, so only a success posts the id to
            // `_delSquareStatus`.
            dynamicService.deleteSquare(paramsMap).asResponse().collect {
                _delSquareStatus.value = item.id to true
            }
        }
    }

    /**
     * 获取广场详情
     */
    fun getSquareDetail(blogId: Int) {
        launch {
            dynamicService.getSquareDetail(blogId).asSuccess().catchWith {
                _squareDetail.value = UIResult.Error(it)
            }
                .collect {
                    _squareDetail.value = UIResult.Success(it)
                }
        }
    }

    /**
     * 获取一级评论
     */
    fun getOneComment(blogId: Int, isRefresh: Boolean = false) {
        if (isRefresh) {
            oneCommentPage = 1
        }
        launch {
            // The page is read when the flow is built, and it grows by one for each page received.
            // A failed request therefore retries the same page next time.
            dynamicService.getOneComment(blogId, oneCommentPage)
                .asSuccess().collect {
                    oneCommentPage++
                    _oneComment.value = isRefresh to it
                }
        }
    }


    /**
     * 获取二级评论
     */
    fun getTwoComment(replyId: Int, isRefresh: Boolean = false, callback: (List<SimpleReplyChild>) -> Unit) {
        if (isRefresh) {
            childPage[replyId] = 1
        }
        // On the first call for a reply id the map has no entry, so `current` starts at 1 and the
        // map is seeded.
        var current = childPage[replyId]
        LogUtils.d(childPage.toString())
        LogUtils.d(childPage[replyId])
        if (current == null) {
            childPage[replyId] = 1
            current = 1
        }
        launch {
            dynamicService.getTwoComment(replyId, current).asSuccess().collect {
                // Sets the counter from the page just requested rather than incrementing it. For
                // example, after page 1 of reply 7 loads, `childPage[7]` becomes 2.
                childPage[replyId] = current + 1
                callback(it.records)
            }
        }
    }

    /**
     * Posts the located address, or null if the combined flow fails.
     */
    fun queryLocation() {
        launch {
            queryLocationFlow().catchWith {
                _queryLocationData.value = null
            }.collect {
                _queryLocationData.value = it
            }
        }
    }

    private fun queryOriginFlow() = flow {
        emit(queryOrigin())
    }

    // falls back to AMap when the system locator fails
    private fun queryLocationFlow(): Flow<LocationBean> {
        // A failure from the system lookup is replaced by the AMap lookup's emissions; an AMap
        // failure then reaches `queryLocation`'s catch.
        return queryOriginFlow().catch { emitAll(queryAMapFlow()) }
    }

    private fun queryAMapFlow() =
        flow { emit(queryAMap()) }

    private suspend fun queryAMap() = suspendCancellableCoroutine<LocationBean> {
        // The flag makes only the first callback resume the continuation, since resuming a
        // continuation twice throws.
        var resumed = false
        AmapLocator.getInstance(Utils.getApp()).requestAddress(LocationCallback { location, e ->
            if (!resumed) {
                resumed = true
                // A missing location with no error still fails the coroutine, using a plain
                // `IllegalStateException`.
                if (location != null) it.resume(location) else it.resumeWithException(e ?: IllegalStateException())
            }
        })
    }

    private suspend fun queryOrigin() = suspendCancellableCoroutine<LocationBean> {
        var resumed = false
        SystemLocator.getInstance(Utils.getApp()).requestAddress(LocationCallback { location, e ->
            if (!resumed) {
                resumed = true
                if (location != null) it.resume(location) else it.resumeWithException(e ?: IllegalStateException())
            }
        })
    }

    /**
     * 广场置顶
     */
    private fun squareTop(item: SquareBean) {
        // `isTop` is sent as the flipped value. For example, a post with `isTop` 0 is sent through
        // `topSquare` with `isTop`=1.
        val paramsMap = mapOf(
            "id" to item.id,
            "isTop" to if (item.isTop == 0) 1 else 0
        )
        // The request flow is built here, but it does not run until it is collected inside
        // `launch`.
        val req = if (item.isTop == 1) dynamicService.unTopSquare(paramsMap)
        else dynamicService.topSquare(paramsMap)
        launch {
            req.asResponse().collect {
                // Posts the new state: `true` when the post was not top before the call.
                _isTopStatus.value = item.id to (item.isTop == 0)
            }
        }
    }

    /**
     * 取消 置顶
     */
    private fun topicOperate(operateType: Int, blogId: Int, vararg topicIds: Int) {
        // `blogId` and `topicIds` are both added only when at least one topic id is passed;
        // otherwise only `operateType` is sent.
        val paramMap = hashMapOf<String, Any>(
            "operateType" to operateType,
        )
        if (topicIds.isNotEmpty()) {
            paramMap["blogId"] = blogId
        }
        if (topicIds.isNotEmpty()) {
            paramMap["topicIds"] = topicIds
        }
        launch {
            dynamicService.topicOperate(RequestBodies.create(paramMap))
                .asResponse().collect {
                    _topicOperate.value = operateType to it
                }
        }
    }

    /**
     * 添加 移除 主题
     */
    fun removeOrPutTopic(operateType: Int, blogId: Int, vararg topicIds: Int) {
        // Unlike `topicOperate`, `blogId` is always sent here, and `topicIds` only when at least
        // one topic id is given.
        val paramMap = hashMapOf<String, Any>(
            "operateType" to operateType,
            "blogId" to blogId
        )
        if (topicIds.isNotEmpty()) {
            paramMap["topicIds"] = topicIds
        }
        launch {
            dynamicService.removeTopic(RequestBodies.create(paramMap))
                .asSuccess()
                .collect {
                    // The result goes out on the `topic_put` event bus channel rather than through
                    // LiveData, so any screen subscribed to that key receives the blog id and its
                    // topic list.
                    LiveEventBus.get<Pair<Int, List<TopicBean>>>("topic_put").post(blogId to it)
                }
        }
    }

    fun report(
        reportUserId: String,
        reportType: Int,
        reportedId: String,
        type: String
    ) {
        // All values are sent as strings, including the numeric `reportType`.
        val paramMap = mapOf(
            "reportType" to reportType.toString(),
            "reportUserId" to reportUserId,
            "reportedId" to reportedId,
            "type" to type
        )
        launch {
            dynamicService.report(paramMap)
                .asResponse()
                .catchWith {
                    _reportData.value = false
                }
                .collect {
                    _reportData.value = true
                }
        }
    }

    /**
     * 主题详情
     */
    fun topicDetail(topicId: Int) {
        launch {
            dynamicService.topicDetail(topicId).asSuccess().collect {
                _topicDetail.value = it
            }
        }
    }

    fun topicFollow(operateType: Int, topicIds: Int) {
        // A single topic id is wrapped in an array, so the body has the same shape as the vararg
        // topic operations.
        val paramMap = hashMapOf(
            "operateType" to operateType,
            "topicIds" to arrayOf(topicIds)
        )
        launch {
            dynamicService.topicOperate(RequestBodies.create(paramMap)).asResponse().collect {
                // The follow state is taken from the request type: `FOLLOW_TOPIC` (200) gives
                // `true`, and any other type, such as `UN_FOLLOW_TOPIC`, gives `false`.
                _topicFollow.value = operateType == FOLLOW_TOPIC
            }
        }
    }

    fun topicList(type: Int, isRefresh: Boolean = false) {
        if (isRefresh) {
            topicPage = 1
        }
        // `type` 0 loads from `getSquareTop`; any other value loads from `getSquareBlog`. Both use
        // the current `topicPage`.
        val get = if (type == 0) {
            dynamicService.getSquareTop(current = topicPage)
        } else {
            dynamicService.getSquareBlog(current = topicPage)
        }
        launch {
            get.asSuccess().catchWith {
                _topicData.value = UIResult.Error(it)
            }.collect {
                // The page advances only when data arrives; an error leaves it unchanged.
                topicPage++
                _topicData.value = UIResult.Success(it)
            }
        }
    }

    /**
     * `asLiveData` runs the request on the io dispatcher when the returned LiveData gains an
     * active observer, so nothing is sent until the caller observes it.
     */
    fun addShareNumLiveData(blogId: Int): LiveData<Unit> {
        return dynamicService.addShareNum(mapOf("id" to blogId))
            .asResponse()
            .asLiveData(AppDispatchers.io)
    }

    /**
     * The empty `catchWith` swallows failures, so the returned LiveData emits only on success.
     */
    fun deleteCommentLiveData(commentId: Int, type: Int): LiveData<Unit> {
        return dynamicService.deleteComment(mapOf("id" to commentId, "type" to type))
            .asResponse()
            .catchWith { }
            .asLiveData(AppDispatchers.io)
    }

    /**
     * 添加评论
     */
    fun addComment(
        blogId: Int,
        blogUserId: String,
        content: String,
        provider: IUserProvider,
        replyType: Int = 0,
        replyId: String = "",
        replyUserId: String = "",
        parentId: String = "",
        parentNickname: String = "",
        parentUserId: String = "",
        replyNickName: String = "",
        position: Int = -1,
    ) {
        // Without a login nickname the method returns silently and sends nothing.
        val loginNickName = provider.getLoginNickName() ?: ""
        if(loginNickName.isEmpty()){
            return
        }
        val list = arrayListOf<String>()
        // The set removes duplicate user ids. For example, replying to the post author on their
        // own post gives blog and reply user "a", which becomes the set {a}.
        val set = mutableSetOf<String>().apply {
            add(blogUserId)
            if (replyUserId.isNotEmpty()) {
                add(replyUserId)
            }
            if (parentUserId.isNotEmpty()) {
                add(parentUserId)
            }
        }
        // The set of ids and the assembled `AddCommentRequest` are handed to `queryOnline`,
        // together with this view model and the list position.
        provider.queryOnline(
            set,
            AddCommentRequest(
                blogId,
                blogUserId,
                content,
                loginNickName,
                replyType,
                list,
                replyId,
                replyUserId,
                replyNickName,
                parentId,
                parentUserId,
                parentNickname,
                this,
                position
            )
        )
    }

    /**
     * `success` is passed into `LikeCommentRequest` and is not called directly here.
     */
    fun likeComment(provider: IUserProvider, item: Comment, success: () -> Unit) {
        val loginNickName = provider.getLoginNickName()
        if (loginNickName.isNullOrEmpty()) {
            return
        }
        ReportUtils.reportEvent("动态_评论点赞")
        val list = arrayListOf<String>()
        val set = setOf(item.userInfoVo.userId)
        val map = mutableMapOf("sourceId" to item.id.toString(), "type" to "1")
        // The bound method reference `sendLikeRequest` is passed as the callback for the online
        // query of the comment author.
        provider.queryOnline(set, LikeCommentRequest(item, this, map, loginNickName, list, success)::sendLikeRequest)
    }

    fun likeSquare(provider: IUserProvider, item: SquareBean) {
        val loginNickName = provider.getLoginNickName()
        if (loginNickName.isNullOrEmpty()) {
            return
        }
        ReportUtils.reportEvent("动态_点赞")
        // Same payload shape as `likeComment`, except that `type` is "0" here and "1" there.
        val map = mutableMapOf("sourceId" to item.id.toString(), "type" to "0")
        val list = arrayListOf<String>()
        provider.queryOnline(setOf(item.userId), LikeSquareRequest(item, this, map, loginNickName, list))
    }

    /**
     * Hides a post locally: its id is remembered in preferences, and then it is removed from the
     * list.
     */
    fun notInterestSquare(item: SquareBean) {
        val preference = PreferenceDef
        val list = preference.hateSquareIds
        // If the stored list is null, nothing is saved, but the item is still removed from the UI
        // below. An id that is already stored is not added twice.
        if (list != null && !list.contains(item.id.toString())) {
            val newList = list.toMutableList()
            newList.add(item.id.toString())
            preference.hateSquareIds = newList
        }
        // Reuses the delete channel, so the UI drops the post without any server call.
        _delSquareStatus.value = item.id to true
    }

    fun topicTop(topicId: Int, item: SquareBean) {
        when (topicId) {
            0 -> {
                squareTop(item)
            }

            else -> {
                // A post that is already top sends 203 (`UN_TOPIC_TOP`); otherwise it sends 202
                // (`TOPIC_TOP`), scoped to the given topic.
                topicOperate(
                    if (item.isTop == 1) 203 else 202,
                    item.id,
                    topicId
                )
            }
        }
    }

    /**
     * `onResult(true, null)` is called on success. Failures are passed to `CheckMuteErrorHandler`
     * built with the same callback.
     */
    fun checkMute(onResult: (success: Boolean, showMsg: String?) -> Unit) {
        launch {
            repository.user().checkMute()
                .asResponse()
                .catchWith { CheckMuteErrorHandler(onResult).handle(it) }
                .collect {
                    onResult(true, null)
                }
        }
    }

    /**
     * Operate codes shared with the UI. 200 to 203 are the values checked by `topicFollow` and
     * sent by `topicTop`.
     */
    companion object {
        const val SQUARE = 0
        const val ONE_COMMENT = 1
        const val TWO_COMMENT = 2
        const val ADD_TOPIC = 100
        const val REMOVE_TOPIC = 101
        const val FOLLOW_TOPIC = 200
        const val UN_FOLLOW_TOPIC = 201
        const val TOPIC_TOP = 202
        const val UN_TOPIC_TOP = 203
    }

}
