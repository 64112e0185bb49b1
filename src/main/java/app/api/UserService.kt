/*
 * Declares the user-side HTTP endpoints that Retrofit turns into a client: profile lookups, login
 * and logout, blacklist and follow changes, mutes, VIP, fan badges, gift wall, room joining and
 * wallet queries. Each method pairs a relative path with an HTTP verb. Each argument becomes a
 * query parameter, a path segment or a request body, as its annotation says. Most methods return a
 * Flow, which needs a call adapter registered on the Retrofit instance, since Retrofit has none
 * built in. Some are suspend functions that return the response directly, and a few return a Call
 * that the caller must execute or enqueue.
 */
package app.api

import com.lordefen.common.bean.AccountLoginInfo
import com.lordefen.common.bean.AgentBean
import com.lordefen.common.bean.BadgeBean
import com.lordefen.common.bean.BanMenuBean
import com.lordefen.common.bean.BlackInfo
import com.lordefen.common.bean.FansItemBean
import com.lordefen.common.bean.FansSealBean
import com.lordefen.common.bean.FollowInfo
import com.lordefen.common.bean.GiftWall
import com.lordefen.common.bean.InfoAndTaskBean
import com.lordefen.common.bean.LoginResponse
import com.lordefen.common.bean.MsgComment
import com.lordefen.common.bean.MsgParise
import com.lordefen.common.bean.QuickWordBean
import com.lordefen.common.bean.RandomJoinRoom
import com.lordefen.common.bean.RegisterEdit
import com.lordefen.common.bean.TagConfig
import com.lordefen.common.bean.UserBlackState
import com.lordefen.common.bean.UserBorder
import com.lordefen.common.bean.UserElement
import com.lordefen.common.bean.UserFlagState
import com.lordefen.common.bean.UserFollowState
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.bean.UserLevel
import com.lordefen.common.bean.UserParentInfo
import com.lordefen.common.bean.UserVipInfo
import com.lordefen.common.bean.WalletBean
import com.lordefen.lib_base.net.ApiResponse
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path, which must
 * end in a slash for that to work. All responses except reportPrivateMsg and pureLogout are
 * wrapped in ApiResponse, decoded by whatever converter the Retrofit instance registers.
 */
interface UserService {

    /**
     * Takes no target id, unlike the mini, private and personal lookups below, which pass the
     * viewed user's id as targetUserId and share the UserParentInfo result type.
     */
    @GET("rest/user/home/menu")
    fun getMyUserInfo(): Flow<ApiResponse<UserParentInfo>>

    @GET("rest/user/home/mini")
    fun getMiniUserInfo(@Query("targetUserId") targetUserId: String): Flow<ApiResponse<UserParentInfo>>

    @GET("rest/user/home/private")
    fun getPrivateUserInfo(@Query("targetUserId") targetUserId: String): Flow<ApiResponse<UserParentInfo>>

    /**
     * The Kotlin parameter is named userId but is sent under the query key targetUserId, as in
     * getUserFlagState and getLevelUser.
     */
    @GET("rest/user/home/personal")
    fun getPersonalUserInfo(@Query("targetUserId") userId: String): Flow<ApiResponse<UserParentInfo>>

    @GET("rest/user/home/flagState")
    fun getUserFlagState(@Query("targetUserId") userId: String): Flow<ApiResponse<UserFlagState>>

    /**
     * A RequestBody is sent as built, so the caller picks its content type and encoding; the
     * converter does not touch it.
     */
    @POST("rest/user/blacklist/join")
    fun add2Black(@Body map: RequestBody): Flow<ApiResponse<UserBlackState>>

    // DELETE request carrying a body
    @HTTP(method = "DELETE", path = "rest/user/blacklist/cancel", hasBody = true)
    fun deleteBlack(@Body map: RequestBody): Flow<ApiResponse<UserBlackState>>

    /**
     * Each map entry is appended as its own query parameter, so the caller supplies every key the
     * paged endpoint expects.
     */
    @GET("rest/blog/notice/reply/page")
    fun getComments(@QueryMap params: Map<String, String>): Flow<ApiResponse<Page<MsgComment>>>

    @POST("rest/user/login/sendSms")
    fun sendSms(@Body map: RequestBody): Flow<ApiResponse<LoginResponse>>

