/*
 * Backs a voice-matching screen: it fetches delay goods with the wallet, match info and
 * recommended users, and sends start, cancel, delay, identity-reveal and recommendation-update
 * requests through the voice, pay and other repositories. Each result is published through a
 * private MutableLiveData that is exposed as a read-only LiveData. Most requests run through
 * `launch` and route failures to ErrorHandler. Some also post a failure value (null, false or
 * UIResult.Error) so observers can react. matchDelay alone runs in a separate scope, and no
 * LiveData here receives its result.
 */
package app.lorsafen.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.storage.UIResult
import com.lordefen.common.bean.DelayProductGoods
import com.lordefen.common.bean.LocationBean
import com.lordefen.common.bean.MatchInfoBean
import com.lordefen.common.bean.UserRecommendBean
import com.lordefen.common.bean.WalletBean
import app.push.link.ErrorCode
import app.repository.OtherRepository
import app.repository.PayRepository
import app.repository.VoiceRepository
import com.lordefen.common.vm.BaseOpViewModel
import com.lordefen.lib_base.net.Page
import app.lifecycle.ext.launch
import app.lifecycle.ext.ErrorHandler
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.getOrThrow
import com.lordefen.lib_base.ext.onCatch
import com.lordefen.lib_base.dispatch.AppDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.supervisorScope

class LorsaFenViewModel : BaseOpViewModel() {

    /**
     * Built on first use, so a repository that no called method needs is never created.
     */
    private val voiceRepository by lazy { VoiceRepository() }
    private val otherRepository by lazy { OtherRepository() }
    private val payRepository by lazy { PayRepository() }

    private val _userRecommendBean = MutableLiveData<Page<UserRecommendBean>?>()
    val userRecommendBean: LiveData<Page<UserRecommendBean>?> = _userRecommendBean

    private val _matchInfoBean = MutableLiveData<UIResult<MatchInfoBean>>()
    val matchInfoBean: LiveData<UIResult<MatchInfoBean>> = _matchInfoBean

    private val _infoData = MutableLiveData<Pair<DelayProductGoods?, WalletBean?>>()
    val infoData: LiveData<Pair<DelayProductGoods?, WalletBean?>> = _infoData

    /**
     * Holds the emitted result after a successful cancel and null after a failed one.
     */
    private val _matchCancel = MutableLiveData<Any?>()
    val matchCancel: LiveData<Any?> = _matchCancel

    private val _openIdentity = MutableLiveData<Any>()
    val openIdentity: LiveData<Any> = _openIdentity

    private val _updateInviteVoice = MutableLiveData<Boolean>()
    val updateInviteVoice: LiveData<Boolean> = _updateInviteVoice

    fun loadInfoData() = initRandomTopicsGreetings()

    fun loadMatchState() = initSayHiGreetings()

    fun randomTopics() = randomTopicsList

    fun selectedUserIds() = sayHiList

    fun getMatchDelayGoods() {
        launch {
            // supervisorScope keeps one failed async from cancelling its sibling, so both requests
            // run concurrently and each failure surfaces only at its own await.
            supervisorScope {
                val walletRequest = async { payRepository.getUserService().getUserWallet() }
                val matchDelayGoods = async { voiceRepository.voiceService.getDelayGoods() }

                // Each await is caught separately and turned into null, so infoData always
                // receives a pair; if only the wallet call fails, observers get Pair(goods, null).
                val goods = try {
                    matchDelayGoods.await().getOrThrow()
                } catch (e: Throwable) {
                    // Cancellation is rethrown rather than handled, so a cancelled scope stops
                    // here instead of posting a partial pair.
                    if (e is CancellationException) throw e
                    ErrorHandler.handleThrowable(e)
                    null
                }
                val wallet = try {
                    walletRequest.await().getOrThrow()
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    ErrorHandler.handleThrowable(e)
                    null
                }
                // Runs only after both awaits finish, whichever order the requests complete in.
                _infoData.value = Pair(goods, wallet)
            }
        }
    }

    fun getMatchInfo() {
        launch {
            voiceRepository.getMatchInfo().asResponse().onCatch {
                // Only the voice-match ban code reaches observers as UIResult.Error; other errors
                // go to ErrorHandler, and matchInfoBean keeps its previous value.
                if (it.code == ErrorCode.ERROR_VOICE_MATCH_BAN.code) {
                    _matchInfoBean.value = UIResult.Error(it)
                } else {
                    ErrorHandler.handle(it)
                }
            }.collect {
                _matchInfoBean.value = UIResult.Success(it)
            }
        }
    }

    fun goMatch(locale: LocationBean?) {
        launch {
            voiceRepository.goMatch(locale).asSuccess().onCatch {
                ErrorHandler.handle(it)
            }.collect()
        }
    }

    fun matchCancel(privateChannelId: String? = null) {
        launch {
            voiceRepository.matchCancel(privateChannelId).asSuccess().catch {
                ErrorHandler.handleThrowable(it)
                // Posting null after the error is reported lets the screen leave its waiting state
                // even when cancelling fails.
                _matchCancel.value = null
            }.collect {
                _matchCancel.value = it
            }
        }
    }

    fun matchDelay(delayGoodsId: String, privateChannelId: String) {
        // The recharge dialog closes as it asks, which clears this model: the request runs in a
        // scope of its own so that closing does not cancel it. Its result comes over the call's
        // channel (20053).
        CoroutineScope(AppDispatchers.scopeContext).launch {
            // No LiveData is set here, so a failure is not posted to any observer of this model.
            voiceRepository.matchDelay(delayGoodsId, privateChannelId).asSuccess().collect()
        }
    }

    fun matchOpenIdentity(privateChannelId: String?) {
        launch {
            voiceRepository.matchOpenIdentity(privateChannelId).asSuccess().collect {
                _openIdentity.value = it
            }
        }
    }

    fun recommendUserList(latitude: Double?, longitude: Double?) {
        launch {
            otherRepository.recommendUserList(1, 3, latitude, longitude).asResponse().onCatch {
                // A failure is not passed to ErrorHandler; observers receive null and must treat
                // it as no list.
                _userRecommendBean.value = null
            }.collect {
                _userRecommendBean.value = it
            }
        }
    }


    fun updateUserRecommend(operateType: Int, locale: LocationBean?) {
        launch {
            voiceRepository.updateUserRecommend(operateType, locale).asSuccess().onCatch {
                ErrorHandler.handle(it)
                // Observers get false after a failure and true after a success, so they can
                // restore the previous setting if the update fails.
                _updateInviteVoice.value = false
            }.collect {
                _updateInviteVoice.value = true
            }
        }
    }
}
