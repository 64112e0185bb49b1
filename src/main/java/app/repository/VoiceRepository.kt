/*
 * Wraps the voice-match endpoints of a lazily created VoiceService: each method turns its
 * arguments into a map, usually wrapped by RequestBodies, and returns the service's Flow
 * unchanged. Unlike RoomRepository it has a public constructor, so each instance creates its own
 * service objects on first use.
 */
package app.repository

import app.api.UserService
import app.api.VoiceService
import app.lifecycle.ext.RequestBodies
import com.lordefen.common.bean.LocationBean
import com.lordefen.common.bean.MatchInfoBean
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.base.BaseRepository
import com.lordefen.lib_base.net.ApiResponse
import kotlinx.coroutines.flow.Flow

/**
 * 语音厅相关数据
 */
class VoiceRepository : BaseRepository() {
    val voiceService by lazy {
        NetWorkClient.getInstance()
            .create(
                VoiceService::class.java
            )
    }
    val userService by lazy {
        NetWorkClient.getInstance()
            .create(
                UserService::class.java
            )
    }

    /**
     * 接受或者拒绝邀请
     * @param type 操作类型
     * @param userId 用户id
     */
    fun acceptOrRejectInvite(type: Int, userId: String): Flow<ApiResponse<Any>> {
        // Unlike most methods here, the map is passed directly rather than wrapped by
        // RequestBodies, and type travels as a separate argument selecting accept or reject.
        val params = mapOf("sourceUserId" to userId)
        return voiceService.acceptOrRejectInvite(type, params)
    }


    /**
     * 获取匹配信息
     */

    fun getMatchInfo(): Flow<ApiResponse<MatchInfoBean>> {
        return voiceService.getMatchInfo()
    }

    /**
     * 开始匹配
     * @param localBean 定位
     */

    fun goMatch(localBean: LocationBean?): Flow<ApiResponse<Any>> {
        // A null localBean still sends all four keys, each with a null value; how those nulls are
        // encoded is left to RequestBodies.
        val params = mapOf(
            "latitude" to localBean?.latitude,
            "longitude" to localBean?.longitude,
            "city" to localBean?.city,
            "country" to localBean?.country,
        )
        return voiceService.goMatch(RequestBodies.create(params))
    }

    /**
     * 取消匹配
     * @param privateChannelId 私密房间号
     */

    fun matchCancel(privateChannelId: String?): Flow<ApiResponse<Any>> {
        // A null channel id is sent as an empty string, so the key is always present.
        val params = mapOf("privateChannelId" to (privateChannelId ?: ""))
        return voiceService.matchCancel(RequestBodies.create(params))
    }

    /**
     * 续时
     * @param delayGoodsId 商品id
     * @param privateChannelId 私密房间号
     */

    fun matchDelay(delayGoodsId: String, privateChannelId: String): Flow<ApiResponse<Any>> {
        // Both values are non-null parameters, so neither key is ever dropped or defaulted.
        val params =
            mapOf("delayGoodsId" to delayGoodsId, "privateChannelId" to privateChannelId)
        return voiceService.matchDelay(RequestBodies.create(params))
    }

    /**
     * 公开身份
     * @param privateChannelId 私密房间号
     */

    fun matchOpenIdentity(privateChannelId: String?): Flow<ApiResponse<Any>> {
        val params = mapOf("privateChannelId" to (privateChannelId ?: ""))
        return voiceService.matchOpenIdentity(RequestBodies.create(params))
    }

    /**
     * 上报定位
     * @param operateType 操作类型
     * @param localBean 定位
     */

    fun updateUserRecommend(operateType: Int, localBean: LocationBean?): Flow<ApiResponse<Any>> {
        // Same four location keys as goMatch, with operateType passed outside the body.
        val params = mapOf(
            "latitude" to localBean?.latitude,
            "longitude" to localBean?.longitude,
            "city" to localBean?.city,
            "country" to localBean?.country,
        )
        return voiceService.updateUserRecommend(operateType, RequestBodies.create(params))
    }
}
