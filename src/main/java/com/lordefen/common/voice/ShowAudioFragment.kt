/*
 * Push-to-talk voice recording panel: pressing the record view starts a RecorderManager and a
 * 60-second on-screen timer, dragging onto the delete icon switches to cancel styling, and
 * releasing either deletes the clip or hands its duration and path to the host through the
 * callbacks. Recording is refused while the channel provider reports a current channel. reset() is
 * the shared teardown for release, timeout and onPause: it cancels the countdown, stops the
 * recorder and restores the idle look. A new recorder is created on each accepted press and
 * cleared after each finish.
 */
package com.lordefen.common.voice

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.base.old.BaseFragment
import com.lordefen.common.databinding.FragmentShowAudioBinding
import com.lordefen.common.provider.IChannelProvider
import com.lordefen.common.util.RecorderManager
import app.rennevia.ReportUtils
import app.rennevia.TimeFormatter
import com.lordefen.core.coroutine.AppDispatchers
import app.lifecycle.ext.TabLayoutHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ShowAudioFragment : BaseFragment() {

    // 视图绑定
    private lateinit var mBinding: FragmentShowAudioBinding

    /**
     * Recorder for the current press; null when idle, and named by the current time in
     * milliseconds when created.
     */
    private var mRecorder: RecorderManager? = null
    /**
     * Active only between an accepted press and the end of recording, so onPause reads it to tell
     * whether a recording is running.
     */
    private var mCountdownJob: Job? = null
    private var channelService: IChannelProvider? = null

    // 开始录音监听
    var startAudioListener: (() -> Unit)? = null

    // 停止录音监听
    var stopAudioListener: (() -> Unit)? = null

    /**
     * Receives the duration and file path, either on release with a duration above 2 or when the
     * 60-second limit is reached.
     */
    var setOnAudioCompleteListener: ((duration: Int, audioPath: String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 初始化视图绑定
        mBinding = FragmentShowAudioBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        // The host is told to stop only if a recording was running, but the view is always put
        // back to idle.
        if (mCountdownJob?.isActive == true) stopAudioListener?.invoke()
        reset()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取IChannelProvider服务
        channelService = ARouter.getInstance()
            .navigation(IChannelProvider::class.java)

        // onTouch always returns true, which consumes the gesture so the later MOVE and UP events
        // keep arriving here.
        mBinding.realTimeView.setOnTouchListener { v, event ->
            onTouch(v, event)
        }
    }

    private fun onTouch(v: View, event: MotionEvent?): Boolean {
        // While a channel is current, every event only shows a toast and nothing is recorded.
        if (channelService?.currentChannel != null) {
            ToastUtils.W(getString(R.string.im_in_room))
        } else {
            with(mBinding) {
                when (event?.action) {
                    // 按下时开始录音
                    MotionEvent.ACTION_DOWN -> {
                        tvRealTxt.text = getString(R.string.im_hold_to_talk)
                        // If this check fails, the press only changes the hint text and no
                        // recorder is created.
                        if (TabLayoutHelper.isClickable(tvRealTime)) {
                            startAudioListener?.invoke()
                            mRecorder = RecorderManager.create(
                                TimeUtils.getNowMills().toString()
                            )
                            mRecorder?.start()
                            startRealTimeAudio()
                            realTimeView.setImageResource(R.drawable.show_audio_play)
                            // The pattern means no delay and then 50 ms of vibration, played once.
                            vibrate(longArrayOf(0, 50), false)
                            tvRealTime.isVisible = true
                            ivAudioDel.isVisible = true
                            ivAudioDelRed.isVisible = false
                        }
                    }
                    // 滑动时更改录音显示模式
                    MotionEvent.ACTION_MOVE -> {
                        // Raw coordinates are screen-based, which matches the getLocationOnScreen
                        // box used in isTouchPointInView.
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        if (isTouchPointInView(ivAudioDel, x, y)) {
                            tvRealTxt.text = getString(R.string.im_release_cancel)
                            tvRealTxt.setTextColor(ColorUtils.getColor(R.color.color_FF506D))
                            ivAudioDelRed.isVisible = true
                            ivAudioDel.isVisible = false
                            realTimeView.setImageResource(R.drawable.show_audio_cancel)
                        } else {
                            tvRealTxt.text = getString(R.string.im_hold_to_talk)
                            tvRealTxt.setTextColor(ColorUtils.getColor(R.color.color_979797))
                            ivAudioDelRed.isVisible = false
                            ivAudioDel.isVisible = true
                            realTimeView.setImageResource(R.drawable.show_audio_play)
                        }
                    }
                    // 抬起时停止录音
                    MotionEvent.ACTION_UP -> {
                        audioStopped(v, event)
                    }
                }
            }
        }
        return true
    }

    private fun audioStopped(v: View, event: MotionEvent) {
        // reset runs first, so the timer is cancelled and the recorder stopped before the clip is
        // deleted or reported.
        stopAudioListener?.invoke()
        reset()
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        if (isTouchPointInView(mBinding.ivAudioDel, x, y)) {
            mRecorder?.delete()
        } else {
            // When there is no recorder, such as after a refused press or after the timeout
            // already finished the clip, the method returns here.
            val duration: Int = mRecorder?.getDuration() ?: return
            // For example, a duration of 2 deletes the file and shows the too-short toast, while 3
            // is reported to the host.
            if (duration > 2) {
                ReportUtils.report("使用对讲键")
                setOnAudioCompleteListener?.invoke(duration, mRecorder?.getFilePath() ?: "")
            } else {
                mRecorder?.delete()
                ToastUtils.W(getString(R.string.im_msg_2_short))
            }
        }
        mRecorder = null
    }

    private fun startRealTimeAudio() {
        mCountdownJob?.cancel()
        // Emits 60 down to 0, which is 61 values one second apart, so the last value arrives after
        // about 60 seconds.
        val countdownFlow = flow {
            for (i in 60 downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Default)
        // The flow is collected on the main thread so it can update views, and the stored job lets
        // reset or a new press cancel it.
        mCountdownJob = CoroutineScope(AppDispatchers.context()).launch(Dispatchers.Main) {
            countdownFlow.collect { countdown ->
                val time = (60 - countdown) * 1000
                mBinding.tvRealTime.text = TimeFormatter.formatTime(time)
                // At the limit, recording ends without the length check, and 0 is sent if there is
                // no recorder. reset cancels this same job, but the lines that follow it still run
                // because none of them suspend.
                if (countdown == 0) {
                    stopAudioListener?.invoke()
                    reset()
                    setOnAudioCompleteListener?.invoke(
                        mRecorder?.getDuration() ?: 0,
                        mRecorder?.getFilePath() ?: ""
                    )
                    // Cleared so that a release after the timeout stops at the duration check
                    // instead of sending the clip again.
                    mRecorder = null
                }
            }
        }
    }

    /**
     * The hit test uses inclusive edges; a view at left 100 with width 50 matches x from 100 to
     * 150.
     */
    private fun isTouchPointInView(v: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + v.measuredWidth
        val bottom = top + v.measuredHeight
        return if (y in top..bottom && x >= left) {
            x <= right
        } else false
    }

    /**
     * Does not clear mRecorder; the callers set it to null themselves once they are done with the
     * clip.
     */
    fun reset() {
        mCountdownJob?.cancel()
        mRecorder?.stop()
        with(mBinding) {
            tvRealTxt.text = getString(R.string.im_hold_to_talk)
            realTimeView.setImageResource(R.drawable.show_audio_default)
            tvRealTxt.setTextColor(ColorUtils.getColor(R.color.color_979797))
            tvRealTime.text = "00:00"
            tvRealTime.isVisible = false
            ivAudioDel.isVisible = false
            ivAudioDelRed.isVisible = false
        }
    }

    private fun vibrate(pattern: LongArray, isRepeat: Boolean) {
        val vibrator = Utils.getApp()
            .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // With a repeat index of -1 the pattern is played once.
        if (vibrator.hasVibrator()) {
            // -1不重复，非-1为从pattern从数组中的序号开始重复
            vibrator.vibrate(pattern, if (isRepeat) 1 else -1)
        }
    }
}
