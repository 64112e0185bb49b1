package app.api

import com.lordefen.common.bean.Comment
import com.lordefen.common.bean.CommentSuccess
import com.lordefen.common.bean.SimpleReplyChild
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.TopicBean
import com.lordefen.lib_base.net.ApiResponse
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The square (posts): the feed, a post and its comments, likes, shares, pins, topics, reports and
 * publishing, as SquareViewModel and PublishWork call them.
 */
interface DynamicService {

    /** type 0 everyone's posts, 1 those of the users followed; blogUserId and topicId narrow it. */
    @GET("rest/blog/page")
    fun getSquareList(@QueryMap params: Map<String, String>): Flow<ApiResponse<Page<SquareBean>>>

    @GET("rest/blog/detail")
    fun getSquareDetail(@Query("blogId") blogId: Int): Flow<ApiResponse<SquareBean>>

    @POST("rest/blog/publish")
    fun pushSquare(@Body body: RequestBody): Flow<ApiResponse<SquareBean>>

    @POST("rest/blog/delete")
    fun deleteSquare(@Body map: Map<String, Int>): Flow<ApiResponse<Any>>

    @POST("rest/blog/top")
    fun topSquare(@Body map: Map<String, Int>): Flow<ApiResponse<Any>>

    @POST("rest/blog/unTop")
    fun unTopSquare(@Body map: Map<String, Int>): Flow<ApiResponse<Any>>

    @POST("rest/blog/share")
    fun addShareNum(@Body map: Map<String, Int>): Flow<ApiResponse<Any>>

    @POST("rest/blog/report")
    fun report(@Body map: Map<String, String>): Flow<ApiResponse<Any>>

    @GET("rest/blog/reply/page")
    fun getOneComment(
        @Query("blogId") blogId: Int,
        @Query("current") current: Int
    ): Flow<ApiResponse<Page<Comment>>>

    @GET("rest/blog/reply/child/page")
    fun getTwoComment(
        @Query("replyId") replyId: Int,
        @Query("current") current: Int
    ): Flow<ApiResponse<Page<SimpleReplyChild>>>

    @POST("rest/blog/reply/add")
    fun addComment(@Body body: RequestBody): Flow<ApiResponse<CommentSuccess>>

    /** id and type: 1 a comment, 2 a reply. */
    @POST("rest/blog/reply/delete")
    fun deleteComment(@Body map: Map<String, Int>): Flow<ApiResponse<Any>>

    /** sourceId and type: "0" a post, "1" a comment. */
    @POST("rest/blog/like")
    fun likeComment(@Body body: RequestBody): Flow<ApiResponse<Any?>>

    @POST("rest/blog/like/cancel")
    fun cancelLikeComment(@Body body: RequestBody): Flow<ApiResponse<Any?>>

    @GET("rest/blog/topic/hot")
    fun getSquareTop(@Query("current") current: Int = 1): Flow<ApiResponse<Page<TopicBean>>>

    @GET("rest/blog/topic/page")
    fun getSquareBlog(@Query("current") current: Int = 1): Flow<ApiResponse<Page<TopicBean>>>

    @GET("rest/blog/topic/detail")
    fun topicDetail(@Query("topicId") topicId: Int): Flow<ApiResponse<TopicBean>>

    /** operateType 200/201 follow or unfollow topicIds, 202/203 pin or unpin blogId in a topic. */
    @POST("rest/blog/topic/operate")
    fun topicOperate(@Body body: RequestBody): Flow<ApiResponse<Any>>

    /** operateType 200/201 add topicIds to blogId or remove them; answers the post's topics. */
    @POST("rest/blog/topic/blog")
    fun removeTopic(@Body body: RequestBody): Flow<ApiResponse<List<TopicBean>>>
}
