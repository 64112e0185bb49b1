/*
 * Wraps repository network calls for the UI. Each call either collects its flow inside `launch`
 * and writes the result into a LiveData field, or returns a LiveData built from the flow. When the
 * big-face or country request fails, the error goes to ErrorHandler and the matching LiveData is
 * set to null, so observers must read null as failure rather than as an empty list. Time sync
 * stores the server time together with the device's elapsed realtime, then fires `timeData`. Two
 * methods build fixed local lists without any network access.
 */
package app.badge.viewmodel

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.log.SmileLog
import com.lordefen.common.R
import com.lordefen.common.bean.RenneViaBean
import com.lordefen.common.bean.CountryInfoBean
import com.lordefen.common.bean.IpInfo
import com.lordefen.common.bean.TagConfig
import com.lordefen.common.bean.UserInfo
import app.push.link.ConfigKey
import app.emoji.model.AppInitHelper
import app.emoji.model.Emoji
import app.repository.UserRepository
import app.rennevia.FaceType
import app.rennevia.PreferenceDef
import app.rennevia.ServerTimeProvider
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.dispatch.AppDispatchers
import app.lifecycle.ext.ErrorHandler
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.bindLoading
import com.lordefen.lib_base.ext.onCatch
import com.lordefen.lib_base.net.ApiResponse
import com.lordefen.lib_base.util.SingleLiveEvent
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import java.util.Locale

class ApiViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }


    /**
     * Carries no value and works only as a signal. `syncTime` fires it from `onCompletion`.
     */
    val timeData = SingleLiveEvent<Unit>()

    /**
     * The mutable backing field stays private, and observers get the read-only `countryInfo` view
     * of it.
     */
    private val _country = MutableLiveData<List<CountryInfoBean>?>()

    val countryInfo: LiveData<List<CountryInfoBean>?> = _country

    private val _bigFaces = MutableLiveData<List<RenneViaBean>?>()

    val bigFaces: LiveData<List<RenneViaBean>?> = _bigFaces

    /**
     * 设备激活上报
     */
    fun deviceActivate() {
        launch {
            // The failure block is empty and `collect()` has no collector, so the response is
            // consumed and dropped whether the call succeeds or fails.
            userRepository.api().deviceActivate()
                .asSuccess()
                .onCatch {
                }
                .collect()
        }
    }

    /**
     * 拉取大表情列表
     */
    fun getBigFaces() {
        launch {
            userRepository.api().getBigFaces("1")
                .asResponse()
                .onCatch {
                    ErrorHandler.handle(it)
                    // Null, rather than an empty list, marks a failed fetch for observers.
                    _bigFaces.value = null
                }
                .collect(
                    object : FlowCollector<List<RenneViaBean>> {
                        override suspend fun emit(value: List<RenneViaBean>) {
                            _bigFaces.value = value
                        }
                    })
        }
    }

    /**
     * 获取国家信息
     */
    fun getCountryInfo() {
        val language = Locale.getDefault().language
        // A language code containing "zh" maps to "CN". Every other language, for example "en" or
        // "fr", maps to "EN".
        val lang = if (language.contains("zh")) "CN" else "EN"

        launch {
            userRepository.api().getPhoneCode(lang).bindLoading(this@ApiViewModel)
                .asResponse().onCatch {
                    ErrorHandler.handle(it)
                    _country.value = null
                }
                .collect(object : FlowCollector<List<CountryInfoBean>> {
                    override suspend fun emit(value: List<CountryInfoBean>) {
                        _country.value = value
                    }
                }
                )
        }
    }


    /**
     * Returns six emoji in a fixed order, each looked up by its FaceType code through
     * AppInitHelper.
     */
    fun getLocalEmoji(): ArrayList<Emoji> {
        val list = arrayListOf<Emoji>()
        list.add(AppInitHelper.emojiOf(FaceType.CAI_QUAN.code))
        list.add(AppInitHelper.emojiOf(FaceType.SHAI_ZI.code))
        list.add(AppInitHelper.emojiOf(FaceType.CHOU_QIAN.code))
        list.add(AppInitHelper.emojiOf(FaceType.POKER.code))
        list.add(AppInitHelper.emojiOf(FaceType.LONG_BALL.code))
        list.add(AppInitHelper.emojiOf(FaceType.RAISE_CARD.code))
        return list
    }

    /**
     * Builds seven entries: BAO_DENG first, then the same six types in the same order as
     * `getLocalEmoji`. Labels are read from string resources on every call.
     */
    fun getLocalFaces(): List<RenneViaBean> {
        val list = arrayListOf<RenneViaBean>()
        list.add(RenneViaBean(FaceType.BAO_DENG.code, R.drawable.dine_00000, null , null, StringUtils.getString(
            R.string.light)))
        list.add(
            RenneViaBean(
                FaceType.CAI_QUAN.code,
                R.drawable.mora_group, null , null, StringUtils.getString(
                    R.string.rps
                )
            )
        )
        list.add(RenneViaBean(FaceType.SHAI_ZI.code, R.drawable.dice00, null , null, StringUtils.getString(
            R.string.dice)))
        list.add(RenneViaBean(FaceType.CHOU_QIAN.code, R.drawable.ballot_00000, null , null, StringUtils.getString(
            R.string.draw_straws)))
        list.add(RenneViaBean(FaceType.POKER.code, R.drawable.ic_face_poker_logo, null , null, StringUtils.getString(
            R.string.poker)))
        list.add(RenneViaBean(FaceType.LONG_BALL.code, R.drawable.ic_face_long_ball, null , null, StringUtils.getString(
            R.string.dragon_balls)))
        list.add(RenneViaBean(FaceType.RAISE_CARD.code, R.drawable.ic_raise_card_logo, null , null, StringUtils.getString(
            R.string.raise_card)))
        return list
    }

    /**
     * Each call builds a new LiveData. The flow runs on the AppDispatchers dispatcher while the
     * LiveData is observed.
     */
    fun getUserTagList(): LiveData<List<TagConfig>> {
        return userRepository.user().getUserTagList()
            .asResponse()
            .asLiveData(AppDispatchers.dispatcher())
    }

    fun syncTime() {
        launch {
            // The raw ApiResponse is collected without `asResponse`, so `SyncTimeCollector` also
            // receives responses that did not succeed and still records their time.
            userRepository.api().syncServiceTime().onCatch {
            }.onCompletion {
                // `onCompletion` runs after both normal and failed completion, so observers are
                // notified even when the sync request fails.
                timeData.call()
            }.collect(SyncTimeCollector)
        }
    }

    /**
     * A stateless singleton that every `syncTime` call shares.
     */
    private object SyncTimeCollector : FlowCollector<ApiResponse<IpInfo>> {
        override suspend fun emit(response: ApiResponse<IpInfo>) {
            handleSyncResponse(response)
        }

        private fun handleSyncResponse(response: ApiResponse<IpInfo>) {
            if (response.isSuccess() && response.data != null) {
                val info = response.data
                // The area is lowercased with Locale.ROOT before comparison. "CN" gives true, "US"
                // gives false, and a null area gives false.
                PreferenceDef.netOptimization = info?.area?.lowercase(Locale.ROOT) == "cn"
                SmileLog.error("ApiViewModel -> syncTime <<<< netOptimization = " + PreferenceDef.netOptimization)
            }
            // 记录同步时的开机时长和服务器时间
            val currentTimeMillis = SystemClock.elapsedRealtime()
            // The elapsed-realtime base is stored on every response, even a failed one, so it
            // always matches the server time stored next.
            ServerTimeProvider.setBaseElapsed(currentTimeMillis)
            // A missing server time is stored as 0L.
            ServerTimeProvider.setServerTime(response.time ?: 0L)
        }
    }

    fun updateUserTag(param: Any): LiveData<UserInfo> {
        // Sends `param` under the ConfigKey.TAG key. Each call returns a new LiveData carrying the
        // updated UserInfo.
        return userRepository.updateTag(ConfigKey.TAG, param)
            .bindLoading(this)
            .asResponse()
            .asLiveData(AppDispatchers.dispatcher())
    }
}
