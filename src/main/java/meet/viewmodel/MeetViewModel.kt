/*
 * Handles the meet feature's user recommendations, search conditions, location reporting and soul
 * matching. Each public method starts a coroutine with launch, collects one repository flow and
 * writes the result into a private MutableLiveData that observers read through its read-only
 * LiveData. Most methods route failures to ErrorHandler and publish null or false, so observers
 * must read null as a failed or cleared result. Three methods write soulConditions, so the value
 * set last wins, whichever call started first. Only recommendUserList advances the paging counter,
 * and resetPage rewinds it.
 */
package meet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordefen.common.vm.BaseOpViewModel as UserOpViewModel
import app.lifecycle.ext.launch
import app.lifecycle.ext.ErrorHandler
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.onCatch
import app.push.link.ErrorCode
import app.repository.OtherRepository
import app.repository.VoiceRepository
import com.lordefen.common.bean.LocationBean
import com.lordefen.common.bean.SoulConditionsBean
import com.lordefen.common.bean.SoulMatchBean
import com.lordefen.common.bean.UserRecommendBean
import com.lordefen.lib_base.net.Page

class MeetViewModel : UserOpViewModel() {

    /**
     * Both repositories are created on first use, so building the view model creates neither.
     */
    private val otherRepository: OtherRepository by lazy { OtherRepository() }
    private val voiceRepository: VoiceRepository by lazy { VoiceRepository() }

    /**
     * Set to null when a recommendation request fails.
     */
    private val mutableUserRecommend = MutableLiveData<Page<UserRecommendBean>?>()
    val userRecommend: LiveData<Page<UserRecommendBean>?> = mutableUserRecommend

    private val mutableSoulConditions = MutableLiveData<SoulConditionsBean?>()
    val soulConditions: LiveData<SoulConditionsBean?> = mutableSoulConditions

    private val mutableReportLocation = MutableLiveData<Any?>()
    val reportLocation: LiveData<Any?> = mutableReportLocation

    private val mutableSoulMatch = MutableLiveData<SoulMatchBean?>()
    val soulMatch: LiveData<SoulMatchBean?> = mutableSoulMatch

    private val mutableUpdateState = MutableLiveData<Boolean>()
    val updateState: LiveData<Boolean> = mutableUpdateState

    /**
     * Next 1-based page to request. It advances only after a successful emission, so a failed
     * request asks for the same page on the next call.
     */
    private var pageIndex = 1

    /**
     * 更新心灵搜索的条件配置
     */
    fun updateSoulConditions(
        hasOnlyOnline: Boolean,
        hasOnlyOppositeSex: Boolean,
        hasShowLocation: Boolean
    ) {
        // No onCatch is attached here, so unlike the other methods a failure does not publish
        // null.
        launch {
            otherRepository.editConditions(hasOnlyOnline, hasOnlyOppositeSex, hasShowLocation)
                .asResponse()
                .collect {
                    mutableSoulConditions.value = it
                }
        }
    }

    /**
     * 心灵搜索接口
     */
    fun recommendUserList(
        latitude: Double?,
        longitude: Double?
    ) {
        launch {
            // Page size is fixed at 10. After resetPage the first call requests page 1, and on
            // success pageIndex becomes 2, so the next call requests page 2.
            otherRepository.recommendUserList(pageIndex, 10, latitude, longitude)
                .asResponse()
                .onCatch {
                    ErrorHandler.handleError(it)
                    mutableUserRecommend.value = null
                }
                .collect {
                    // The counter moves before the value is published, so an observer that loads
                    // more in response already gets the next page.
                    pageIndex++
                    mutableUserRecommend.value = it
                }
        }
    }

    /**
     * 上传当前的位置信息
     */
    fun uploadLocation(latitude: Double?, longitude: Double?) {
        launch {
            otherRepository.reportLocation(latitude, longitude)
                .asSuccess()
                .onCatch {
                    ErrorHandler.handleError(it)
                    mutableReportLocation.value = null
                }
                .collect {
                    mutableReportLocation.value = it
                }
        }
    }

    /**
     * Call this before reloading from the first page, or the next request continues from the last
     * successful page.
     */
    fun resetPage() {
        pageIndex = 1
    }

    fun loadSoulConditions() {
        launch {
            otherRepository.soulConditions()
                .asResponse()
                .collect {
                    mutableSoulConditions.value = it
                }
        }
    }

    /**
     * With no arguments both coordinates are sent as 0.0. An explicit null is passed on unchanged.
     */
    fun matchSoul(latitude: Double? = 0.0, longitude: Double? = 0.0) {
        launch {
            otherRepository.soulMatch(latitude, longitude)
                .asResponse()
                .onCatch {
                    ErrorHandler.handleError(it)
                    mutableSoulMatch.value = null
                }
                .collect {
                    mutableSoulMatch.value = it
                }
        }
    }

    /**
     * Publishes false on failure and true for each successful emission. The emitted value itself
     * is ignored.
     */
    fun updateUserRecommend(operateType: Int, location: LocationBean?) {
        launch {
            voiceRepository.updateUserRecommend(operateType, location)
                .asSuccess()
                .onCatch {
                    mutableUpdateState.value = false
                    ErrorHandler.handleError(it)
                }
                .collect {
                    mutableUpdateState.value = true
                }
        }
    }

    fun checkUserHasTag() {
        launch {
            otherRepository.userHasTag()
                .asResponse()
                .onCatch {
                    // The match limit error clears the conditions instead of being reported
                    if (it.code == ErrorCode.SOUL_MATCH_LIMIT_NUM_ERROR.code) {
                        mutableSoulConditions.value = null
                    } else {
                        ErrorHandler.handleError(it)
                    }
                }
                .collect {
                    // The tag check result goes into the same LiveData that loadSoulConditions and
                    // updateSoulConditions write.
                    mutableSoulConditions.value = it
                }
        }
    }

}
