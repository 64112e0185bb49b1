/*
 * Serves the "mine" and profile screens with user profile, social list, moderation, VIP and
 * app-update data. Each method starts one repository flow and either returns it as LiveData
 * collected on AppDispatchers.io, or collects it in launch and writes the result to a private
 * MutableLiveData that the UI reads through a read-only LiveData getter. Four page counters hold
 * state across calls: each one moves forward after a page is delivered and goes back to 1 on
 * refresh. Mute and prop bans run in GlobalScope, so they are not tied to this view model's
 * lifetime.
 */
package com.lordefen.me.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.lordefen.lib_base.dispatch.AppDispatchers
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.bindLoading
import com.lordefen.lib_base.ext.onCatch
import app.lifecycle.ext.launch
import com.lordefen.common.annotation.EditType
import com.lordefen.common.bean.BanMenuBean
import com.lordefen.common.bean.BlackInfo
import com.lordefen.common.bean.FollowInfo
import com.lordefen.common.bean.GiftWall
import com.lordefen.common.bean.HomeAreaInfo
import com.lordefen.common.bean.PhotoWallBean
import com.lordefen.common.bean.TagConfig
import com.lordefen.common.bean.UpdateBean
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.bean.UserLevel
import com.lordefen.common.bean.UserParentInfo
import com.lordefen.common.bean.UserVipInfo
import com.lordefen.common.bean.WalletBean
import app.repository.OtherRepository
import app.repository.UserRepository
import com.lordefen.common.vm.BaseOpViewModel
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class MineViewModel : BaseOpViewModel() {

    /**
     * Both repositories are created lazily, on the first call that needs one.
     */
    private val userRepository: UserRepository by lazy { UserRepository() }
    private val apiRepository: OtherRepository by lazy { OtherRepository() }

    /**
     * Holds another user's profile and is filled only by getPersonalUserInfo, which never posts
     * null, so the type is non-null.
     */
    private val _userIndex = MutableLiveData<UserParentInfo>()
    //    用户主页
    val userIndexBean: LiveData<UserParentInfo>
        get() = _userIndex

    //    用户主页
    private val _user = MutableLiveData<UserParentInfo?>()
    /**
     * Nullable because getMyUserInfo posts null when the request fails, which lets observers tell
     * a failure apart from no data yet.
     */
    val userInfoBean: LiveData<UserParentInfo?>
        get() = _user

    //    礼物墙
    private val _giftWall = MutableLiveData<List<GiftWall>?>()
    val giftWall: LiveData<List<GiftWall>?>
        get() = _giftWall

    //    更新用户信息
    private val _updateUserInfo = MutableLiveData<UserInfo>()
    val updateUserInfo: LiveData<UserInfo>
        get() = _updateUserInfo

    //    图片墙
    private val _picWallInfo = MutableLiveData<List<PhotoWallBean>?>()
    val picWallInfo: LiveData<List<PhotoWallBean>?>
        get() = _picWallInfo

    //    标签墙
    private val _tagInfo = MutableLiveData<List<TagConfig>?>()
    val tagInfo: LiveData<List<TagConfig>?>
        get() = _tagInfo

    //    更新
    private val _appUpdateBean = MutableLiveData<UpdateBean>()
    val appUpdateBean: LiveData<UpdateBean>
        get() = _appUpdateBean

    //    黑名单列表
    private val _blackListInfo = MutableLiveData<Page<BlackInfo>?>()
    val blackListInfo: LiveData<Page<BlackInfo>?>
        get() = _blackListInfo

    /**
     * Typed Any because it holds whatever success value subscribeVIP's flow emits, unchanged.
     */
    private val _vipStatus = MutableLiveData<Any>()
    val vipStatus: LiveData<Any>
        get() = _vipStatus

    /**
     * Written only by getHomeArea, whose chain has no onCatch, so this is never reset to null.
     */
    private val _areaInfo = MutableLiveData<HomeAreaInfo>()
    val areaInfo: LiveData<HomeAreaInfo>
        get() = _areaInfo

    //    好友
    private val _friendList = MutableLiveData<Page<FollowInfo>?>()
    val friendList: LiveData<Page<FollowInfo>?>
        get() = _friendList
    //    粉丝
    private val _fansList = MutableLiveData<Page<FollowInfo>?>()
    val fansList: LiveData<Page<FollowInfo>?>
        get() = _fansList
    //    关注
    private val _followingList = MutableLiveData<Page<FollowInfo>?>()
    val followingList: LiveData<Page<FollowInfo>?>
        get() = _followingList

    //    黑名单分页
    private var blackPageIndex = 1
    //    好友列表分页
    private var friendPageIndex = 1
    //    关注列表分页
    private var followPageIndex = 1
    //    粉丝列表分页
    private var fansPageIndex = 1

    /**
     * Either half of the pair can be null when its request completes without emitting, because
     * getMyVipInfo fills it from firstOrNull.
     */
    private val _infoData = MutableLiveData<Pair<UserVipInfo?, WalletBean?>>()
    val infoData: LiveData<Pair<UserVipInfo?, WalletBean?>> = _infoData

    /**
     * 获取用户等级信息
     */
    fun getUserLevel(targetId: String): LiveData<UserLevel> {
        // Each call builds a new LiveData, and the request runs when it gains an observer, so
        // observing two returned objects makes two requests.
        return userRepository.user().getLevelUser(targetId).asResponse().asLiveData(AppDispatchers.io)
    }

    /**
     * 用户标签列表
     */
    fun getUserTagList(): LiveData<List<TagConfig>> {
        return userRepository.user().getUserTagList().asResponse().asLiveData(AppDispatchers.io)
    }

    /**
     * 用户禁言
     */
    fun mute(userId: String, day: Int) {
        // The empty collect is what runs the flow, and nothing is published, so callers get no
        // result or error back.
        GlobalScope.launch(AppDispatchers.io) {
            userRepository.mute(userId, day).asSuccess().collect { }
        }
    }

    fun subscribeVIP(isAuto: Int, validDay: Int) {
        launch {
            // bindLoading is passed this view model so the request can drive its loading state;
            // the success value goes straight to vipStatus.
            userRepository.subscribeVIP(isAuto, validDay).bindLoading(this@MineViewModel)
                .asSuccess()
                .collect { _vipStatus.value = it }
        }
    }

    /**
     * 解除禁用道具
     */
    fun unBanProps(userId: String): LiveData<Unit> {
        return userRepository.unBanProps(userId).asSuccess().asLiveData(AppDispatchers.io)
    }

    /**
     * 个人信息修改
     */
    fun updateUserInfo(type: EditType, param: Any) {
        launch {
            var flow = userRepository.updateUserInfo(type, param)
            // Only tag edits are bound to the loading indicator; other edit types run without it.
            if (type == EditType.TAG)
                flow = flow.bindLoading(this@MineViewModel)
            // The tag and photo walls publish only their own list; every other type the whole user.
            flow.asResponse()
                .collect {
                    when (type) {
                        // For example, a TAG edit that returns a user with three tagInfos posts
                        // those three to tagInfo, and updateUserInfo is left unchanged.
                        EditType.TAG -> _tagInfo.value = it.tagInfos
                        EditType.PICTURE_WALL -> _picWallInfo.value = it.pictureWalls
                        else -> _updateUserInfo.value = it
                    }
                }
        }
    }

    /**
     * VIP
     * 开启自动续费
     */
    fun automaticRenewal(): LiveData<Unit> {
        return userRepository.automaticRenewal().asSuccess().asLiveData(AppDispatchers.io)
    }

    /**
     * 封禁账号
     * @param type 类型
     * @param dayType 天数类型
     * @param remark 备注
     */
    fun banAccount(
        banType: Int,
        type: Int,
        dayType: Int,
        atUserId: String?,
        remark: String
    ): LiveData<Unit> {
        return userRepository.banAccount(banType, type, dayType, atUserId, remark).asSuccess()
            .asLiveData(AppDispatchers.io)
    }

    /**
     * 封禁道具
     * @param userId 封禁对象id
     * @param day 封禁时长（天）
     */
    fun banProps(userId: String, day: Int) {
        GlobalScope.launch(AppDispatchers.io) {
            userRepository.banProps(userId, day)
                .asSuccess()
                .collect { }
        }
    }

    /**
     * 解除禁言
     */
    fun cancelMute(userId: String): LiveData<Unit> {
        return userRepository.cancelMute(userId).asSuccess()
            .asLiveData(AppDispatchers.io)
    }

    /**
     * 检测更新
     */
    fun checkUpdate() {
        launch {
            apiRepository.checkUpdate()
                .asResponse()
                .onCatch { }
                .collect {
                    // The onCatch above is empty, so a failed check posts nothing and
                    // appUpdateBean keeps its last value.
                    _appUpdateBean.value = it
                }
        }
    }

    /**
     * 管理员封禁选项
     */
    fun getBanOptions(): LiveData<BanMenuBean> {
        return userRepository.user().getBanOptions().asResponse().asLiveData(AppDispatchers.io)
    }
    /**
     * 黑名单列表
     */
    fun getBlackList(isRefresh: Boolean = false) {
        // Example: the first call asks for page 1 and moves the index to 2 on success, so the next
        // call asks for page 2; a refresh starts again from 1.
        if (isRefresh)
            blackPageIndex = 1
        launch {
            userRepository.getBlackList(blackPageIndex, 20)
                .asResponse()
                .onCatch { _blackListInfo.value = null }
                .collect {
                    blackPageIndex++
                    _blackListInfo.value = it
                }
        }
    }
    /**
     * 粉丝列表
     */
    fun getFansItemList(isRefresh: Boolean = false) {
        if (isRefresh)
            fansPageIndex = 1
        launch {
            // The third argument of getFollowList is the only thing that sets this list apart: 2
            // here, 1 for following and 0 for friends, all with pages of 20.
            userRepository.getFollowList(fansPageIndex, 20, 2)
                .asResponse()
                .onCatch { _fansList.value = null }
                .collect {
                    fansPageIndex++
                    _fansList.value = it
                }
        }
    }
    /**
     * 关注列表
     */
    fun getFollowingList(isRefresh: Boolean = false) {
        if (isRefresh)
            followPageIndex = 1
        launch {
            userRepository.getFollowList(followPageIndex, 20, 1)
                .asResponse()
                .onCatch { _followingList.value = null }
                .collect {
                    followPageIndex++
                    _followingList.value = it
                }
        }
    }
    /**
     * 好友列表
     */
    fun getFriendList(isRefresh: Boolean = false) {
        if (isRefresh)
            friendPageIndex = 1
        launch {
            userRepository.getFollowList(friendPageIndex, 20, 0)
                .asResponse()
                .onCatch { _friendList.value = null }
                .collect {
                    // The friend index moves only when a page arrives, just like the black, fans
                    // and following counters.
                    friendPageIndex++
                    _friendList.value = it
                }
        }
    }

    /**
     * 获取礼物墙
     */
    fun getGiftWall(targetId: String) {
        launch {
            userRepository.getGiftWall(targetId)
                .asResponse()
                .onCatch { _giftWall.value = null }
                .collect { _giftWall.value = it }
        }
    }

    /**
     * 获取首页区域数据
     */
    fun getHomeArea() {
        launch {
            userRepository.getHomeArea()
                .asResponse()
                .collect { _areaInfo.value = it }
        }
    }

    /**
     * 获取自己用户信息
     */
    fun getMyUserInfo() {
        launch {
            userRepository.getMyUserInfo()
                .asResponse()
                .onEach { }
                .onCatch { _user.value = null }
                .collect {
                    _user.value = it
                }
        }
    }

    /**
     * 获取自己Vip信息
     */
    fun getMyVipInfo() {
        // The loading indicator is shown before the coroutine starts, and invokeOnCompletion hides
        // it on success, failure or cancellation.
        showLoading("")
        launch {
            // Under supervisorScope a failed child does not cancel its sibling, but its await
            // rethrows, so infoData is posted only when both requests finish without throwing.
            supervisorScope {
                // 会员信息与钱包信息并行请求
                val vipInfo = async { userRepository.getMyVipInfo().asResponse().firstOrNull() }
                val wallet = async { userRepository.getWallet().asResponse().firstOrNull() }
                // Both async blocks start before either await, so the two requests overlap, and
                // the pair is written once, after both finish.
                _infoData.value = Pair(vipInfo.await(), wallet.await())
            }
        }.invokeOnCompletion { dismissLoading() }
    }

    /**
     * 获取他人资料
     */
    fun getPersonalUserInfo(targetId: String) {
        // There is no onCatch here, so a failed lookup leaves userIndexBean at its previous value.
        launch {
            userRepository.getPersonalUserInfo(targetId)
                .asResponse()
                .collect { _userIndex.value = it }
        }
    }

}
