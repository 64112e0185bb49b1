package app.login.manager

import app.api.UserService
import app.lifecycle.ext.toJsonBody
import app.log.SmileLog
import app.push.link.Gender
import app.push.link.LoginMethod
import app.rennevia.PreferenceDef
import app.router.RouterCenter
import app.router.RouterLogin
import app.repository.UserRepository
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.AreaInfo
import com.lordefen.common.bean.ExitChannelInfo
import com.lordefen.common.bean.LoginResponse
import com.lordefen.common.bean.UpUserDto
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.base.IBaseView
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.ApiResponse
import com.tencent.qcloud.tuikit.tuichat.app.IMManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The signed-in user: the answer of the last login, with its token and user id kept in PreferenceDef for the
 * next start and for the request interceptors.
 */
class UserManager private constructor() {

    /** The answer of the last login in this process. */
    var loginResponse: LoginResponse? = null
        private set

    /** The user's own room, once known (MyTabActivity hands it in). */
    private var myRoomId: String = ""

    /** The user's region, as the location found it. */
    private var userRegion: String = ""

    private var riskUser: Boolean = false

    /**
     * Keeps the answer of a login: the token and user id go to PreferenceDef, with what the RTM and IM logins
     * need (RTM token and global channel, IM user signature) and the invisible flag.
     */
    fun saveLoginInfo(res: LoginResponse) {
        loginResponse = res
        PreferenceDef.loginToken = res.token
        PreferenceDef.loginUserId = res.loginUserDto.userId
        PreferenceDef.swLoginToken = res.userAgoraDto.privateChannelToken.orEmpty()
        PreferenceDef.swGlobalChannelId = res.userAgoraDto.globalChannelId.orEmpty()
        PreferenceDef.imUserSign = res.userImDto.userSig.orEmpty()
        res.userImDto.invisibleFlag?.let { PreferenceDef.invisibleFlag = it }
        riskUser = res.loginUserDto.isChatRiskUser() == 1
    }

    /**
     * Signs in again with the user id and token kept from the last login (rest/user/login, AUTO_LOGIN), keeps the
     * answer, logs in to RTM and joins the global channel, and logs in to IM. [callback] gets true when signed in,
     * false when the server refused or could not be reached.
     */
    suspend fun autoLogin(userId: String, uToken: String, callback: (Boolean) -> Unit) {
        val res = runCatching {
            userService().autoLogin(UserRepository.buildLoginParams(LoginMethod.AUTO_LOGIN, userId, uToken))
        }.onFailure { SmileLog.error("UserManager autoLogin: $it") }.getOrNull()
        val data = res?.data
        if (res == null || !res.isSuccess || data == null) {
            callback(false)
            return
        }
        saveLoginInfo(data)
        val chat = ChatManager.getInstance()
        if (chat.loginSWFlow(swToken(), data.loginUserDto.userId).first()) {
            chat.joinGlobalChannelFlow(swGlobalChannelId()).first()
        }
        chat.loginImFlow(data.loginUserDto).first()
        callback(true)
    }

    fun loginUserId(): String = PreferenceDef.loginUserId

    fun loginUserToken(): String = PreferenceDef.loginToken

    fun imUserSign(): String = PreferenceDef.imUserSign

    fun swToken(): String = PreferenceDef.swLoginToken

    fun swGlobalChannelId(): String = PreferenceDef.swGlobalChannelId

    fun loginNickName(): String = getUserInfoData()?.nickname.orEmpty()

    fun loginUserLevel(): Int = getUserInfoData()?.level ?: 0

    fun nobleId(): Int = PreferenceDef.nobleId

    fun invisibleFlag(): Int = PreferenceDef.invisibleFlag

    /** The room the user left abnormally last time, from the last login. */
    fun exitChannelInfo(): ExitChannelInfo? = loginResponse?.exceptionExitChannel

    /** The log the server asked this device to upload, from the last login. */
    fun uploadLogId(): String? = loginResponse?.uploadLogId

    fun canBanUser(): Boolean = loginResponse?.canBanUser == true

    fun levelLightStatus(): String? = loginResponse?.levelLightStatus

    fun loginGuideUserType(): Int? = loginResponse?.loginGuideUserType

    fun isFirstLogin(): Boolean = loginResponse?.isFirstLogin == true

    fun isRiskUser(): Boolean = riskUser

    fun updateRiskStatus(isRiskUser: Boolean) {
        riskUser = isRiskUser
    }

    fun myRoomId(): String = myRoomId

    fun updateMyRoomId(roomId: String) {
        myRoomId = roomId
    }

