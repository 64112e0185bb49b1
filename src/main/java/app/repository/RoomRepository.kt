/*
 * Builds request bodies for chat-room actions and hands them to a lazily created RoomService,
 * returning its Flow of ApiResponse unchanged so callers collect the result. Music records are
 * instead read from or written to the local database through DatabaseProxy. One shared instance is
 * reached through the companion, and no request state is kept between calls apart from the service
 * object.
 */
package app.repository

import app.api.RoomService
import app.database.music.Music
import app.database.proxy.DatabaseProxy
import app.lifecycle.ext.RequestBodies
import com.lordefen.common.bean.CheckGiftBean
import com.lordefen.common.bean.GiftListItemBean
import com.lordefen.common.bean.JoinRoomBean
import com.lordefen.common.bean.MusicBean
import com.lordefen.common.bean.WalletBean
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.base.BaseRepository
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.ApiResponse
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.Flow

/**
 * 房间相关数据
 */
class RoomRepository private constructor() : BaseRepository() {
    companion object {
        /**
         * The private constructor plus this lazy holder means all callers share one repository;
         * Kotlin's default lazy is synchronized, so concurrent first access still builds it only
         * once.
         */
        val INSTANCE by lazy { RoomRepository() }
    }

    /**
     * Created on first use and then reused by every network method below.
     */
    val roomService by lazy {
        NetWorkClient.getInstance()
            .create(RoomService::class.java)
    }

    /**
     *   房间操作
     *   operateType 操作内容
     *   param 参数，为空时不传
     *   targetUserId 目标用户，为空白时不传
     */
    fun channelOperate(
        channelId: String,
        instanceId: String,
        operateType: String,
        param: Map<String, Any>?,
        targetUserId: String = ""
    ): Flow<ApiResponse<Any>> {
        val map = mutableMapOf<String, Any>()
        map["operateType"] = operateType
        // Optional fields are left out of the body rather than sent empty: with param = null or
        // emptyMap() and targetUserId = "  ", the body holds only operateType.
        param?.let {
            if (it.isNotEmpty()) {
                map["param"] = it
            }
        }
        if (targetUserId.isNotBlank()) {
            map["targetUserId"] = targetUserId
        }
        return roomService.operateRoom(channelId, instanceId, RequestBodies.create(map))
    }

    /**
     * 收藏房间
     * @param channelId 频道ID
     * @param isCollection 是否收藏
     */
    fun collectionRoom(channelId: String, isCollection: Boolean): Flow<ApiResponse<Any>> {
        val map = mapOf("channelId" to channelId)
        // The same one-key body goes to either endpoint; only the flag picks follow versus
        // unfollow.
        return if (isCollection) roomService.followChannel(map) else roomService.unfollowChannel(map)
    }

    /**
     * 礼物列表
     */
    fun getGiftList(cacheMode: String): Flow<ApiResponse<MutableList<GiftListItemBean>>> {
        return roomService.getGiftList(cacheMode)
    }

    /**
     * 本地音乐
     */
    fun getLocalMusics(): List<Music> = DatabaseProxy.getMusicDao().getMusicList()

    /**
     * 热门音乐
     * @param page 第几页
     * @param content 音乐名
     */
    fun getPopularMusic(page: Int, content: String): Flow<ApiResponse<Page<MusicBean>>> {

        return roomService.getPopularMusic(page, content)
    }

    /**
     * 加入房间
     * @param channelId 频道id
     * @param instanceId 实例id
     * @param password 密码
     * @param operateType 类型
     */
    fun joinRoom(
        channelId: String,
        instanceId: String,
        operateType: String,
        password: String
    ): Flow<ApiResponse<JoinRoomBean>> {
        val param = mapOf("password" to password)
        // The password is always nested under param, even when empty, unlike channelOperate, which
        // drops an empty param.
        val body = mapOf("operateType" to operateType, "param" to param)
        return roomService.joinRoom(channelId, instanceId, RequestBodies.create(body))
    }

    /**
     * 举报接口
     * @param reportType 举报类型
     * @param targetUserId 被举报的用户ID
     * @param remark 举报原因
     */
    fun report(reportType: String, targetUserId: String, remark: String): Flow<ApiResponse<Any>> {
        // reportType is sent under the key action, not under its own name.
        val map = mapOf(
            "remark" to remark,
            "targetUserId" to targetUserId,
            "action" to reportType
        )
        return roomService.postUserAction(map)
    }


    /**
     * 保存或更新音乐
     */
    fun saveOrUpDateMusic(music: MusicBean, filePath: String) {
        // Both the lookup and the write run synchronously on the caller's thread, and the key and
        // stored values are the toString() forms of the bean's fields.
        val dao = DatabaseProxy.getMusicDao()
        // If a row with this fileId already exists, only its local path and status are updated;
        // name and creator keep their first-inserted values.
        if (dao.findMusicById(music.fileId.toString()) == null) {
            DatabaseProxy.insertMusic(
                music.fileId.toString(),
                music.status, music.path.toString(), filePath, music.musicName
                    .toString(), music.creator.toString()
            )
        } else {
            DatabaseProxy.getMusicDao().updateMusicStatus(music.fileId.toString(), filePath, music.status)
        }

    }

    /**
     * 发送礼物
     * @param channelId 频道Id
     * @param instanceId 实例Id
     * @param checkGiftBean 商品
     * @param targetIds 目标id
     * @param num 数量
     */
    fun sendGift(
        channelId: String,
        instanceId: String,
        checkGiftBean: CheckGiftBean,
        targetIds: List<String>,
        num: Int
    ): Flow<ApiResponse<WalletBean>> {
        val map = mutableMapOf<String, Any?>()
        map["targetIds"] = targetIds
        // giftType picks both the endpoint and the id key: 0 and 3 share the normal route, 1 sends
        // boxId without giftCount so num is ignored, and 2 draws from the backpack; for example,
        // type 1 with id 7 gives a body of targetIds plus boxId=7.
        return when (checkGiftBean.giftType) {
            0, 3 -> {
                map["giftId"] = checkGiftBean.id
                map["giftCount"] = num
                roomService.sendNormalGift(channelId, instanceId, RequestBodies.create(map))
            }

            1 -> {//盲盒
                map["boxId"] = checkGiftBean.id
                roomService.sendBoxGift(channelId, instanceId, RequestBodies.create(map))
            }

            2 -> {//背包送礼
                map["giftId"] = checkGiftBean.id
                map["giftCount"] = num
                roomService.giveGiftFromBackpack(channelId, instanceId, RequestBodies.create(map))
            }

            else -> {
                // Thrown while the Flow is being chosen, so the caller sees it at the call itself,
                // not when collecting.
                throw ApiException("送礼类型出错")
            }
        }
    }

}
