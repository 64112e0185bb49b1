/*
 * Exposes home-screen and room network calls by forwarding to two service interfaces, HomeService
 * and RoomService, each built lazily from the shared NetWorkClient instance. Most methods turn
 * their arguments into a key/value map or a request body and return the service's Flow unchanged.
 * matchGameRoom and createGameRoom are suspend functions that return the ApiResponse itself. The
 * repository holds no state besides the two lazily built services.
 */
package app.repository

import app.api.HomeService
import app.api.RoomService
import app.lifecycle.ext.RequestBodies
import com.lordefen.common.bean.ChannelInfo
import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.common.bean.HomeTag
import com.lordefen.common.bean.MatchGameRoom
import com.lordefen.common.bean.OnlineFriendBean
import com.lordefen.common.bean.SearchResultBean
import com.lordefen.common.bean.SearchRoomInfo
import com.lordefen.common.bean.SearchUserInfo
import com.lordefen.common.bean.YuLeRoomBean
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.base.BaseRepository
import com.lordefen.lib_base.net.ApiResponse
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.Flow

class HomeRepository : BaseRepository() {
    /**
     * Created on first use and then reused for the lifetime of this repository, like lazyHomeService
     * below.
     */
    private val lazyRoomService: RoomService by lazy {
        NetWorkClient.getInstance().create(RoomService::class.java)
    }

    private val lazyHomeService: HomeService by lazy {
        NetWorkClient.getInstance().create(
            HomeService::class.java)
    }

    /**
     * Public, unlike getRoomService, so code outside this class can call HomeService methods
     * directly.
     */
    fun getHomeService(): HomeService {
        return lazyHomeService
    }

    private fun getRoomService(): RoomService {
        return lazyRoomService
    }

    /**
     * 搜索全部
     */
    fun searchAll(keyWord: String): Flow<ApiResponse<SearchResultBean>> {
        // The keyword is passed as a plain argument, with no paging values, unlike searchUser and
        // searchRoom.
        return getHomeService().searchAll(keyWord)
    }

    /**
     * 搜索用户
     */
    fun searchUser(keyWord: String, current: Int, size: Int): Flow<ApiResponse<Page<SearchUserInfo>>> {
        // Paging numbers are turned into strings so every value in the map is a String; for
        // example, keyWord "abc", current 1 and size 20 give {keyWord=abc, current=1, size=20},
        // all as text.
        val map = mapOf(
            "keyWord" to keyWord,
            "current" to current.toString(),
            "size" to size.toString()
        )
        return getHomeService().searchUser(map) }
    /**
     * 搜索房间
     */
    fun searchRoom(keyWord: String, current: Int, size: Int): Flow<ApiResponse<Page<SearchRoomInfo>>> {
        // Same map shape as searchUser, but it is sent to the room search endpoint and yields room
        // entries.
        val map = mapOf(
            "keyWord" to keyWord,
            "current" to current.toString(),
            "size" to size.toString()
        )
        return getHomeService().searchRoom(map) }

    /**
     * 我的关注房间
     */
    fun getMyFollowChannels(current: Int, size: Int): Flow<ApiResponse<Page<HomeChannelBean>>> {
        // Paging only, with no keyword; current and size are again sent as strings.
        val map = mapOf(
            "current" to current.toString(),
            "size" to size.toString()
        )
        return getHomeService().getMyFollowChannels(map)
    }

    /**
     * 找我的好友
     */
    fun getMyOnlineFriends(
        isOnlyNum: Boolean,
        current: Int = 0,
        size: Int = 10
    ): Flow<ApiResponse<OnlineFriendBean>> {
        var isOnly = 0
        if(isOnlyNum) isOnly = 0 else isOnly = 1

        // Unlike the paging maps above, these values stay Ints rather than strings; with the
        // defaults, current is 0 and size is 10.
        val map = mapOf(
            "isOnlyNum" to isOnly,
            "current" to current,
            "size" to size
        )
        return getHomeService().getOnlineFriends(map)
    }

    /**
     * 获取所有房间分组标签
     */
    fun getHomeTagList(): Flow<ApiResponse<HomeTag>> {
        return getHomeService().getHomeTagList()
    }

    /**
     * 我的房间
     */
    fun getMyRoom(): Flow<ApiResponse<ChannelInfo>> {
        // Served by RoomService, not HomeService, like the other room-creation and follow calls
        // below.
        return getRoomService().getMyChannel()
    }

    /**
     * 根据分组标签获取语聊房间
     */
    fun getPartyList(areaTagRelateId: Int): Flow<ApiResponse<YuLeRoomBean>> {
        // The tag relation id is passed straight through as a single argument, not wrapped in a
        // map.
        return getHomeService().getPartyList(areaTagRelateId)
    }

    /**
     * 获取匹配游戏房间
     * @param bannerId Int
     * @return ApiResponse<MatchGameRoom>
     */
    suspend fun matchGameRoom(bannerId: Int): ApiResponse<MatchGameRoom> {
        // Suspends and returns the response itself instead of a Flow, so it must be called from a
        // coroutine.
        return getHomeService().matchGameRoom(bannerId)
    }

    /**
     * 创建房间
     */
    fun createRoom(): Flow<ApiResponse<ChannelInfo>> {
        // Takes no template and uses the Flow-returning createChannelObservable, whereas
        // createGameRoom goes through the suspend createChannel.
        return getRoomService().createChannelObservable()
    }

    /**
     * 根据频道模板创建游戏房间
     */
    suspend fun createGameRoom(channelTemplateId: Int): ApiResponse<ChannelInfo> {
        val map = mapOf(
            "channelTemplateId" to channelTemplateId
        )
        // The Int template id is wrapped into a request body by RequestBodies.fromMap, rather than
        // sent as a raw map the way unAttentionRoom sends its map.
        return getRoomService().createChannel(RequestBodies.fromMap(map))
    }

    /**
     * 取消关注房间
     */
    fun unAttentionRoom(channelId: String): Flow<ApiResponse<Any>> {
        val map = mapOf(
            "channelId" to channelId
        )
        // The channel id map goes to the service as is, without being turned into a request body.
        return getRoomService().unfollowChannel(map)
    }

    /**
     * 获取我的最近浏览房间
     */
    fun getMyVisitChannels(): Flow<ApiResponse<List<HomeChannelBean>>> {
        return getHomeService().getMyVisitChannels()
    }

    /**
     * 获取密友房间
     */
    fun getPrivatChannelList(current: Int, size: Int): Flow<ApiResponse<Page<HomeChannelBean>>> {
        val map = mapOf(
            "current" to current.toString(),
            "size" to size.toString()
        )
        // Same string paging map as getMyFollowChannels, sent to the private-channel endpoint.
        return getHomeService().getPrivatChannelList(map)
    }
}