    /**
     * The same path is declared three times: this Flow form, tokenLogin returning a Call that can
     * run synchronously, and autoLogin as a suspend function that must run in a coroutine.
     */
    @POST("rest/user/login")
    fun userLogin(@Body map: RequestBody): Flow<ApiResponse<LoginResponse>>

    @POST("rest/user/login")
    fun tokenLogin(@Body body: RequestBody): Call<ApiResponse<LoginResponse>>

    @POST("rest/user/login")
    suspend fun autoLogin(@Body map: RequestBody): ApiResponse<LoginResponse>

    @POST("rest/anchor/hiForNewUserTask")
    fun hiForNewUserTask(@Body map: RequestBody): Flow<ApiResponse<Any>>

    @GET("rest/user/levelUser")
    fun getLevelUser(@Query("targetUserId") userId: String): Flow<ApiResponse<UserLevel>>

    @GET("rest/userVip/info")
    suspend fun getVipInfo(): ApiResponse<UserVipInfo>

    @PUT("rest/user/infoEdit")
    fun updateUserInfo(@Body map: RequestBody): Flow<ApiResponse<UserInfo>>

    @PUT("rest/user/afterLogin/infoEdit")
    fun editUser(@Body body: RequestBody): Flow<ApiResponse<RegisterEdit>>

    @GET("rest/user/area/functionLimit")
    fun queryIDLimit(): Flow<ApiResponse<Map<String, Int>>>

    /**
     * A plain Map body is serialized by the registered converter, unlike the RequestBody methods,
     * whose bytes pass through unchanged.
     */
    @POST("rest/user/idLogin/set")
    fun setPwd(@Body map: Map<String, String>): Flow<ApiResponse<Any>>

    @POST("rest/user/idLogin/setVerify")
    fun setVerify(@Body map: Map<String, String>): Flow<ApiResponse<Any>>

    @POST("rest/blog/mute")
    fun mute(@Body map: RequestBody): Flow<ApiResponse<Any>>

    @POST("rest/blog/delMute")
    fun cancelMute(@Body map: RequestBody): Flow<ApiResponse<Any>>

    /**
     * The Int values are turned into strings when appended to the URL.
     */
    @GET("rest/user/blacklist/pageList")
    fun getBlackList(@QueryMap map: Map<String, Int>): Flow<ApiResponse<Page<BlackInfo>>>

    /**
     * Same path as pureLogout, which returns a raw Call<Any> without the ApiResponse wrapper.
     */
    @POST("rest/user/logout")
    suspend fun logout(@Body map: RequestBody): ApiResponse<Any>

    @GET("rest/blog/checkMute")
    fun checkMute(): Flow<ApiResponse<Any>>

    @GET("rest/agent/list")
    fun agentList(): Flow<ApiResponse<List<AgentBean>>>

    @GET("rest/element/findLevelElementList")
    fun userLevelElement(@Query("type1") type: Int): Flow<ApiResponse<List<UserBorder>>>

    @POST("rest/element/updateUserElement")
    suspend fun updateFrame(@Body body: Map<String, String>): ApiResponse<UserElement>

    @POST("rest/element/cancelUserElement")
    suspend fun delFrame(@Body body: Map<String, String>): ApiResponse<UserElement>

    @POST("rest/user/accountBan")
    fun banAccount(@Body map: RequestBody?): Flow<ApiResponse<Any>>

    @POST("rest/user/uploadLog")
    fun uploadLogUrl(@Body map: RequestBody): Call<ApiResponse<Any>>

    /**
     * Follow and unFollow both return UserFollowState, so callers can read the new state from
     * either response.
     */
    @POST("rest/user/follow/join")
    fun follow(@Body map: RequestBody): Flow<ApiResponse<UserFollowState>>

    // DELETE request carrying a body
    @HTTP(method = "DELETE", path = "rest/user/follow/cancel", hasBody = true)
    fun unFollow(@Body map: RequestBody): Flow<ApiResponse<UserFollowState>>

    @GET("rest/user/follow/pageList")
    fun getPageListByType(@QueryMap params: Map<String, Int>): Flow<ApiResponse<Page<FollowInfo>>>

    @GET("rest/anchor/infoAndTask")
    fun getStarTaskInfo(): Flow<ApiResponse<InfoAndTaskBean>>

    @POST("rest/user/login/cancelAccountLogout")
    fun cancelAccountLogout(@Body map: Map<String, String>): Flow<ApiResponse<Any>>

