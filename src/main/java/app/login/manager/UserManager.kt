package app.login.manager

import app.push.link.Gender
import app.push.link.LoginMethod
import app.rennevia.PreferenceDef
import com.lordefen.common.bean.LoginResponse
import com.lordefen.common.bean.UserInfo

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

    companion object {
        @JvmStatic
        val instance: UserManager by lazy { UserManager() }
    }
}
