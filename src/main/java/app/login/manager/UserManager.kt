package app.login.manager

import app.api.UserService
import app.lifecycle.ext.toJsonBody
import app.log.SmileLog
import app.push.link.Gender
import app.push.link.LoginMethod
import app.rennevia.PreferenceDef
import app.router.RouterCenter
import app.router.RouterLogin
import com.blankj.utilcode.util.ActivityUtils
import com.lordefen.common.bean.LoginResponse
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.net.NetWorkClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The signed-in user: the answer of the last login, with its token and user id kept in PreferenceDef for the
 * next start and for the request interceptors.
 */
class UserManager private constructor() {

    /** The answer of the last login in this process. */
    var loginResponse: LoginResponse? = null
        private set

    /** Keeps the answer of a login: the token and user id go to PreferenceDef. */
    fun saveLoginInfo(res: LoginResponse) {
        loginResponse = res
        PreferenceDef.loginToken = res.token
        PreferenceDef.loginUserId = res.loginUserDto.userId
    }

    fun getUserInfoData(): UserInfo? = loginResponse?.loginUserDto

    /** A user who has not set up a profile yet: the server has no gender for them (SetUserInfo sets it). */
    fun isNewRegister(): Boolean = loginResponse?.loginUserDto?.gender == Gender.Unknown.ordinal

    /** Signed in as a guest. */
    fun isGuest(): Boolean = PreferenceDef.loginMethod == LoginMethod.Guest

    /**
     * Signs out: the server ends the session of the token (rest/user/logout; TokenInterceptor renews an expired
     * one first), the token is forgotten whatever the server answers, [onCompletion] runs and the login screen
     * opens in place of every screen.
     */
    fun logout(onCompletion: () -> Unit = {}) {
        val userId = PreferenceDef.loginUserId
        MainScope().launch {
            runCatching {
                NetWorkClient.getInstance().create(UserService::class.java).logout(mapOf("userId" to userId).toJsonBody())
            }.onFailure { SmileLog.error("UserManager logout: $it") }
            loginResponse = null
            PreferenceDef.loginToken = ""
            onCompletion()
            ActivityUtils.finishAllActivities()
            RouterCenter.navigate(RouterLogin.LOGIN_LOGIN)
        }
    }

    companion object {
        @JvmStatic
        val instance: UserManager by lazy { UserManager() }
    }
}
