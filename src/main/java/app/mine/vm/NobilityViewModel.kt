/*
 * Loads noble membership data and runs open, renew and privilege-toggle requests, publishing each
 * result through a read-only LiveData that wraps a private mutable one. Each public method starts
 * a coroutine with launch and collects a repository flow. Most chains add bindLoading, then
 * asResponse or asSuccess, then catchError. Config loading, info loading, opening and renewing all
 * feed the shared nobleUserInfo through updateNobleUser.
 */
package app.mine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rennevia.DinoToast
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.bindLoading
import com.lordefen.lib_base.ext.onCatch
import app.log.SmileLog
import app.repository.NobilityRepository
import com.lordefen.common.bean.NobleConfigListResultDto
import com.lordefen.common.bean.NoblePrivilegeListResultDto
import com.lordefen.common.bean.NoblePrivilegeSwitchResultDto
import com.lordefen.common.bean.NobleRenewReturnCalcResultDto
import com.lordefen.common.bean.NobleUserBo
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class NobilityViewModel : BaseViewModel() {
    /**
     * The repository is built lazily, on the first request that needs it.
     */
    private val nobilityRepository by lazy { NobilityRepository() }

    private val _nobleConfig = MutableLiveData<NobleConfigListResultDto>()
    val nobleConfig: LiveData<NobleConfigListResultDto> = _nobleConfig
    private val _noblePrivilegeConfig = MutableLiveData<NoblePrivilegeListResultDto>()
    val noblePrivilegeConfig: LiveData<NoblePrivilegeListResultDto> = _noblePrivilegeConfig
    private val _nobleUserInfo = MutableLiveData<NobleUserBo>()
    val nobleUserInfo: LiveData<NobleUserBo> = _nobleUserInfo
    private val _nobleOpenOrRenewEvent = MutableLiveData<Pair<Int, NobleUserBo>>()
    val nobleOpenOrRenewEvent: LiveData<Pair<Int, NobleUserBo>> = _nobleOpenOrRenewEvent//type:1-开通 2-续费
    private val _privilegeSwitchList = MutableLiveData<List<NoblePrivilegeSwitchResultDto>>()
    val privilegeSwitchList: LiveData<List<NoblePrivilegeSwitchResultDto>> = _privilegeSwitchList
    private val _privilegeSwitch = MutableLiveData<Pair<Int, Int>>()// first--id second--开关
    val privilegeSwitch: LiveData<Pair<Int, Int>> = _privilegeSwitch

    /**
     * Unlike the other streams, this one is exposed as MutableLiveData, so code outside the class
     * can set it directly.
     */
    val jumpPage = MutableLiveData<Int>()

    /**
     * Setting value is a main-thread-only LiveData write, so every collector that calls this must
     * run on the main thread.
     */
    private fun updateNobleUser(nobleUserBo: NobleUserBo) {
        _nobleUserInfo.value = nobleUserBo
    }

    /**
     * Wraps any request flow so that a failure is logged under this class's simple name and its
     * msg is shown as a short toast.
     */
    private fun <T> Flow<T>.catchError(): Flow<T> = onCatch { error ->
        SmileLog.error("${NobilityViewModel::class.java.simpleName} -> catchError <<<< error = $error")
        // 17 = Gravity.CENTER
        DinoToast.showShort(error.msg, 17)
    }

    fun privilegeSwitch(privilegeId: Int, onOffState: Int) {
        launch {
            // asSuccess is used here and the emitted value is ignored, so the published pair
            // repeats the caller's own arguments rather than data from the server.
            nobilityRepository.togglePrivilege(privilegeId, onOffState).bindLoading(this@NobilityViewModel).asSuccess().catchError().collect {
                _privilegeSwitch.value = Pair(privilegeId, onOffState)
            }
        }
    }

    fun privilegeSwitchList() {
        launch {
            // This list fetch has no bindLoading, so it runs without the loading binding that most
            // other requests use.
            nobilityRepository.getPrivilegeSwitchList().asResponse().catchError().collect {
                _privilegeSwitchList.value = it
            }
        }
    }

    fun renewNoble(nobleId: Int, time: Int) {
        launch {
            nobilityRepository.renewNoble(nobleId, time).bindLoading(this@NobilityViewModel).asResponse().catchError().collect {
                updateNobleUser(it)
                // The user is updated before the event fires, so observers of the event already
                // see the new nobleUserInfo.
                _nobleOpenOrRenewEvent.value = Pair(2, it)
            }
        }
    }

    /**
     * Bridges the request into a suspending call: the caller resumes with the first list the flow
     * delivers, or is cancelled when a failure delivers none, and its cancellation cancels the
     * wait.
     */
    suspend fun diamondsReturn(nobleId: Int): List<NobleRenewReturnCalcResultDto> = suspendCancellableCoroutine { coroutine ->
        launch {
            // The flow should emit at most one list, because a continuation can be resumed only
            // once.
            nobilityRepository.diamondsReturn(nobleId).bindLoading(this@NobilityViewModel).asResponse().catchError().collect {
                coroutine.resume(it)
            }
            // This runs after collection ends; if the continuation was already resumed, cancel has
            // no effect.
            coroutine.cancel()
        }
    }

    fun getNobleConfigList() {
        launch {
            nobilityRepository.getNobleConfigList().bindLoading(this@NobilityViewModel).asResponse().catchError().collect {
                _nobleConfig.value = it
                // A null nobleUserBo leaves the current nobleUserInfo unchanged.
                it.nobleUserBo?.run {
                    updateNobleUser(this)
                }
            }
        }
    }

    fun getNoblePrivilegeConfigList(nobleId: Int) {
        launch {
            // This request also has no loading binding, unlike the config list request.
            nobilityRepository.getNoblePrivilegeConfigList(nobleId).asResponse().catchError().collect {
                _noblePrivilegeConfig.value = it
            }
        }
    }

    fun openInfo() {
        launch {
            nobilityRepository.getOpenInfo().bindLoading(this@NobilityViewModel).asResponse().catchError().collect {
                // The user info is only replaced here, and no open or renew event is sent.
                updateNobleUser(it)
            }
        }
    }

    fun openNoble(nobleId: Int, time: Int) {
        launch {
            nobilityRepository.openNoble(nobleId, time).bindLoading(this@NobilityViewModel).asResponse().catchError().collect {
                updateNobleUser(it)
                // Same order as renewNoble, but the event is tagged 1 instead of 2.
                _nobleOpenOrRenewEvent.value = Pair(1, it)
            }
        }
    }
}
