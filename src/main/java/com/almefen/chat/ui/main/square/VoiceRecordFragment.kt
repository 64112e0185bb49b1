/*
 * Runs a tap-driven screen for recording and replaying a short voice clip. Each tap on recordView
 * moves mStatus through init, recording, finished, playing, paused and playback-finished, and
 * calls RecorderManager, VoicePlayManager and the view for that step. A main-thread Handler
 * receives once-a-second ticks from two runnables, one counting recorded seconds up and one
 * counting remaining playback seconds down, and writes them to the time label. Confirm passes the
 * duration and file path to setOnVoiceCompleteListener, and delete resets the recorder, counters
 * and views. initView must run before any tap because it creates the recorder and player.
 */
package com.almefen.chat.ui.main.square

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lordefen.dino.R
import com.lordefen.dino.databinding.FragmentVoiceRecodeBinding
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.util.RecorderManager
import com.almefen.chat.util.TimeUtils
import com.almefen.chat.util.VoicePlayManager
import com.almefen.chat.widget.DinoRecordView
import f.d.a.c.k1
import f.d.a.c.u

class VoiceRecordFragment : BaseFragment() {
    /**
     * Set in onCreateView, so setTimeText and every click handler may only run after the view is
     * inflated.
     */
    private lateinit var mBinding: FragmentVoiceRecodeBinding

    private var mRecorder: RecorderManager? = null
    private var mPlayer: VoicePlayManager? = null
    /**
     * Decides what the next tap on recordView does, and getStatus exposes it to callers.
     */
    private var mStatus = DinoRecordView.RecordStatus.STATUS_INIT

    /**
     * Called only from confirm, with the recorder's duration (or 0) and its file path (or an empty
     * string).
     */
    var setOnVoiceCompleteListener : ((duration: Int, voicePath: String) -> Unit)? = null
    fun getStatus() = mStatus

