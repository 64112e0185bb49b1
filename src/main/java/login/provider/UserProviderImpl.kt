/*
 * Exposes the login module's user and session data to other components through the IUserProvider
 * interface, and is registered for ARouter lookup under /Login/UserProvider. The class holds no
 * state of its own. Every method other than init forwards to the UserManager singleton, or to the
 * ChatManager singleton for global channel and online queries, so reads reflect whatever those
 * managers hold at call time. Getters over optional user or login data turn a missing value into a
 * fixed default such as 0, -1 or an empty string, so these callers never receive null.
 */
package login.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.common.bean.AreaInfo
import com.lordefen.common.bean.ExitChannelInfo
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.provider.IUserProvider
import com.lordefen.lib_base.base.IBaseView
import com.lordefen.lib_base.net.ApiException
import app.login.manager.ChatManager
import app.login.manager.UserManager

/**
 * 用于跨组件之间直接调用用户模块的相关数据接口
 */
@Route(path = "/Login/UserProvider")
class UserProviderImpl : IUserProvider {

    /**
     * Left empty because the provider keeps no fields, so there is nothing to prepare.
     */
    override fun init(context: Context?) {

    }

    /**
     * 自动登录[callback] true 已登陆 false 已登出
     */
    override suspend fun autoLogin(userId: String, uToken: String, callback: (Boolean) -> Unit) {
        // The login outcome reaches the caller only through callback; this suspend function itself
        // returns nothing.
        UserManager.instance.autoLogin(userId, uToken, callback)
    }

    /**
     * 判断是否具备封禁权限
     * @return [Boolean]
     */
    override fun canBanUser(): Boolean {
        return UserManager.instance.canBanUser()
    }

    /**
     * 注销账号
     * @param v 页面
     */
    override suspend fun cancelAccount(v: IBaseView) {
        return UserManager.instance.cancelAccount(v)
    }

    /**
     * 根据条件判断是否要加入神聊IM公频
     */
    override fun checkJoinGlobalChannel() {
        // Fetches the channel id through this class's own getter, so the id comes from UserManager
        // at the moment of the call. Whether to join is decided inside ChatManager.
        ChatManager.getInstance().joinGlobalChannelWithRetry(getSWGlobalChannelId())
    }

    /**
     * 获取区状态，无用户或无值时为0
     */
    override fun getAreaStatus(): Int {
        // Because the default is 0, a missing user cannot be told apart from a real area status of
        // 0.
        return UserManager.instance.getUserInfoData()?.areaStatus ?: 0
    }

    /**
     * 获取账号被封原因
     */
    override fun getCertContent(): String {
        return UserManager.instance.getUserInfoData()?.certContent ?: ""
    }

    /**
     * 获取账号被封类型，无用户时为-1
     */
    override fun getCertType(): Int {
        // The -1 default separates "no user" from any real ban type.
        return UserManager.instance.getUserInfoData()?.certType ?: -1
    }

    /**
     * 获取退出频道信息
     */
    override fun getExitChannelInfo(): ExitChannelInfo? {
        return UserManager.instance.exitChannelInfo()
    }

    override fun getIMUserSign(): String {
        return UserManager.instance.imUserSign()
    }

    /**
     * 获取用户隐身状态标记
     * @return [Int]
     */
    override fun getInvisibleFlag(): Int {
        return UserManager.instance.invisibleFlag()
    }

    /**
     * 语音匹配推荐是否开启（值为1）
     */
    override fun getIsLorsaFenRecom(): Boolean {
        // False both when there is no login response and when the flag is anything but 1. Callers
        // who must tell "unknown" from "off" should use getLorsaFenRecom instead.
        return UserManager.instance.loginResponse?.isLorsaFenRecom  == 1;
    }

    override fun getLevelLightStatus(): String {
        // Turns a null from UserManager into an empty string.
        return UserManager.instance.levelLightStatus() ?: ""
    }

    /**
     * 获取登录引导用户类型，无值时为-1
     */
    override fun getLoginGuideUserType(): Int {
        // Turns a null from UserManager into -1.
        return UserManager.instance.loginGuideUserType() ?: -1
    }

    // 获取神聊用户昵称
    override fun getLoginNickName(): String {
       return UserManager.instance.loginNickName()
    }

    override fun getLoginUser(): UserInfo?{
        // Returns the same user object that the other user getters read, and null when UserManager
        // holds none.
        return UserManager.instance.getUserInfoData()
    }

    override fun getLoginUserLevel(): Int {
        return UserManager.instance.loginUserLevel()
    }

    /**
     *  获取用户账号
     */
    override fun getLoginUserId(): String {
        return UserManager.instance.loginUserId()
    }

    /**
     * 获取用户token
     */
    override fun getLoginUserToken(): String {
        return UserManager.instance.loginUserToken()
    }

