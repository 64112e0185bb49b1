/*
 * Declares the Retrofit HTTP interface for room features: props, gifts and gift boxes, room
 * backgrounds and templates, joining, operating and leaving a room, rankings, music, PK and free
 * gifts. Endpoints under "channel/channel/..." and "channel/give/..." identify the room through
 * "channelId" and "instanceId" request headers, while most "rest/..." endpoints carry the channel
 * id as a query or body field. Methods use three call styles: suspend functions that return the
 * ApiResponse directly, functions returning a Flow of the response, and functions returning a
 * Retrofit Call, which sends nothing until the caller executes or enqueues it. Cache behaviour is
 * requested through the "Custom-Cache-Mode" and "Custom-Cache-Time" request headers, either fixed
 * by @Headers or passed in per call.
 */
package app.api

import com.lordefen.common.bean.ActiveBean
import com.lordefen.common.bean.BackPack
import com.lordefen.common.bean.BroadCastNum
import com.lordefen.common.bean.ChannelInfo
import com.lordefen.common.bean.ChannelPK
import com.lordefen.common.bean.FansGift
import com.lordefen.common.bean.FreeGiftBean
import com.lordefen.common.bean.GiftBoxBean
import com.lordefen.common.bean.GiftListItemBean
import com.lordefen.common.bean.InfoAndTaskBean
import com.lordefen.common.bean.JoinRoomBean
import com.lordefen.common.bean.MusicBean
import com.lordefen.common.bean.OnlineUserBean
import com.lordefen.common.bean.PropsBean
import com.lordefen.common.bean.RTypeItem
import com.lordefen.common.bean.RoomBanUserInfo
import com.lordefen.common.bean.RoomBgBean
import com.lordefen.common.bean.RoomOperationRecord
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.bean.TopRankBean
import com.lordefen.common.bean.UseProps
import com.lordefen.common.bean.UserRoleState
import com.lordefen.common.bean.WalletBean
import com.lordefen.lib_base.net.ApiResponse
import com.lordefen.lib_base.net.Page

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RoomService {
    /**
     * Sends a fixed cache time of 60 together with the READ_CACHE_NETWORK_PUT mode, so this is the
     * only method that sets both cache headers.
     */
    @GET("rest/props/propsList")
    @Headers("Custom-Cache-Time:60", "Custom-Cache-Mode:READ_CACHE_NETWORK_PUT")
    suspend fun getPropsList(): ApiResponse<List<PropsBean>>

    /**
     * The gift type is fixed in the path query, and 2 selects fan guardian gifts per the type
     * comment on getGiftList. The cache mode names the network before the cache, the reverse order
     * of the other fixed modes in this interface.
     */
    @GET("rest/gift/list?type=2")
    @Headers("Custom-Cache-Mode:NETWORK_PUT_READ_CACHE")
    suspend fun getFansGift(): ApiResponse<List<FansGift>>

    /**
     * Unlike the channel/channel endpoints, the channel id goes in the query string, and no
     * instance header is sent.
     */
    @GET("rest/channel/activityBannerList")
    @Headers("Custom-Cache-Mode:READ_CACHE_NETWORK_PUT")
    suspend fun getRoomBanner(@Query("channelId") cId: String): ApiResponse<ActiveBean>

    /**
     * Hits the same path as createChannel but sends no request body and returns a Flow instead of
     * suspending.
     */
    @POST("rest/channel/create")
    fun createChannelObservable(): Flow<ApiResponse<ChannelInfo>>

    @POST("rest/channel/create")
    suspend fun createChannel(@Body body: RequestBody): ApiResponse<ChannelInfo>

    /**
     * 获取模板列表
     */
    @GET("channel/channel/templates")
    suspend fun getTemplates(@Header("channelId") channelId: String,
                             @Header("instanceId") instanceId: String,
                             @Query("channelType") channelType: Int): ApiResponse<MutableList<RTypeItem>>

    @GET("rest/channel/backgrounds")
    suspend fun getRoomBackGround(): ApiResponse<RoomBgBean>

    /**
     * joinRoom, operateRoom and operateRoomObject all post to the same operate path, and only the
     * declared result type differs: JoinRoomBean here, Any in operateRoom, and a caller-run Call
     * in operateRoomObject.
     */
    @POST("channel/channel/operate")
    fun joinRoom(@Header("channelId") cId:String,
                 @Header("instanceId") mUUID: String,
                 @Body body: RequestBody): Flow<ApiResponse<JoinRoomBean>>



    @GET("channel/channel/onlineUsers")
    fun getOnlineUsers(@Header("channelId") cId: String,
                       @Header("instanceId") mUUID: String): Flow<ApiResponse<OnlineUserBean>>

    @POST("channel/channel/operate")
    fun operateRoom(@Header("channelId") cId: String,
                    @Header("instanceId") mUUID: String,
                    @Body body: RequestBody): Flow<ApiResponse<Any>>

    @POST("rest/channel/speakReport")
    suspend fun reportSpeak(@Body map: Map<String, String>): ApiResponse<Any>

    /**
     * current selects the page and size defaults to 10 when omitted; statusCode is sent as a query
     * string.
     */
    @GET("channel/channel/status/user/page")
    fun getRoomUserStates(@Header("channelId") cId: String,
                          @Header("instanceId") mUUID: String,
                          @Query("statusCode") statusCode: String,
                          @Query("current") current: Int,
                          @Query("size") size: Int = 10): Flow<ApiResponse<Page<RoomBanUserInfo>>>

    @HTTP(method = "DELETE", path = "rest/user/followChannel/remove", hasBody = true)
    fun unfollowChannel(@Body map: Map<String, String>): Flow<ApiResponse<Any>>

    @POST("rest/user/followChannel/save")
    fun followChannel(@Body map: Map<String, String>): Flow<ApiResponse<Any>>

    @GET("rest/channel/myChannel")
    fun getMyChannel(): Flow<ApiResponse<ChannelInfo>>

    /**
     * The cache mode comes from the caller, so the same request can be served under different
     * cache policies.
     */
    @GET("rest/backpack/list")
    suspend fun getBackPack(@Header("Custom-Cache-Mode") str: String): ApiResponse<MutableList<BackPack>>

    @POST("rest/user/action")
    fun postUserAction(@Body map: Map<String, String>): Flow<ApiResponse<Any>>

    /**
     * The response is declared as plain Any rather than ApiResponse, and the request is only sent
     * when the returned Call is executed or enqueued.
     */
    @POST("channel/channel/exit")
    fun exitRoom(@Header("channelId") cId: String,
                 @Header("instanceId") mUUID: String): Call<Any>

    /**
     * Also returns a Call, so the caller decides whether to run it synchronously or
     * asynchronously.
     */
    @POST("channel/channel/user/report")
    fun channelUserReport(@Header("channelId") cId: String,
                          @Header("instanceId") mUUID: String): Call<ApiResponse<Any>>

    /**
     * 礼物的列表
     * type   1：礼物，2：粉丝守护礼物
     */

    @GET("rest/gift/list?type=1")
    fun getGiftList(@Header("Custom-Cache-Mode") cacheMode: String): Flow<ApiResponse<MutableList<GiftListItemBean>>>

    /**
     * Both this and giveGiftFromBackpack return a WalletBean, and they differ only in path.
     */
    @POST("channel/give/giveGift")
    fun sendNormalGift(@Header("channelId") cId: String,
                       @Header("instanceId") mUUID: String,
                       @Body body: RequestBody): Flow<ApiResponse<WalletBean>>

    @POST("channel/give/giveByBackpack")
    fun giveGiftFromBackpack(@Header("channelId") cId: String,
                       @Header("instanceId") mUUID: String,
                       @Body body: RequestBody): Flow<ApiResponse<WalletBean>>

    @POST("channel/channel/operate")
    fun operateRoomObject(@Header("channelId") cId: String,
                          @Header("instanceId") mUUID: String,
                          @Body body: RequestBody):Call<ApiResponse<Any>>


    /**
     * periodType and rankNumber are plain integer query values, and channelId is a query field
     * here, not a header.
     */
    @GET("rest/ranking/getGiftRankByConfig")
    fun getGiftRank(@Query("channelId") cId: String,
                    @Query("periodType") type: Int,
                    @Query("rankNumber") number: Int): Flow<ApiResponse<TopRankBean>>

    /**
     * Pages operation records for one date; createDate is passed through as a string exactly as
     * the caller formats it.
     */
    @GET("channel/channel/operateLog")
    fun getOperationByDate(@Header("channelId") cId: String,
                           @Header("instanceId") mUUID: String,
                           @Query("current")  current: Int,
                           @Query("createDate") date: String): Flow<ApiResponse<Page<RoomOperationRecord>>>


    /**
     * Gift boxes are read from cache first and then refreshed from the network.
     */
    @GET("rest/giftBox/list")
    @Headers("Custom-Cache-Mode:READ_CACHE_NETWORK_PUT")
    suspend fun getGiftBox(): ApiResponse<MutableList<GiftBoxBean>>

    @POST("channel/give/giveBox")
    fun sendBoxGift(@Header("channelId") cId: String,
                    @Header("instanceId") mUUID: String,
                    @Body body: RequestBody): Flow<ApiResponse<WalletBean>>

    /**
     * Searches with content and defaults to pages of 10, while getPopularMusic defaults to 20.
     */
    @GET("rest/music/MyPage")
    fun getLocalMusic(@Query("current")  current: Int,@Query("content") content: String,
                      @Query("size") size: Int=10): Flow<ApiResponse<Page<MusicBean>>>

    @POST("rest/music/delMusic")
    fun deleteMusic(@Body body: RequestBody):Flow<ApiResponse<Any>>

    @POST("rest/music/downloadMusic")
    suspend fun downloadMusic(@Body body: RequestBody):ApiResponse<Any>


    @GET("rest/music/page")
    fun getPopularMusic(@Query("current")  current: Int,@Query("content") content: String,
                        @Query("size") size: Int=20): Flow<ApiResponse<Page<MusicBean>>>


    @POST("rest/channel/beginShowNotice")
    suspend fun beginShowNotice(@Body body: RequestBody):ApiResponse<Any>


    @GET("rest/music/getChannelMusic")
    suspend fun getChannelMusic(@Query("channelId") channelId: String):ApiResponse<MusicBean>


    /**
     * saveChannelMusic and stopChannelMusic post to the same path, so only the body the caller
     * builds tells the server which action is meant.
     */
    @POST("rest/music/saveChannelMusic")
    suspend fun saveChannelMusic(@Body body: RequestBody):ApiResponse<Any>

    @POST("rest/music/saveChannelMusic")
    suspend fun stopChannelMusic(@Body body: RequestBody):ApiResponse<Any>

    @GET("rest/anchor/infoAndTask")
    suspend fun getTaskInfo():ApiResponse<InfoAndTaskBean>

    /**
     * propsId is a Long, while most other ids in this interface are strings.
     */
    @GET("rest/props/getPropsBroadcastNum")
    suspend fun getPropsBroadcastNum(@Query("propsId")propsId: Long):ApiResponse<BroadCastNum>


    /**
     * The mutable map is serialized as the request body by the configured converter, and
     * delayPkTime below takes the same kind of map.
     */
    @POST("rest/pk/saveChannelPk")
    suspend fun createPk(@Body map: MutableMap<String, String>):ApiResponse<ChannelPK>

    /**
     * 延迟 PK时间
     */
    @POST("rest/pk/delayChannelPkTime")
    suspend fun delayPkTime(@Body map: MutableMap<String, String>):ApiResponse<ChannelPK>

    /**
     * Posts the props request as a string map and returns the UseProps result.
     */
    @POST("rest/props/send")
    suspend fun consumeProps(@Body body: MutableMap<String,String>):ApiResponse<UseProps>


    @GET("rest/freeGift/getFreeGiftList")
    suspend fun getFreeGiftList():ApiResponse<MutableList<FreeGiftBean>>

    /**
     * saveFreeGiftList returns a Flow, while updateFreeGiftList returns a Call the caller must
     * run.
     */
    @POST("rest/freeGift/saveFreeGiftList")
    fun saveFreeGiftList(@Body body: RequestBody):Flow<ApiResponse<Any>>

    /**
     * roleCode selects the role to list; unlike getRoomUserStates, size has no default and must
     * always be given.
     */
    @GET("channel/channel/role/user/page")
    fun getRoomRoleData(@Header("channelId") cId: String,
                        @Header("instanceId") mUUID: String,
                        @Query("roleCode") type:String,
                        @Query("current")  current: Int,
                        @Query("size") size: Int): Flow<ApiResponse<Page<SeatUser>>>

    /**
     * The argument named type fills the {targetUserId} path segment, so it must be the target
     * user's id.
     */
    @GET("channel/channel/user/roleStatus/{targetUserId}")
    fun getChannelUserState(@Header("channelId") cId: String,
                            @Header("instanceId") mUUID: String,
                            @Path("targetUserId") type:String): Flow<ApiResponse<UserRoleState>>



    /**
     * Returns a Call with an untyped Any body, which the caller must execute or enqueue for the
     * update to be sent.
     */
    @POST("rest/freeGift/updateFreeGiftList")
    fun updateFreeGiftList(@Body body: RequestBody): Call<Any>

}
