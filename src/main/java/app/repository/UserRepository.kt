package app.repository

import app.api.OtherService
import app.api.UserService
import app.lifecycle.ext.toJsonBody
import app.push.link.ConfigKey
import app.push.link.Gender
import app.push.link.LoginMethod
import com.lordefen.common.bean.LoginResponse
import com.lordefen.common.bean.RegisterEdit
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.bean.InfoAndTaskBean
import com.lordefen.common.bean.BadgeBean
import com.lordefen.common.bean.BlackInfo
import com.lordefen.common.bean.FansItemBean
import com.lordefen.common.bean.FansSealBean
import com.lordefen.common.bean.FollowInfo
import com.lordefen.common.bean.GiftWall
import com.lordefen.common.bean.HomeAreaInfo
import com.lordefen.common.bean.UserParentInfo
import com.lordefen.common.bean.UserVipInfo
import com.lordefen.common.bean.WalletBean
import com.lordefen.lib_base.net.Page
import app.api.HomeService
import kotlinx.coroutines.flow.flow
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

    private val homeService: HomeService by lazy { NetWorkClient.getInstance().create(HomeService::class.java) }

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
    fun updateTag(key: ConfigKey, param: Any): Flow<ApiResponse<UserInfo>> =
        userService.updateUserInfo(mapOf(key.key to param).toJsonBody())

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

    // The profile, follow, blacklist, VIP and moderation calls of the me screens (MineViewModel).
    fun getMyUserInfo(): Flow<ApiResponse<UserParentInfo>> = userService.getMyUserInfo()

    fun getPersonalUserInfo(targetId: String): Flow<ApiResponse<UserParentInfo>> = userService.getPersonalUserInfo(targetId)

    fun updateUserInfo(type: ConfigKey, param: Any): Flow<ApiResponse<UserInfo>> = updateTag(type, param)

    fun getGiftWall(targetId: String): Flow<ApiResponse<List<GiftWall>>> = userService.getGiftWall(targetId)

    fun getHomeArea(): Flow<ApiResponse<HomeAreaInfo>> = homeService.getHomeArea()

    /** type 0 friends, 1 following, 2 fans */
    fun getFollowList(current: Int, size: Int, type: Int): Flow<ApiResponse<Page<FollowInfo>>> =
        userService.getPageListByType(mapOf("current" to current, "size" to size, "type" to type))

    fun getBlackList(current: Int, size: Int): Flow<ApiResponse<Page<BlackInfo>>> =
        userService.getBlackList(mapOf("current" to current, "size" to size))

    fun getMyVipInfo(): Flow<ApiResponse<UserVipInfo>> = flow { emit(userService.getVipInfo()) }

    fun getWallet(): Flow<ApiResponse<WalletBean>> = flow { emit(userService.getUserWallet()) }

    fun subscribeVIP(isAuto: Int, validDay: Int): Flow<ApiResponse<Any>> =
        userService.subscribeVIP(mapOf("isAuto" to isAuto, "validDay" to validDay))

    fun automaticRenewal(): Flow<ApiResponse<Any>> = userService.automaticRenewal()

    /** GET rest/anchor/infoAndTask: the star anchor's level and today's tasks. */
    fun infoAndTask(): Flow<ApiResponse<InfoAndTaskBean>> = userService.getStarTaskInfo()

    fun mute(userId: String, day: Int): Flow<ApiResponse<Any>> =
        userService.mute(mapOf("targetUserId" to userId, "day" to day).toJsonBody())

    fun cancelMute(userId: String): Flow<ApiResponse<Any>> =
        userService.cancelMute(mapOf("targetUserId" to userId).toJsonBody())

    fun banProps(userId: String, day: Int): Flow<ApiResponse<Any>> =
        userService.banProps(mapOf("targetUserId" to userId, "day" to day.toString()))

    fun unBanProps(userId: String): Flow<ApiResponse<Any>> = userService.unBanProps(mapOf("targetUserId" to userId))

    fun banAccount(banType: Int, type: Int, dayType: Int, atUserId: String?, remark: String): Flow<ApiResponse<Any>> =
        userService.banAccount(
            mapOf("banType" to banType, "type" to type, "dayType" to dayType, "atUserId" to atUserId, "remark" to remark)
                .toJsonBody()
        )

    // The fan club and badge calls of BadgeViewModel (the user's own badge, its members, the badges the user holds).
    fun getFansSeal(userId: String): Flow<ApiResponse<FansSealBean>> = userService.getFansSeal(mapOf("userId" to userId))

    fun createFans(userId: String, name: String): Flow<ApiResponse<Any>> =
        userService.saveFansSeal(mapOf("userId" to userId, "name" to name).toJsonBody())

    fun updateFansSeal(userId: String, name: String, id: Int): Flow<ApiResponse<Any>> =
        userService.updateFansSeal(mapOf("userId" to userId, "name" to name, "id" to id).toJsonBody())

    fun getFansList(userId: String, current: String, size: String): Flow<ApiResponse<Page<FansItemBean>>> =
        userService.getFansList(mapOf("userId" to userId, "current" to current, "size" to size))

    fun getMyBadges(current: Int, isGetRank: Int): Flow<ApiResponse<Page<BadgeBean>>> =
        userService.getMyBadgeList(mapOf("current" to current, "isGetRank" to isGetRank))

    fun wearBadge(id: String): Flow<ApiResponse<Any>> = userService.wearBadge(id)

    fun unWearBadge(): Flow<ApiResponse<Any>> = userService.unWearBadge()
}