    override fun getMyRoomId(): String {
        return UserManager.instance.myRoomId()
    }

    /**
     * 获取贵族身份
     */
    override fun getNobleId(): Int {
        return UserManager.instance.nobleId()
    }

    /**
     * 获取神聊公频id
     */
    override fun getSWGlobalChannelId(): String {
        return UserManager.instance.swGlobalChannelId()
    }

    /**
     *获取神聊token
     */
    override fun getSWToken(): String {
        return UserManager.instance.swToken()
    }

    override fun getUploadLogId(): String? {
        return UserManager.instance.uploadLogId();
    }

    /**
     * 获取用户地区
     */
    override fun getUserRegion(): String {
        return UserManager.instance.userRegion();
    }

    /**
     * 获取是否需要被匹配，无值时为-1
     */
    override fun getLorsaFenRecom(): Int {
        // Unlike getIsLorsaFenRecom, this keeps a missing login response apart as -1. For example,
        // a stored 0 returns 0 here, while getIsLorsaFenRecom gives false both for that 0 and for
        // no response at all.
        return UserManager.instance.loginResponse?.isLorsaFenRecom ?: -1
    }

    /**
     * 是否是动态管理员
     */
    override fun isDynamicAdmin(): Boolean {
        // Only the value 1 counts as admin; a missing user or any other value gives false.
        return UserManager.instance.getUserInfoData()?.isBlogAdmin == 1
    }

    /**
     * 获取判断是否是第一次登陆
     */
    override fun isFirstLogin(): Boolean {
        return UserManager.instance.isFirstLogin()
    }

    /**
     *  判断是否新用户
     */
    override fun isNewUser(): Boolean {
        return UserManager.instance.isNewRegister()
    }

    /**
     *  false 非风险用户 true 风险用户
     */
    override fun isRiskUser(): Boolean {
        return UserManager.instance.isRiskUser()
    }

    /**
     * 登出
     */
    override fun logout(onCompletion: () -> Unit) {
        // Completion is reported only through onCompletion; nothing is returned to wait on.
        return UserManager.instance.logout(onCompletion)
    }

    override fun queryOnline(id: Set<String>, onResult: (Map<String, Boolean>?) -> Unit) {
        // Passes the id set and callback straight to ChatManager; the result map handed to
        // onResult may be null.
        ChatManager.getInstance().queryOnline(id, onResult)
    }

    /**
     * 更新myRoomId
     */
    override fun updateMyRoomId(roomId: String) {
        UserManager.instance.updateMyRoomId(roomId)
    }

    /**
     * 更新贵族信息
     * @param nobleId 贵族等级
     * @param invisibleFlag 隐身标记
     */
    override fun updateNobleInfo(nobleId: Int?, invisibleFlag: Int?) {
        // Either argument may be null and is forwarded as is.
        UserManager.instance.updateNobleInfo(nobleId, invisibleFlag)
    }

    /**
     * 更新风险用户状态字段，1为风险用户
     */
    override fun updateRiskStatus(isChatRiskUser: Int) {
        // Only 1 maps to true. For example, 0 and 2 both pass false, so every non-1 value marks
        // the user as not risky.
        UserManager.instance.updateRiskStatus(isChatRiskUser == 1);
    }

    override fun updateUserInfo(
        nickName: String,
        gender: Int,
        avatarUrl: String,
        birthday: String,
        area: AreaInfo?,
        signature: String,
        voiceSignature: String
    ) {
        // Forwards all seven profile fields in the same order; area is the only nullable one.
        return UserManager.instance.updateUserInfo(nickName, gender, avatarUrl, birthday, area, signature, voiceSignature)
    }

    /**
     * 进行更新用户等级
     */
    override fun updateUserLevel(userLevel: Int) {
        UserManager.instance.updateUserLevel(userLevel)
    }

    /**
     * 更新用户region信息
     */
    override fun updateUserRegion(userRegion: String) {
        UserManager.instance.updateUserRegion(userRegion)
    }

    override fun updateLorsaFenRecom(isLorsaFenRecom: Boolean) {
        // Stored as 1 or 0 so that getIsLorsaFenRecom reads it back. With no login response the
        // write is skipped silently and the getters keep returning false and -1.
        UserManager.instance.loginResponse?.isLorsaFenRecom = if (isLorsaFenRecom) 1 else 0;
    }

    /**
     *  上传日志文件URL
     *  @param urls 日志文件URL
     *  @param uploadLogId 日志id
     */
    override fun uploadLogUrl(urls: String, uploadLogId:String, onCompletion: (ApiException?) -> Unit) {
        // The outcome arrives as a nullable ApiException in onCompletion rather than as a return
        // value.
        UserManager.instance.uploadLogUrl(urls, uploadLogId, onCompletion)
    }
}
