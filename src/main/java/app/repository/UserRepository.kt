package app.repository

import app.api.OtherService
import app.api.UserService
import app.lifecycle.ext.toJsonBody
import app.push.link.Gender
import app.push.link.LoginMethod
import com.lordefen.common.bean.LoginResponse
import com.lordefen.common.bean.RegisterEdit
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.bean.UserBlackState
import com.lordefen.common.bean.UserFollowState
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.base.BaseRepository
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.net.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.RequestBody

class UserRepository : BaseRepository() {

    private val userService: UserService by lazy { NetWorkClient.getInstance().create(UserService::class.java) }

    private val otherService: OtherService by lazy { NetWorkClient.getInstance().create(OtherService::class.java) }

    /** Device, clock, face and country calls of the start. */
    fun api(): OtherService = otherService

    fun user(): UserService = userService

    /** The user calls, for view models that call UserService directly. */
    val userApi: UserService
        get() = userService

    /** Signs in with the app's server (rest/user/login); a refusal comes as it is, with the data it carries (a ban, a cancellation). */
    fun login(method: LoginMethod, identifier: String, credential: String, mobileCode: String = ""): Flow<ApiResponse<LoginResponse>> =
        userService.userLogin(buildLoginParams(method, identifier, credential, mobileCode))

    /** Sends the SMS code for a phone login; true once the server has sent it. */
    fun sendCode(mobileNumber: String, mobileCode: String, randStr: String, ticket: String): Flow<Boolean> =
        sendSms(mobileNumber, mobileCode, randStr, ticket).asSuccess().map { true }

    /** rest/user/login/sendSms: an SMS code to the number, after the captcha (randStr, ticket). */
    fun sendSms(mobileNumber: String, mobileCode: String, randStr: String, ticket: String): Flow<ApiResponse<LoginResponse>> =
        userService.sendSms(
            mapOf("identifier" to mobileNumber, "mobileCode" to mobileCode, "randStr" to randStr, "ticket" to ticket)
                .toJsonBody()
        )

    /** Proves the signed-in account before its ID-login password is set: the SMS code, or the sign-in token. */
    fun verify(identityType: String, verify: String, identifier: String): Flow<ApiResponse<Any>> =
        userService.setVerify(mapOf("identityType" to identityType, "credential" to verify, "identifier" to identifier))

    /** Sets the ID-login password of the signed-in account (entered twice). */
    fun setPassword(password: String, confirmPassword: String): Flow<ApiResponse<Any>> =
        userService.setPwd(mapOf("password" to password, "confirmPassword" to confirmPassword))

    /** The profile a new user sets up after the first login (rest/user/afterLogin/infoEdit). */
    fun updateUser(nickName: String, gender: Gender, avatarUrl: String?, birthday: String, area: String, inviteCode: String): Flow<ApiResponse<RegisterEdit>> =
        userService.editUser(
            mapOf(
                "nickname" to nickName,
                "gender" to gender.ordinal,
                "avatarUrl" to avatarUrl,
                "birthday" to birthday,
                "areaId" to area,
                "inviteCode" to inviteCode
            ).toJsonBody()
        )

    /** Withdraws the cancellation of an account that asked to be cancelled. */
    fun cancelAccountLogout(userId: String): Flow<ApiResponse<Any>> =
        userService.cancelAccountLogout(mapOf("userId" to userId))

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

    // Follow and blacklist calls of BaseOpViewModel (each sends the other user's id as targetUserId).
    fun addBlack(targetId: String): Flow<ApiResponse<UserBlackState>> =
        userService.add2Black(mapOf("targetUserId" to targetId).toJsonBody())

    fun deleteBlack(targetId: String): Flow<ApiResponse<UserBlackState>> =
        userService.deleteBlack(mapOf("targetUserId" to targetId).toJsonBody())

    fun observeFollowState(targetId: String): Flow<ApiResponse<UserFollowState>> =
        userService.follow(mapOf("targetUserId" to targetId).toJsonBody())

    fun observeUnfollowState(targetId: String): Flow<ApiResponse<UserFollowState>> =
        userService.unFollow(mapOf("targetUserId" to targetId).toJsonBody())
}
