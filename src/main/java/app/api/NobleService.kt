package app.api

import com.lordefen.common.bean.NobleConfigListResultDto
import com.lordefen.common.bean.NoblePrivilegeListResultDto
import com.lordefen.common.bean.NoblePrivilegeSwitchResultDto
import com.lordefen.common.bean.NobleRenewReturnCalcResultDto
import com.lordefen.common.bean.NobleUserBo
import com.lordefen.lib_base.net.ApiResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Nobility (NobilityRepository). The tree names no noble endpoint: every path here is written for it. */
interface NobleService {

    @GET("rest/noble/configList") // path not from the tree
    suspend fun getNobleConfigList(): ApiResponse<NobleConfigListResultDto>

    @GET("rest/noble/privilegeList") // path not from the tree
    suspend fun getNoblePrivilegeList(@Query("nobleId") nobleId: Int): ApiResponse<NoblePrivilegeListResultDto>

    @GET("rest/noble/openInfo") // path not from the tree
    suspend fun getOpenInfo(): ApiResponse<NobleUserBo>

    /** time: months */
    @POST("rest/noble/open") // path not from the tree
    suspend fun openNoble(@Query("nobleId") nobleId: Int, @Query("time") time: Int): ApiResponse<NobleUserBo>

    @POST("rest/noble/renew") // path not from the tree
    suspend fun renewNoble(@Query("nobleId") nobleId: Int, @Query("time") time: Int): ApiResponse<NobleUserBo>

    @GET("rest/noble/renewReturnCalc") // path not from the tree
    suspend fun renewReturnCalc(@Query("nobleId") nobleId: Int): ApiResponse<List<NobleRenewReturnCalcResultDto>>

    @GET("rest/noble/privilegeSwitchList") // path not from the tree
    suspend fun getPrivilegeSwitchList(): ApiResponse<List<NoblePrivilegeSwitchResultDto>>

    @POST("rest/noble/privilegeSwitch") // path not from the tree
    suspend fun privilegeSwitch(@Query("privilegeId") privilegeId: Int, @Query("onOffState") onOffState: Int): ApiResponse<Any>
}
