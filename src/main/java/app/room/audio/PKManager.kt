/*
 * Tracks one room's PK round as a small state machine fed by ChannelPK data, and forwards each
 * state change and each countdown tick to the RoomPK listener. Data comes in through the
 * channelPKInfo setter or sysPKState, which copy the type and time into pkStatus and mPkLastTime,
 * notify the listener and start a one-second countdown coroutine. When a PK countdown reaches
 * zero, the code waits 3 seconds and then compares the two group values. A draw moves the round to
 * TIE for 10 seconds, and any other result moves it to PUNISH for 60 seconds; the new state goes
 * back through sysPKState. When a PUNISH or TIE countdown reaches zero, clear() resets all state
 * and RoomManager is told the PK ended.
 */
package app.room.audio

import com.lordefen.common.bean.ChannelPK
import com.lordefen.common.bean.ChannelPKInfo
import com.lordefen.lib_base.dispatch.AppDispatchers
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.manager.RoomPK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PkManager {
    companion object {
        /**
         * 无
         */
        const val NORMAL = 0

        /**
         * pk状态
         */
        const val PK = 1

        /**
         * 惩罚状态
         */
        const val PUNISH = 2

        const val TIE = 3

        /**
         * These are the values mPkResult can take; DRAW equals NORMAL (0), so a result that was
         * never computed reads the same as a draw.
         */
        const val WIN_LEFT = 100
        const val DRAW = 0
        const val WIN_RIGHT = -100
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class PkState

    @Retention(AnnotationRetention.RUNTIME)
    annotation class PkResult

    @PkResult
    var mPkResult = NORMAL
        private set

    @PkState
    var pkStatus = NORMAL
        private set

    private var mPkLastTime: Long = 0L

    private var mCountdownJob: Job? = null

    var currentPk: ChannelPK? = null
        private set

    private var pkListener: RoomPK? = null

    var channelPKInfo: ChannelPKInfo? = null
        set(value) {
            field = value
            value?.let {
                sysPKState(value.channelPK)
            }
        }

    fun setPkListener(listener: RoomPK?) {
        pkListener = listener
        sysPKState(currentPk)
    }

    /**
     * If currentPk is null, both sides count as 0, which gives DRAW; for example, 120 against 80
     * gives WIN_LEFT.
     */
    private fun countResult() {
        val one = currentPk?.oneGroupValue ?: 0L
        val two = currentPk?.twoGroupValue ?: 0L
        mPkResult = if (one > two) {
            WIN_LEFT
        } else if (two > one) {
            WIN_RIGHT
        } else {
            DRAW
        }
    }

    private fun endPk() {
        clear()
        RoomManager.getInstance().onPkEnd()
    }

    private fun startCountDown() {
        // A running loop reads the shared mPkLastTime, which sysPKState has already reset, so
        // during PK it keeps counting from the new time and is not restarted.
        if (mCountdownJob != null && mCountdownJob!!.isActive && pkStatus == PK) {
            return
        }
        mCountdownJob?.cancel()
        mCountdownJob = CoroutineScope(AppDispatchers.dispatcher()).launch(Dispatchers.Main) {
            flow {
                while (mPkLastTime > 0) {
                    // The value is decremented before it is emitted, so a time of 3 emits 2 at
                    // once, then 1, then 0, a second apart.
                    emit(--mPkLastTime)
                    delay(1000)
                }
            }.flowOn(Dispatchers.Default).collect {
                pkListener?.countDown(pkStatus, it)
                if (it == 0L && pkStatus >= PUNISH) {
                    endPk()
                }
                if (it == 0L && pkStatus == PK) {
                    // PK倒计时结束，延时3秒后结算
                    launch {
                        delay(3000L)
                        // If new data changed the state during the 3-second wait, the result is
                        // not settled.
                        if (pkStatus == PK) { // pk还是pk才执行
                            countResult()
                            if (mPkResult == DRAW) { // 平局处理
                                currentPk?.type = TIE
                                currentPk?.time = 10L // 给十秒
                            } else {
                                currentPk?.type = PUNISH
                                // 给60秒
                                currentPk?.time = 60L
                            }
                            sysPKState(currentPk)
                        }
                    }

                }
            }
        }
    }

    fun clear() {
        pkStatus = NORMAL
        pkListener?.synStatus(pkStatus)
        mPkLastTime = 0L
        mPkResult = NORMAL
        currentPk = null
        // When endPk calls this from inside the collector, this line cancels the coroutine that is
        // running it.
        mCountdownJob?.cancel()
    }

    fun handlePK(pkInfo: ChannelPK?) {
        this.currentPk = pkInfo
        pkInfo ?: return
        pkListener?.handlePK(pkInfo)
    }

    fun sysPKState(currentPk: ChannelPK?) {
        this.currentPk = currentPk
        currentPk ?: return
        pkStatus = currentPk.type
        mPkLastTime = currentPk.time
        // When data arrives already in PUNISH, the result is computed here, because the PK
        // countdown that would have settled it never ran.
        if (pkStatus == PUNISH) countResult()
        pkListener?.synStatus(pkStatus)
        pkListener?.handlePK(currentPk)
        startCountDown()
    }
}