    fun userRegion(): String = userRegion

    fun updateUserRegion(region: String) {
        userRegion = region
    }

    fun updateUserLevel(userLevel: Int) {
        getUserInfoData()?.level = userLevel
    }

    /** Keeps the noble rank and invisible flag given and publishes them in the IM status. */
    fun updateNobleInfo(nobleId: Int?, invisibleFlag: Int?) {
        nobleId?.let { PreferenceDef.nobleId = it }
        invisibleFlag?.let { PreferenceDef.invisibleFlag = it }
        IMManager.getInstance().setSelfNobleInfo(PreferenceDef.invisibleFlag, PreferenceDef.nobleId)
    }

    /** Keeps the edited profile on the signed-in user and announces it on "User_Info" (IM profile, floating room). */
    fun updateUserInfo(
        nickName: String,
        gender: Int,
        avatarUrl: String,
        birthday: String,
        area: AreaInfo?,
        signature: String,
        voiceSignature: String
    ) {
        val user = getUserInfoData() ?: return
        user.nickname = nickName
        user.gender = gender
        user.avatarUrl = avatarUrl
        user.birthday = birthday
        user.phoneCodeDto = area
        user.signature = signature
        user.voiceSignature = voiceSignature
        LiveEventBus.get("User_Info", UpUserDto::class.java)
            .post(UpUserDto(user.userId, nickName, avatarUrl, Gender.values().getOrNull(gender), signature))
    }

    /** Reports the uploaded logs' [urls] for the server's [uploadLogId] (rest/user/uploadLog). */
    fun uploadLogUrl(urls: String, uploadLogId: String, onCompletion: (ApiException?) -> Unit) {
        userService().uploadLogUrl(mapOf("urls" to urls, "uploadLogId" to uploadLogId).toJsonBody())
            .enqueue(object : Callback<ApiResponse<Any>> {
                override fun onResponse(call: Call<ApiResponse<Any>>, response: Response<ApiResponse<Any>>) {
                    val body = response.body()
                    onCompletion(
                        if (body?.isSuccess == true) null
                        else ApiException(body?.code ?: response.code(), body?.msg ?: response.message())
                    )
                }

                override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
                    onCompletion(ApiException.handleException(t))
                }
            })
    }

    /**
     * Cancels the account (rest/user/accountCancel) while [v] shows loading; once the server agreed, the user is
     * signed out here as on logout, else its message is shown.
     */
    suspend fun cancelAccount(v: IBaseView) {
        v.showLoading()
        val res = runCatching { userService().cancelAccount() }
            .onFailure { SmileLog.error("UserManager cancelAccount: $it") }.getOrNull()
        v.dismissLoading()
        if (res?.isSuccess == true) {
            signedOut()
        } else {
            ToastUtils.showShort(res?.msg.orEmpty())
        }
    }

    private fun userService(): UserService = NetWorkClient.getInstance().create(UserService::class.java)

    fun getUserInfoData(): UserInfo? = loginResponse?.loginUserDto

    /** A user who has not set up a profile yet: the server has no gender for them (SetUserInfo sets it). */
    fun isNewRegister(): Boolean = loginResponse?.loginUserDto?.gender == Gender.Unknown.ordinal

    /** Signed in as a guest. */
    fun isGuest(): Boolean = PreferenceDef.loginMethod == LoginMethod.Guest

    /**
     * Signs out: the server ends the session of the token (rest/user/logout; TokenInterceptor renews an expired
     * one first), RTM and IM are left, the token is forgotten whatever the server answers, [onCompletion] runs and
     * the login screen opens in place of every screen.
     */
    fun logout(onCompletion: () -> Unit = {}) {
        val userId = PreferenceDef.loginUserId
        MainScope().launch {
            runCatching {
                NetWorkClient.getInstance().create(UserService::class.java).logout(mapOf("userId" to userId).toJsonBody())
            }.onFailure { SmileLog.error("UserManager logout: $it") }
            signedOut(onCompletion)
        }
    }

    /** Leaves RTM and IM, forgets the login, runs [onCompletion] and opens the login screen in place of every screen. */
    private fun signedOut(onCompletion: () -> Unit = {}) {
        ChatManager.getInstance().logoutClient()
        loginResponse = null
        PreferenceDef.loginToken = ""
        onCompletion()
        ActivityUtils.finishAllActivities()
        RouterCenter.navigate(RouterLogin.LOGIN_LOGIN)
    }

    companion object {
        @JvmStatic
        val instance: UserManager by lazy { UserManager() }
    }
}
