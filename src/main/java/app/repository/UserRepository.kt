package app.repository

import app.api.OtherService
import app.api.UserService
import app.lifecycle.ext.toJsonBody
import app.push.link.LoginMethod
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.base.BaseRepository
import com.lordefen.lib_base.net.ApiResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

class UserRepository : BaseRepository() {

    private val userService: UserService by lazy { NetWorkClient.getInstance().create(UserService::class.java) }

    private val otherService: OtherService by lazy { NetWorkClient.getInstance().create(OtherService::class.java) }

    /** Device, clock, face and country calls of the start. */
    fun api(): OtherService = otherService

    fun user(): UserService = userService

    /** Saves one of the user's settings, e.g. (ConfigKey.TAG, tag ids); answers the updated user. */
    fun updateTag(key: String, param: Any): Flow<ApiResponse<UserInfo>> =
        userService.updateUserInfo(mapOf(key to param).toJsonBody())

    companion object {
        /** Body of rest/user/login: the sign-in method's name, who signs in and the proof. */
        fun buildLoginParams(method: LoginMethod, identifier: String, credential: String, mobileCode: String = ""): RequestBody =
            mapOf(
                "identityType" to method.name,
                "identifier" to identifier,
                "credential" to credential,
                "mobileCode" to mobileCode
            ).toJsonBody()
    }
}
