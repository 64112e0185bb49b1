/*
 * Maps a date to one of twelve zodiac signs and its date range, and loads fortune and sign-in data
 * or claims a sign-in reward through the home service. The sign lookups share the constellationDay
 * boundaries and the index order of constellationAvatar and constellationName. Each network call
 * runs in a launched coroutine and emits its response, wrapped in a SignInState subtype, on one
 * shared flow.
 */
package app.main.vm

import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.ext.asResponse
import app.repository.HomeRepository
import com.lordefen.main.R
import com.lordefen.common.R as CommonR
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SignInViewModel : BaseViewModel() {

    private val homeRepository by lazy { HomeRepository() }

    /**
     * The flow has no replay or buffer, so a result emitted while nothing collects is dropped;
     * collectors must subscribe before the load methods are called.
     */
    private val _signInState = MutableSharedFlow<SignInState>()
    val signInState: SharedFlow<SignInState> = _signInState

    /**
     * Index 0 is the sign that starts in January, so a month's own sign sits at month minus one;
     * constellationName follows the same order.
     */
    val constellationAvatar = arrayOf(
        R.drawable.main_constellation_shui_ping,
        R.drawable.main_constellation_shuang_yu,
        R.drawable.main_constellation_bai_yang,
        R.drawable.main_constellation_jin_niu,
        R.drawable.main_constellation_shuang_zi,
        R.drawable.main_constellation_ju_xie,
        R.drawable.main_constellation_shi_zi,
        R.drawable.main_constellation_chu_nv,
        R.drawable.main_constellation_tian_cheng,
        R.drawable.main_constellation_tian_xie,
        R.drawable.main_constellation_she_shou,
        R.drawable.main_constellation_mo_jie,
    )

    val constellationName = arrayOf(
        CommonR.string.aquarius, CommonR.string.pisces,
        CommonR.string.aries, CommonR.string.taurus,
        CommonR.string.gemini, CommonR.string.cancer,
        CommonR.string.leo, CommonR.string.virgo,
        CommonR.string.libra, CommonR.string.scorpio,
        CommonR.string.sagittarius, CommonR.string.capricorn
    )

    // Day of each month (January first) on which the next sign begins
    private val constellationDay = intArrayOf(20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22)

    // Index into constellationAvatar / constellationName, or -1 without a date
    fun getConstellation(date: Date?): Int {
        if (date == null) return -1
        var calendar = Calendar.getInstance()
        calendar.time = date

        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        val splitDay = constellationDay[currentMonth - 1]

        // Before the boundary day, the date still belongs to the previous month's sign: January 10
        // gives (1 + 10) % 12 = 11, capricorn, while January 25 gives 0, aquarius.
        return if (currentDay < splitDay) {
            (currentMonth + 10) % 12
        } else {
            currentMonth - 1
        }
    }

    fun getConstellationDate(date: Date?): String {
        if (date == null) return ""

        val calendar = Calendar.getInstance()
        calendar.time = date

        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        val preDay = constellationDay[currentMonth - 1]

        // The range runs from one sign's start day to the next sign's start day and wraps across
        // December: January 10 and December 25 both give 12.22~1.20.
        return if (currentDay >= preDay) {
            "$currentMonth.$preDay~${currentMonth % 12 + 1}.${constellationDay[currentMonth % 12]}"
        } else {
            "${(currentMonth + 10) % 12 + 1}.${constellationDay[(currentMonth + 10) % 12]}~$currentMonth.$preDay"
        }
    }

    fun fortuneInfo() {
        launch {
            homeRepository.getHomeService().fortuneInfo().asResponse().collect {
                _signInState.emit(SignInState.FortuneInfoState(it))
            }
        }
    }

    fun getSingInInfo() {
        launch {
            homeRepository.getHomeService().getSingInInfo().asResponse().collect {
                _signInState.emit(SignInState.SignInDataState(it))
            }
        }
    }

    fun receiveSingInGift(rewardId: Int) {
        launch {
            // The reward id is sent as a string under the key rewardId.
            homeRepository.getHomeService().receiveSignInGift(mapOf(Pair("rewardId", "$rewardId")))
                .asResponse().collect {
                    _signInState.emit(SignInState.SignInGiftState(it))
                }
        }
    }

}
