/*
 * Forwards matching, recommendation, update-check, device-token and location calls to a single
 * lazily created OtherService. Methods convert their arguments into the shapes the service takes:
 * booleans become 1/0 flags, flags and coordinates go into request bodies built by
 * RequestBodies.fromMap, and paging numbers become strings. Every method except reportDeviceToken
 * returns a Flow. reportDeviceToken returns a Retrofit Call, which sends nothing until the caller
 * executes or enqueues it.
 */
package app.repository

import app.api.OtherService
import app.lifecycle.ext.RequestBodies
import com.lordefen.common.bean.SoulConditionsBean
import com.lordefen.common.bean.SoulMatchBean
import com.lordefen.common.bean.UpdateBean
import com.lordefen.common.bean.UserRecommendBean
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.base.BaseRepository
import com.lordefen.lib_base.net.ApiResponse
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.Flow
import retrofit2.Call

class OtherRepository : BaseRepository() {
    /**
     * Created on first use and shared by all methods through getOtherService.
     */
    private val service: OtherService by lazy { NetWorkClient.getInstance().create(
        OtherService::class.java) }


    fun getOtherService():OtherService{
        return service
    }

    fun soulConditions():Flow<ApiResponse<SoulConditionsBean>>{
        return getOtherService().soulConditions()
    }

    fun editConditions(hasOnlyOnline:Boolean, hasOnlyOppositeSex:Boolean, hasShowLocation:Boolean):Flow<ApiResponse<SoulConditionsBean>>{
        // Each flag starts at 0 and becomes 1 only when its boolean is true; for example, (true,
        // false, true) sends hasOnlyOnline 1, hasOnlyOppositeSex 0 and hasShowLocation 1.
        var onlineValue1 = 0
        var onlineValue2 = 0
        var onlineValue3 = 0
        if(hasOnlyOnline){
            onlineValue1 = 1
        }
        if(hasOnlyOppositeSex){
            onlineValue2 = 1
        }
        if(hasShowLocation){
            onlineValue3 = 1
        }
        val map = mapOf(
            "hasOnlyOnline" to onlineValue1,
            "hasOnlyOppositeSex" to onlineValue2,
            "hasShowLocation" to onlineValue3,
        )

        return getOtherService().editConditions(RequestBodies.fromMap(map))
    }

    /**
     * 灵魂匹配
     */
    fun soulMatch(latitude: Double? = 0.0, longitude: Double? = 0.0):Flow<ApiResponse<SoulMatchBean>>{
        // The defaults put 0.0 for both coordinates; because the parameters are nullable, a caller
        // can also pass null, and it goes into the map as is.
        val map = mapOf(
            "latitude" to latitude,
            "longitude" to longitude
        )
        return getOtherService().soulMatch(RequestBodies.fromMap(map))
    }

    /**
     * 推荐用户列表
     */
    fun recommendUserList(current:Int, size:Int, latitude: Double?, longitude: Double?):Flow<ApiResponse<Page<UserRecommendBean>>> {
        // Arguments go to the service one by one instead of as a map; current and size become
        // strings, while the nullable coordinates are passed unchanged.
        return getOtherService().recommendUserList(
            current.toString(),
            size.toString(),
            latitude,
            longitude
        )
    }

    /**
     * 检查更新
     */
    fun checkUpdate(): Flow<ApiResponse<UpdateBean>> {
        return getOtherService().checkUpdate()
    }

    /**
     * 上报设备token
     */
    fun reportDeviceToken(deviceToken :String): Call<Any> {
        // The map key is the plural deviceTokens, though a single token string is its value.
        val map = mapOf(
            "deviceTokens" to deviceToken
        )
        return getOtherService().reportDeviceToken(RequestBodies.fromMap(map))
    }

    /**
     * 判断是否存在标签
     */
    fun userHasTag():Flow<ApiResponse<SoulConditionsBean>> {
        return getOtherService().userHasTag()
    }

    /**
     * 上报位置信息
     */
    fun reportLocation(latitude: Double? = 0.0, longitude: Double? = 0.0):Flow<ApiResponse<Any>> {
        // Builds the same coordinate map as soulMatch, with the same 0.0 defaults, but the result
        // is typed as ApiResponse<Any>, so callers get no typed payload.
        val map = mapOf(
            "latitude" to latitude,
            "longitude" to longitude)
        return getOtherService().reportLocation(RequestBodies.fromMap(map))
    }
}