    /**
     * Although this is a POST, QueryMap puts the map's entries in the URL query string and no body
     * is sent.
     */
    @POST("rest/userVip/subscribe")
    fun subscribeVIP(@QueryMap map: Map<String, Int>): Flow<ApiResponse<Any>>

    @POST("rest/userVip/automaticRenewal")
    fun automaticRenewal(): Flow<ApiResponse<Any>>

    @GET("rest/blog/notice/like/page")
    fun getPraises(@QueryMap params: Map<String, String>): Flow<ApiResponse<Page<MsgParise>>>

    @POST("rest/props/ban")
    fun banProps(@Body map: Map<String, String>): Flow<ApiResponse<Any>>

    @POST("rest/props/delBan")
    fun unBanProps(@Body map: Map<String, String>): Flow<ApiResponse<Any>>

    @GET("rest/fans/getFansSeal")
    fun getFansSeal(@QueryMap params: Map<String, String>): Flow<ApiResponse<FansSealBean>>

    @POST("rest/fans/saveFansSeal")
    fun saveFansSeal(@Body map: RequestBody): Flow<ApiResponse<Any>>

    @POST("rest/fans/updateFansSeal")
    fun updateFansSeal(@Body map: RequestBody): Flow<ApiResponse<Any>>

    @GET("rest/fans/getFansList")
    fun getFansList(@QueryMap params: Map<String, String>): Flow<ApiResponse<Page<FansItemBean>>>

    /**
     * Retrofit URL-encodes the id and substitutes it for the placeholder in the path.
     */
    @POST("rest/fans/wearFansSeal/{userFansSealId}")
    fun wearBadge(@Path("userFansSealId") userFansSealId: String): Flow<ApiResponse<Any>>

    /**
     * Takes no id, unlike wearBadge, so the request names no specific seal.
     */
    @POST("rest/fans/unWearFansSeal")
    fun unWearBadge(): Flow<ApiResponse<Any>>

    @GET("rest/fans/getUserFansSeals")
    fun getMyBadgeList(@QueryMap params: Map<String, Int>): Flow<ApiResponse<Page<BadgeBean>>>

    @GET("rest/giftWall/list")
    fun getGiftWall(@Query("targetUserId") targetUserId: String): Flow<ApiResponse<List<GiftWall>>>

    @GET("rest/user/accountLogin")
    fun loginAccountInfo(): Flow<ApiResponse<AccountLoginInfo>>

    @POST("rest/user/addChatRisk")
    fun add2Risk(): Flow<ApiResponse<Any>>

    /**
     * Same endpoint as randomJoinRoomCall. This one sends no body, while the Call variant posts an
     * Int map.
     */
    @POST("rest/channel/autoJoin")
    fun randomJoinRoom(): Flow<ApiResponse<RandomJoinRoom>>

    @POST("rest/channel/autoJoin")
    fun randomJoinRoomCall(@Body map: Map<String, Int>): Call<ApiResponse<RandomJoinRoom>>

    @GET("rest/user/privateChat/word")
    fun getQuickWord(): Flow<ApiResponse<List<QuickWordBean>>>

    /**
     * Returns a bare Call<Any> rather than a Flow or ApiResponse, so nothing happens until the
     * caller executes or enqueues it, and the body is not read through the ApiResponse envelope.
     */
    @POST("rest/user/privateChat/msgReport")
    fun reportPrivateMsg(@Body map: Map<String, String>): Call<Any>

    @POST("rest/user/privateChat/fakeMsg/send")
    fun notifySendFakeMsg(): Flow<ApiResponse<Any>>

    @GET("rest/user/accountBan/param")
    fun getBanOptions(): Flow<ApiResponse<BanMenuBean>>

    @GET("rest/user/tag/configList")
    fun getUserTagList(): Flow<ApiResponse<List<TagConfig>>>

    @POST("rest/user/logout")
    fun pureLogout(@Body map: RequestBody): Call<Any>

    /**
     * Like getVipInfo, autoLogin, logout and cancelAccount, this suspends until the response
     * arrives and returns the envelope directly, so network failures reach the calling coroutine
     * as exceptions rather than as Flow errors.
     */
    @GET("rest/user/myWallet")
    suspend fun getUserWallet(): ApiResponse<WalletBean>

    /**
     * Sends no body or parameters, so the request carries nothing beyond what the client adds to
     * every call.
     */
    @POST("rest/user/accountCancel")
    suspend fun cancelAccount(): ApiResponse<Any>
}
