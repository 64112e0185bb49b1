package app.api

import com.lordefen.common.bean.DelayProductGoods
import com.lordefen.common.bean.MatchInfoBean
import com.lordefen.lib_base.net.ApiResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Voice match (VoiceRepository). Written from its callers: the tree holds no paths for these calls, so each path
 * here is named after its call under rest/voice/.
 */
interface VoiceService {

    /** Accepts or rejects a voice invite of sourceUserId; type says which. */
    @POST("rest/voice/invite/{type}")
    fun acceptOrRejectInvite(@Path("type") type: Int, @Body params: Map<String, String>): Flow<ApiResponse<Any>>

    @GET("rest/voice/match/info")
    fun getMatchInfo(): Flow<ApiResponse<MatchInfoBean>>

    @POST("rest/voice/match/start")
    fun goMatch(@Body body: RequestBody): Flow<ApiResponse<Any>>

    @POST("rest/voice/match/cancel")
    fun matchCancel(@Body body: RequestBody): Flow<ApiResponse<Any>>

    @GET("rest/voice/match/delayGoods")
    suspend fun getDelayGoods(): ApiResponse<DelayProductGoods>

    @POST("rest/voice/match/delay")
    fun matchDelay(@Body body: RequestBody): Flow<ApiResponse<Any>>

    @POST("rest/voice/match/openIdentity")
    fun matchOpenIdentity(@Body body: RequestBody): Flow<ApiResponse<Any>>

    @POST("rest/voice/recommend/{operateType}")
    fun updateUserRecommend(@Path("operateType") operateType: Int, @Body body: RequestBody): Flow<ApiResponse<Any>>
}
