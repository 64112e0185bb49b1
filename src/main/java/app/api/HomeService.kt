/*
 * Declares the Retrofit endpoints behind the home screen, search, weekly sign-in, fortune and room
 * listings, each resolved as a relative path against the Retrofit instance's base URL. Three
 * methods are suspend functions that return ApiResponse directly. The rest are plain functions
 * returning Flow of ApiResponse, so the Retrofit instance needs a call adapter that can produce
 * Flow. Paged lists come back wrapped in Page. Their parameters arrive through @QueryMap maps
 * whose keys the caller chooses, so this interface fixes no page size or keyword name except for
 * searchAll, which sends keyWord.
 */
package app.api

import com.lordefen.common.bean.FortuneData
import com.lordefen.common.bean.HomeAreaInfo
import com.lordefen.common.bean.HomeBanner
import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.common.bean.HomeRadio
import com.lordefen.common.bean.HomeTag
import com.lordefen.common.bean.MatchGameRoom
import com.lordefen.common.bean.OnlineFriendBean
import com.lordefen.common.bean.SearchResultBean
import com.lordefen.common.bean.SearchRoomInfo
import com.lordefen.common.bean.SearchUserInfo
import com.lordefen.common.bean.SignInBean
import com.lordefen.common.bean.SignInItemBean
import com.lordefen.common.bean.YuLeRoomBean
import com.lordefen.lib_base.net.ApiResponse
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HomeService {
    /**
     * 搜索所有信息
     */
    @GET("rest/search/searchResult")
    fun searchAll(@Query("keyWord") keyWord: String): Flow<ApiResponse<SearchResultBean>>


    /**
     * 获取电台房间列表
     */
    @GET("rest/home/radio/channelList")
    suspend fun getHomeRadioList(): ApiResponse<HomeRadio>


    /**
     * 获取我的关注房间列表
     */
    @GET("rest/user/followChannel/pageList")
    fun getMyFollowChannels(@QueryMap params: Map<String, String>): Flow<ApiResponse<Page<HomeChannelBean>>>

    /**
     * 开始游戏配对
     */
    @GET("rest/channel/gameChannel/match/{bannerId}")
    suspend fun matchGameRoom(@Path("bannerId") bannerId: Int): ApiResponse<MatchGameRoom>
    /**
     * 获取首页顶部轮播图
     */
    @GET("rest/home/topBanner")
    suspend fun getHomeBannerList(): ApiResponse<HomeBanner>


    /**
     * 领取每日签到礼物
     */
    @POST("rest/user/weekSign/reward/receive")
    fun receiveSignInGift(@Body map: Map<String, String>): Flow<ApiResponse<SignInItemBean>>
    /**
     * 获取签到礼物信息
     */
    @GET("rest/user/weekSign/detail")
    fun getSingInInfo(): Flow<ApiResponse<SignInBean>>


    /**
     * 获取最近访问房间列表
     */
    @GET("rest/user/visitChannel/list")
    fun getMyVisitChannels(): Flow<ApiResponse<List<HomeChannelBean>>>

    /**
     * 获取在线好友列表
     */
    @GET("rest/home/onlineFriendList")
    fun getOnlineFriends(@QueryMap params: Map<String, Int>): Flow<ApiResponse<OnlineFriendBean>>

    /**
     * 通过关键字搜索用户
     */
    @GET("rest/search/userList")
    fun searchUser(@QueryMap map: Map<String, String>): Flow<ApiResponse<Page<SearchUserInfo>>>

    /**
     * 通过关键字搜索房间
     */
    @GET("rest/search/channelList")
    fun searchRoom(@QueryMap map: Map<String, String>): Flow<ApiResponse<Page<SearchRoomInfo>>>

    /**
     * 获取玩乐区域
     */
    @GET("rest/home/area")
    fun getHomeArea(): Flow<ApiResponse<HomeAreaInfo>>

    /**
     * 获取玩乐区域 标签
     */
    @GET("rest/home/yule/tagList")
    fun getHomeTagList(): Flow<ApiResponse<HomeTag>>

    /**
     * 获取玩乐的房间列表
     */
    @GET("rest/home/yule/channelList/{areaTagRelateId}")
    fun getPartyList(@Path("areaTagRelateId") areaTagRelateId: Int): Flow<ApiResponse<YuLeRoomBean>>

    /**
     * 获取用户的运势值
     */
    @GET("rest/user/weekSign/fortune")
    fun fortuneInfo(): Flow<ApiResponse<FortuneData>>

    /**
     * 获取私密房间列表
     */
    @GET("rest/home/private/channel/pageList")
    fun getPrivatChannelList(@QueryMap map: Map<String, String>): Flow<ApiResponse<Page<HomeChannelBean>>>
}
