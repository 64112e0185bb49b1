/*
 * Declares the server endpoints as a Retrofit interface for soul matching and its conditions,
 * device and location reports, shared resources, phone codes, expressions, update checks and
 * reverse geocoding. Most calls return a Flow wrapped in ApiResponse. The resource lists return an
 * RxJava Observable and the device token report returns a plain Call. Retrofit only builds Flow or
 * Observable results when the Retrofit instance has call adapters for them. The geocoder call is a
 * suspend function that returns its bean without the ApiResponse wrapper.
 */
package app.api

import com.lordefen.common.bean.RenneViaBean
import com.lordefen.common.bean.CountryInfoBean
import com.lordefen.common.bean.FileResBean
import com.lordefen.common.bean.GeocoderBean
import com.lordefen.common.bean.IpInfo
import com.lordefen.common.bean.SoulConditionsBean
import com.lordefen.common.bean.SoulMatchBean
import com.lordefen.common.bean.UpdateBean
import com.lordefen.common.bean.UrlResBean
import com.lordefen.common.bean.UserRecommendBean
import com.lordefen.lib_base.net.ApiResponse
import com.lordefen.lib_base.net.Page
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface OtherService {

    /**
     * The caller builds the RequestBody, including its media type; the interface passes it through
     * untouched.
     */
    @POST("rest/soul/reportLocation")
    fun reportLocation(@Body body: RequestBody): Flow<ApiResponse<Any>>

    @GET("rest/soul/conditions")
    fun soulConditions(): Flow<ApiResponse<SoulConditionsBean>>

    @GET("rest/soul/recommendUserList")
    fun recommendUserList(
        @Query("current") current: String,
        @Query("size") size: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Flow<ApiResponse<Page<UserRecommendBean>>>

    @POST("rest/soul/editConditions")
    fun editConditions(@Body body: RequestBody): Flow<ApiResponse<SoulConditionsBean>>

    /**
     * 上传device token
     */
    @POST("rest/device/noticeReport")
    fun reportDeviceToken(@Body body: RequestBody): Call<Any>

    /////////////////////////////////////////////////数据/////////////////////////////////////
    @GET("rest/common/source/url")
    fun getUrlSources(): Observable<ApiResponse<UrlResBean>>

    /**
     * Like getUrlSources, this Observable is cold: no request is made until something subscribes.
     */
    @GET("rest/common/source/file")
    fun getFileSources(): Observable<ApiResponse<FileResBean>>

    /**
     * 上报设备激活
     */
    @POST("rest/device/activeReport")
    fun deviceActivate(): Flow<ApiResponse<Any>>

    /**
     * The type string is sent as is and selects which phone code list the server returns.
     */
    @GET("rest/common/phoneCode")
    fun getPhoneCode(@Query("type") type: String): Flow<ApiResponse<List<CountryInfoBean>>>

    /**
     *匹配灵魂
     */
    @POST("rest/soul/soulMatch")
    fun soulMatch(@Body body: RequestBody): Flow<ApiResponse<SoulMatchBean>>

    /**
     * 表情
     */
    @Headers("Custom-Cache-Mode:READ_CACHE_NETWORK_PUT")
    @GET("rest/expression/list")
    fun getBigFaces(@Query("type") type: String): Flow<ApiResponse<List<RenneViaBean>>>

    /**
     * POST with no body, yet it answers with the same SoulConditionsBean that soulConditions
     * returns.
     */
    @POST("rest/soul/userHasTag")
    fun userHasTag(): Flow<ApiResponse<SoulConditionsBean>>

    @GET("rest/open/ip")
    fun syncServiceTime(): Flow<ApiResponse<IpInfo>>

    /**
     * 版本更新
     */
    @GET("rest/common/versionUpdate")
    fun checkUpdate(): Flow<ApiResponse<UpdateBean>>

    @Headers("SKIP_ACCELERATE:1")
    @GET
    suspend fun getFromGeocoderLocation(@Url url: String): GeocoderBean
}