    private var playTempTime = 0
    /**
     * Starts at 1 so the label reads 1 on the first tick, which is posted at once when recording
     * starts.
     */
    private var recordTempTime = 1
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // msg.obj holds the Int counter boxed by Message.obtain. A negative value clears every
            // pending tick instead of showing a time.
            val time = msg.obj.toString().toInt()
            if (time < 0) {
                removeCallbacksAndMessages(null)
            } else {
                // Ticks with what 1 come from upRunnable and also store the count as the
                // recorder's duration. After ticks carrying 1, 2 and 3, getDuration returns 3, and
                // onRecordFinish copies that into playTempTime. Ticks with what 2 come from
                // downRunnable and only update the label.
                when (msg.what) {
                    1 -> {
                        mRecorder?.setDuration(time)
                        setTimeText(time)
                    }

                    2 -> {
                        setTimeText(time)
                    }
                }
            }
        }
    }

    // Counts the recording time up once per second
    private val upRunnable: Runnable = object : Runnable {
        override fun run() {
            mHandler.sendMessage(
                Message.obtain(
                    mHandler,
                    1,
                    recordTempTime
                )
            )
            recordTempTime++
            mHandler.removeCallbacks(this)
            // recordTempTime only grows, so the loop continues until onRecordFinish, release,
            // confirm or delete removes it.
            if (recordTempTime > 0) {
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    // Counts the remaining playback time down once per second
    private val downRunnable: Runnable = object : Runnable {
        override fun run() {
            mHandler.sendMessage(
                Message.obtain(
                    mHandler,
                    2,
                    playTempTime
                )
            )
            playTempTime--
            mHandler.removeCallbacks(this)
            // With playTempTime 3, the ticks show 3, 2 and 1, and the loop ends after 1 because
            // the counter then reaches 0.
            if (playTempTime > 0) {
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVoiceRecodeBinding.inflate(inflater, container,false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the recorder, the player and all pending ticks so that nothing keeps running after
        // the fragment is destroyed.
        release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun release() {
        mStatus = DinoRecordView.RecordStatus.STATUS_INIT
        mRecorder?.stop()
        mPlayer?.release()
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun setTimeText(time: Int?) {
        mBinding.tvTime.text = TimeUtils.formatTime(time)
    }

    private fun initView() {
        mStatus = DinoRecordView.RecordStatus.STATUS_INIT
        mRecorder = RecorderManager.create(k1.L().toString())
        mPlayer = VoicePlayManager(requireContext(), null)
        mBinding.recordView.setMaxDuration(60f)
        mBinding.recordView.setTouchEnabled(false)
        mBinding.recordView.setArcColor(u.a(R.color.color_5EDAD2))
        mBinding.recordView.setDefaultRadius(60)
        mBinding.recordView.setOnRecordListener(object : DinoRecordView.OnRecordListener {
            override fun onRecordStart() {
                // The recorder and the tick loop start together, so the counted seconds track the
                // recorded file.
                mRecorder?.start()
                mHandler.post(upRunnable)
                mBinding.tvStatus.text = getString(R.string.edit_state_record_recording)
            }

            override fun onRecordProgress(time: Float) {
                mBinding.tvStatus.text = getString(R.string.edit_state_record_pause)
            }

            // Whether or not the flag is true, recording stops, the up-counter returns to 1 for
            // the next take, and playTempTime takes the counted duration as the starting point of
            // the first playback countdown.
            override fun onRecordFinish(isFinished: Boolean) {
                if (isFinished) {
                    mStatus = DinoRecordView.RecordStatus.STATUS_RECORD_FINISH
                }
                mRecorder?.stop()
                mHandler.removeCallbacks(upRunnable)
                recordTempTime = 1
                playTempTime = mRecorder?.getDuration()!!
                mBinding.tvStatus.text = getString(R.string.edit_state_record_play)
                mBinding.ivConfirm.visibility = View.VISIBLE
                mBinding.ivDelete.visibility = View.VISIBLE
            }

            // When playback finishes, the label shows the time reported by the view. In every case
            // the countdown stops.
            override fun onPlayStop(isFinished: Boolean, time: Float) {
                if (isFinished) {
                    mStatus = DinoRecordView.RecordStatus.STATUS_VOICE_FINISH
                    setTimeText(time.toInt())
                }
                mBinding.tvStatus.text = getString(R.string.edit_state_record_play)
                mHandler.removeCallbacks(downRunnable)
            }
        })

        mBinding.recordView.setOnClickListener {
            when (mStatus) {
                DinoRecordView.RecordStatus.STATUS_INIT -> {
                    mStatus = DinoRecordView.RecordStatus.STATUS_RECORDING
                    mBinding.recordView.startRecording()
                }

                DinoRecordView.RecordStatus.STATUS_RECORDING -> {
                    // A tap while recording stops it with stopRecording(false). The status is set
                    // to finished here because onRecordFinish only sets it when its flag is true.
                    mStatus = DinoRecordView.RecordStatus.STATUS_RECORD_FINISH
                    mBinding.recordView.stopRecording(false)
                }

                DinoRecordView.RecordStatus.STATUS_RECORD_FINISH -> {
                    mStatus = DinoRecordView.RecordStatus.STATUS_VOICE_PLAYING
                    // Playback progress covers the full recorded duration, and the countdown
                    // starts from the playTempTime set in onRecordFinish.
                    val progress = mRecorder?.getDuration()?.toFloat()
                    mBinding.recordView.setPlayProgress(progress!!)
                    mHandler.post(downRunnable)
                    mPlayer?.play(
                        mRecorder?.getFilePath()
                    ) {
                        //voice mStatus finish
                        mStatus = DinoRecordView.RecordStatus.STATUS_VOICE_FINISH
                        // When the clip ends, the player stops and the status becomes finished, so
                        // the next tap replays the clip from the start.
                        mBinding.recordView.setPlaying(true)
                        mPlayer?.stop()
                    }
                }

                DinoRecordView.RecordStatus.STATUS_VOICE_PLAYING -> {
                    //voice mStatus pause
                    mStatus = DinoRecordView.RecordStatus.STATUS_VOICE_PAUSE
                    // playTempTime is kept while paused, so resuming counts down from the seconds
                    // that were left.
                    mBinding.recordView.setPlaying(false)
                    mHandler.removeCallbacks(downRunnable)
                    mPlayer?.pause()
                }

                DinoRecordView.RecordStatus.STATUS_VOICE_PAUSE, DinoRecordView.RecordStatus.STATUS_VOICE_FINISH -> {
                    val progress1 = mRecorder?.getDuration()?.toFloat()
                    // A replay resets the countdown to the full duration, so a 5-second clip shows
                    // 5, 4, 3, 2 and 1 again. A resume keeps the remaining count.
                    if (mStatus == DinoRecordView.RecordStatus.STATUS_VOICE_FINISH) {
                        val pro = progress1!!.toInt()
                        playTempTime = pro
                        setTimeText(pro)
                        mBinding.recordView.setPlayProgress(progress1)
                        mPlayer?.play(
                            mRecorder?.getFilePath()
                        ) {
                            //voice mStatus finish
                            mStatus = DinoRecordView.RecordStatus.STATUS_VOICE_FINISH
                            mBinding.recordView.setPlaying(true)
                            mPlayer?.stop()
                        }
                    } else {
                        mBinding.recordView.resumePlaying()
                        mPlayer?.resume()
                        mBinding.tvStatus.text = getString(R.string.edit_state_record_pause)
                    }
                    // Both branches end in the playing state and restart the countdown.
                    mStatus = DinoRecordView.RecordStatus.STATUS_VOICE_PLAYING
                    mHandler.post(downRunnable)
                }
                else -> {}
            }
        }

        mBinding.ivConfirm.setOnClickListener {
            // The recorder itself is not reset, so its duration and path can still be read when
            // the listener is invoked below.
            mStatus = DinoRecordView.RecordStatus.STATUS_INIT
            mBinding.recordView.reset()
            mPlayer?.release()
            mHandler.removeCallbacksAndMessages(null)
            setOnVoiceCompleteListener?.invoke(
                mRecorder?.getDuration()?:0, mRecorder?.getFilePath()?:""
            )
        }

        mBinding.ivDelete.setOnClickListener {
            // Delete discards the recording and resets both counters, hiding confirm and delete
            // until the next recording ends.
            mRecorder?.reset()
            mStatus = DinoRecordView.RecordStatus.STATUS_INIT
            mBinding.recordView.reset()
            mPlayer?.stop()
            mHandler.removeCallbacksAndMessages(null)
            recordTempTime = 1
            playTempTime = 0
            setTimeText(0)
            mBinding.tvStatus.text = getString(R.string.edit_state_record_start)
            mBinding.ivConfirm.visibility = View.GONE
            mBinding.ivDelete.visibility = View.GONE
        }
    }

    /**
     * Left empty. Setup happens in onViewCreated through initView.
     */
    override fun onLazyLoad() {
    }

}
