/*
 * Holds the paged comment and praise lists and one square detail, each exposed as read-only
 * LiveData. Each query launches a coroutine, turns the repository flow into a response and posts
 * what it emits. On failure the error is handled and null is posted. Page counters persist between
 * calls, so calls without refresh fetch successive pages of ten.
 */
package app.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.badge.viewmodel.BaseChatViewModel
import app.dynamic.square.vm.DynamicServiceFactory
import app.lifecycle.ext.ErrorHandler.handleError
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.onCatch
import com.lordefen.common.bean.MsgComment
import com.lordefen.common.bean.MsgParise
import com.lordefen.common.bean.SquareBean
import com.lordefen.lib_base.net.Page

class MessageViewModel : BaseChatViewModel() {
    // 点赞
    private val _praise = MutableLiveData<Page<MsgParise>>()
    /**
     * Next praise page to request. It starts at 1 and advances only after a page arrives.
     */
    private var praisePageIndex = 1

    // 评论
    private val _comment = MutableLiveData<Page<MsgComment>>()
    private var commentPageIndex = 1

    // 广场
    private val _square = MutableLiveData<SquareBean>()

    val commentLive: LiveData<Page<MsgComment>>
        get() = _comment

    val praiseLive: LiveData<Page<MsgParise>>
        get() = _praise

    val squareDetail:LiveData<SquareBean>
        get() = _square

    fun getSquareDetail(blogId:Int) {
        launch {
            DynamicServiceFactory().getSquareDetail(blogId).asResponse()
                    .collect {
                        _square.value = it
                    }
        }
    }



    // 查询消息评论列表
    fun queryCommentList(isRefresh:Boolean=false){
        // Refresh resets the counter before the map is built, so that request asks for page 1.
        if(isRefresh)
            commentPageIndex=1

        val map=mapOf("current" to commentPageIndex.toString(),"size" to "10")
        launch {
            repository.user().getComments(map).asResponse().onCatch {
                handleError(it)
                // Null tells observers the load failed. The index stays put, so the next call asks
                // for the same page again.
                _comment.value=null
            }.collect {
                _comment.value=it
                // Example: after pages 1 and 2 load, the counter is 3, and a refresh sets it back
                // to 1.
                commentPageIndex+=1
            }
        }
    }

    // 查询广场点赞列表
    fun queryPraiseList(isRefresh: Boolean=false){
        if(isRefresh) {
            praisePageIndex = 1
        }
        val map=mapOf("current" to praisePageIndex.toString(),"size" to "10")
        launch {
            repository.user().getPraises(map).asResponse().onCatch {
                handleError(it)
                // Same failure rule as for comments: post null and keep the praise page index.
                _praise.value=null
            }.collect {
                _praise.value=it
                praisePageIndex+=1
            }
        }
    }
}
