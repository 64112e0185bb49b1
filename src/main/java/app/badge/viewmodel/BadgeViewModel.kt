/*
 * Holds badge and fan-club screen state for observers: each public function starts a coroutine via
 * launch, collects a flow from UserRepository and writes the outcome into a private
 * MutableLiveData exposed read-only. Badge and fan lists page independently, each with its own
 * counter that starts at 1, resets on refresh and advances only after a page arrives. Wearing and
 * removing a badge also update the shared wearStatus, and creating a fan club or changing its seal
 * both report through changeFans.
 */
package app.badge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.storage.UIResult
import com.lordefen.common.bean.BadgeBean
import com.lordefen.common.bean.FansItemBean
import com.lordefen.common.bean.FansSealBean
import app.repository.UserRepository
import com.lordefen.lib_base.base.BaseViewModel
import app.lifecycle.ext.ErrorHandler
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.onCatch
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.Page

class BadgeViewModel : BaseViewModel() {
    private val userRepository by lazy { UserRepository() }
    private val _myBadgeList = MutableLiveData<Page<BadgeBean>?>() //我的徽章列表
    private val _myFansList = MutableLiveData<Page<FansItemBean>?>()//我的粉丝团列表
    private val _wearBadge = MutableLiveData<BadgeBean>()//佩戴成功
    private val _unWearBadge = MutableLiveData<BadgeBean>()//取消佩戴成功
    /**
     * Publicly mutable, unlike the other state; set to true by wearBadge and false by unWearBadge
     * when the repository flow emits.
     */
    var wearStatus = MutableLiveData<Boolean>()//佩戴状态
    private val _fansSealBean = MutableLiveData<UIResult<FansSealBean?>>() //粉丝团印章
    private val _changeFans = MutableLiveData<Any>()//改变粉丝团印章状态后变的值
    /**
     * Next badge page to request; after page 1 loads it holds 2, so the next non-refresh call
     * fetches page 2.
     */
    private var mBadgePageIndex = 1
    private var mFansPageIndex = 1
    /**
     * Sent with each fans-list request as the string "5".
     */
    private var mFansPageSize = 5

    val wearBadge: LiveData<BadgeBean>
        get() = _wearBadge

    val unWearBadge: LiveData<BadgeBean>
        get() = _unWearBadge


    /**
     * 脱戴徽章
     */
    fun unWearBadge(badge: BadgeBean) {
        launch {
            userRepository.unWearBadge().asSuccess().collect {
                // The badge passed in, not the response, is published, so observers know which
                // badge changed.
                _unWearBadge.value = badge
                wearStatus.value = false
            }
        }
    }

    /**
     * 修改粉丝团印章
     */
    fun updateFansSeal(userId: String, str: String, id: Int) {
        launch {
            userRepository.updateFansSeal(userId, str, id).asSuccess().collect {
                _changeFans.value = it
            }
        }
    }

    /**
     * 佩戴
     */
    fun wearBadge(badge: BadgeBean) {
        launch {
            userRepository.wearBadge(badge.id.toString()).asSuccess().collect {
                _wearBadge.value = badge
                wearStatus.value = true
            }
        }
    }


    /**
     * 创建粉丝团
     */
    fun createFans(userId: String, str: String) {
        launch {
            userRepository.createFans(userId, str).asSuccess().collect {
                _changeFans.value = it
            }
        }
    }

    val changeFans: LiveData<Any>
        get() = _changeFans

    /**
     * 我的粉丝团列表
     */
    fun getFansList(userId: String, isRefresh: Boolean = false) {
        if(isRefresh){
            mFansPageIndex = 1
        }
        launch {
            userRepository.getFansList(
                userId, mFansPageIndex.toString(),
                mFansPageSize.toString()
            ).asResponse().onCatch {
                ErrorHandler.handle(it)
                // A null page signals failure; the page counter is not advanced, so a retry
                // requests the same page again.
                _myFansList.value = null
            }.collect {
                _myFansList.value = it
                mFansPageIndex++
            }
        }
    }

    /**
     * 根据用户ID获取印章
     */
    fun getFansSeal(userId: String) {
        launch {
            userRepository.getFansSeal(userId).onCatch {
                ErrorHandler.handle(it)
                _fansSealBean.value = UIResult.Error(it)
            }.collect {

                // Both 0 and 2000002 are treated as success, so the Success may carry null data;
                // any other code becomes an ApiException, with an empty message when msg is null.
                if (it.code == 0 || it.code == 2000002) {
                    _fansSealBean.value = UIResult.Success(it.data)
                } else {
                    _fansSealBean.value =
                        UIResult.Error(ApiException(it.code, it.msg ?: ""))
                }
            }
        }
    }


    val fansSealBean: LiveData<UIResult<FansSealBean?>>
        get() = _fansSealBean


    val myBadgeList: LiveData<Page<BadgeBean>?>
        get() = _myBadgeList

    /**
     * isGetRank is passed straight to getMyBadges; the page index is sent as an Int here, while
     * the fans list sends strings.
     */
    fun getMyBadgeList(isRefresh: Boolean = false, isGetRank: Int = 0) {
        if (isRefresh){
            mBadgePageIndex = 1
        }
        launch {
            userRepository.getMyBadges(mBadgePageIndex, isGetRank).asResponse().onCatch {
                ErrorHandler.handle(it)
                _myBadgeList.value = null
            }.collect {
                _myBadgeList.value = it
                mBadgePageIndex++
            }
        }
    }


    val myFansList: LiveData<Page<FansItemBean>?>
        get() = _myFansList
}
