/*
 * A fragment runs one record-then-play cycle on a round record view. Each tap on the view moves a
 * status field through init, recording, record finished, playing, paused and play finished, and
 * each step calls the view, the recorder and the shared voice player. The recorder's duration and
 * file path drive playback, the time text and the final callback. One Handler runs both timers: a
 * count-up while recording and a count-down while playing, and both post their value to refresh
 * the time text. Confirm hands the result to a callback, while delete, confirm and onPause all
 * return the view to init.
 */
package com.lordefen.common.voice

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.base.old.BaseFragment
import com.lordefen.common.databinding.FragmentVoiceRecodeBinding
import com.lordefen.common.util.RecorderManager
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.util.DateUtil as TimeFormatter
import app.rennevia.VoicePlayManager
import com.lordefen.common.widget.DinoRecordView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils

/**
 * type changes behaviour in only a few places: 1 makes confirm reject recordings shorter than ten
 * seconds, and 2 reports an event on the first tap and shows the start string in place of "00:00".
 * Any other value takes the default branches.
 */
class VoiceRecordFragment(private val type:Int=0) : BaseFragment(), VoicePlayManager.PlayerEventListener {

    private lateinit var binding: FragmentVoiceRecodeBinding

    /**
     * Called from onOkClick with the raw recorder duration, which this code divides by 1000 to get
     * seconds. The path is an empty string when there is no recorder.
     */
    var setOnVoiceCompleteListener: ((duration:Int, voicePath: String) -> Unit)? = null
    var startVoiceListener: (() -> Unit)? = null
    /**
     * Fired on both confirm and delete, before the ten-second check, so it still runs when confirm
     * is rejected.
     */
    var stopVoiceListener: (() -> Unit)? = null
    private var recorder: RecorderManager? = null
    /**
     * Decides what the next tap does. The view callbacks (onRecordFinish, onVoicePlayFinish) and
     * onCompletion also write it.
     */
    private var status=DinoRecordView.RecordStatus.STATUS_INIT

    fun getStatus(): DinoRecordView.RecordStatus = status

    private fun onStatusClick(view: View) {
        when (status) {
            DinoRecordView.RecordStatus.STATUS_INIT -> {
                // 开始录制
                if(type==2) {
                    ReportUtils.reportEvent("使用录音键")
                }
                status = DinoRecordView.RecordStatus.STATUS_RECORDING
                binding.recodView.startRecording()
            }
            DinoRecordView.RecordStatus.STATUS_RECORDING -> {
                // 手动结束录制
                status = DinoRecordView.RecordStatus.STATUS_RECORD_FINISH
                binding.recodView.finishRecording(false)
            }
            DinoRecordView.RecordStatus.STATUS_RECORD_FINISH -> {
                // 开始播放
                status = DinoRecordView.RecordStatus.STATUS_VOICE_PLAYING
                // Integer seconds, so a 12,800 ms recording plays as 12.
                binding.recodView.startPlayback(((recorder?.getDuration() ?: 0) / 1000).toFloat())
                // Counts down from playTempTime, which onRecordFinish loaded with the whole
                // seconds. For 12 it shows 12, 11, … 1 and stops posting once the counter reaches
                // 0.
                handler.post(upRunnable)
                VoicePlayManager.getInstance().setPlayerEventListener(this)
                VoicePlayManager.getInstance().playVoice(recorder?.getFilePath())
            }
            DinoRecordView.RecordStatus.STATUS_VOICE_PLAYING -> {
                // 暂停播放
                status = DinoRecordView.RecordStatus.STATUS_VOICE_PAUSE
                binding.recodView.stopPlayback(false)
                // playTempTime is kept, so a later resume continues the count-down from where it
                // stopped.
                handler.removeCallbacks(upRunnable)
                VoicePlayManager.getInstance().pause()
            }
            DinoRecordView.RecordStatus.STATUS_VOICE_PAUSE,
            DinoRecordView.RecordStatus.STATUS_VOICE_FINISH -> {
                // After a finished play the count-down has run out, so it is reloaded from the
                // duration before replaying.
                if (status == DinoRecordView.RecordStatus.STATUS_VOICE_FINISH) {
                    playTempTime = (recorder?.getDuration() ?: 0) / 1000
                    setTimeText(playTempTime)
                    binding.recodView.startPlayback(playTempTime.toFloat())
                    VoicePlayManager.getInstance().playVoice(recorder?.getFilePath())
                } else {
                    binding.recodView.resumePlayback()
                    VoicePlayManager.getInstance().resume()
                    // While playing, the tip shows the pause string, which matches
                    // onVoiceProgress.
                    binding.tvRecordTip.text = getString(R.string.edit_state_record_pause)
                }

                status = DinoRecordView.RecordStatus.STATUS_VOICE_PLAYING
                handler.post(upRunnable)
            }
            else -> {
            }
        }
    }
    private fun onOkClick(view: View) {
        stopVoiceListener?.invoke()
        val duration=recorder?.getDuration() ?: 0

        // Integer division: 9,999 ms gives 9 and is rejected, 10,000 ms gives 10 and passes. On
        // rejection the recording and status stay as they are.
        if(type==1 && duration / 1000 < 10) {
            ToastUtils.showShort(getString(R.string.sound_signature_min_10))
            return
        }
        // The player is released and the view reset before the callback, so the listener runs with
        // the fragment already back in init.
        VoicePlayManager.getInstance().release()
        resetView()
        setOnVoiceCompleteListener?.invoke(duration,recorder?.getFilePath() ?: "")
    }
    private fun onDeleteClick(view: View) {
        stopVoiceListener?.invoke()
        // Only the file is deleted. The same recorder instance, created once in initView, serves
        // the next recording.
        recorder?.delete()
        VoicePlayManager.getInstance().stop()
        resetView()
    }

    /**
     * Reached only from onDestroy. It stops any recording, releases the player and clears every
     * pending timer message.
     */
    private fun release() {
        status = DinoRecordView.RecordStatus.STATUS_INIT
        recorder?.stopRecord()
        VoicePlayManager.getInstance().release()
        handler.removeCallbacksAndMessages(null)
        resetView()
    }

    /**
     * Clears both timers and restores the counters' starting values, with 1 for the count-up's
     * first tick. The binding check is needed because binding is lateinit.
     */
    private fun resetView(){
        status = DinoRecordView.RecordStatus.STATUS_INIT
        handler.removeCallbacksAndMessages(null)
        recordTempTime = 1
        playTempTime = 0
        if(::binding.isInitialized) {
            setTimeText(0)
            binding.recodView.reset()
            binding.ivRecordOk.visibility = View.GONE
            binding.ivRecordDel.visibility = View.GONE
            if(type==2){
                binding.tvRecordTip.visibility=View.GONE
                binding.tvRecordTime.text=getString(R.string.edit_state_record_start)
            }else{
                binding.tvRecordTip.visibility=View.VISIBLE
                binding.tvRecordTime.text="00:00"
            }
        }
    }

    private fun setTimeText(time: Int?) {
        binding.tvRecordTime.text = TimeFormatter.formatVoiceTime(time)
    }

    /**
     * Handler
     */
    private val handler = @SuppressLint("HandlerLeak") object : Handler() {
        // Both message kinds carry an Int in obj, read back through toString. A negative value
        // clears all pending work instead of updating the text.
        override fun handleMessage(msg: Message) {
            val time = msg.obj.toString().toInt()
            if (time <0) {
                this.removeCallbacksAndMessages(null)
                return
            }
            when (msg.what) {
                1 -> setTimeText(time)
                2 -> setTimeText(time)
            }
        }
    }
    private var recordTempTime = 1
    /**
     * Shows 1 on its first run and one more each second. The counter only grows, so it keeps
     * reposting until onRecordFinish or resetView removes it.
     */
    private val downRunnable: Runnable = object : Runnable {
        override fun run() {
            handler.sendMessage(Message.obtain(handler, 1, recordTempTime))
            recordTempTime++
            handler.removeCallbacks(this)
            if (recordTempTime > 0) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    @SuppressLint("defaultlocale")
    private var playTempTime = 0
    /**
     * Counts playTempTime down by one each second and stops reposting once it reaches 0.
     */
    private val upRunnable: Runnable = object : Runnable {
        override fun run() {
            handler.sendMessage(Message.obtain(handler, 2, playTempTime))
            playTempTime--
            handler.removeCallbacks(this)
            if (playTempTime > 0) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    private fun initView() {
        if(type==2) {
            binding.tvRecordTip.visibility = View.GONE
            binding.tvRecordTime.text = getString(R.string.edit_state_record_start)
        }else{
            binding.tvRecordTip.visibility = View.VISIBLE
            binding.tvRecordTime.text = "00:00"
        }
        status = DinoRecordView.RecordStatus.STATUS_INIT
        // Named with the current time in milliseconds. It is created once per view creation, not
        // once per recording.
        recorder = RecorderManager.create(TimeUtils.getNowMills().toString())
        binding.recodView.setMaxDuration(62f)
        binding.recodView.setDotVisible(false)
        binding.recodView.setArcColor(ColorUtils.getColor(R.color.color_5EDAD2))
        binding.recodView.setDefaultRadius(60)
        binding.recodView.setOnRecordListener(object : DinoRecordView.RecordListener {
            override fun onRecordStart() {
                startVoiceListener?.invoke()
                recorder?.startRecord()
                handler.post(downRunnable)
                binding.tvRecordTip.visibility = View.VISIBLE
                binding.tvRecordTip.text = getString(R.string.edit_state_record_recording)
            }

            // Called by the view when recording ends. It stops the recorder and count-up, then
            // preloads playTempTime with whole seconds for the playback count-down.
            override fun onRecordFinish(finished: Boolean) {
                if (finished) {
                    status = DinoRecordView.RecordStatus.STATUS_RECORD_FINISH
                }
                recorder?.stopRecord()
                handler.removeCallbacks(downRunnable)
                recordTempTime = 1
                playTempTime = (recorder?.getDuration() ?: 0) / 1000
                binding.tvRecordTip.text = getString(R.string.edit_state_record_play)

                binding.ivRecordOk.visibility = View.VISIBLE
                binding.ivRecordDel.visibility = View.VISIBLE
            }

            // On a finished play, the time text shows the view's reported progress, cast to Int.
            override fun onVoicePlayFinish(finished: Boolean, progress: Float) {
                if (finished) {
                    status = DinoRecordView.RecordStatus.STATUS_VOICE_FINISH
                    setTimeText(progress.toInt())
                }
                binding.tvRecordTip.text = getString(R.string.edit_state_record_play)
                handler.removeCallbacks(upRunnable)
            }

            override fun onVoiceProgress(progress: Float) {
                binding.tvRecordTip.text = getString(R.string.edit_state_record_pause)
            }

        })

        binding.recodView.setOnClickListener { onStatusClick(it) }
        binding.ivRecordOk.setOnClickListener { onOkClick(it) }
        binding.ivRecordDel.setOnClickListener { onDeleteClick(it) }
    }

    //---------------------------------------------PlayerEventListener---------------------------------------------------
    override fun reset() {

    }

    override fun onPlay() {

    }

    override fun onVoicePause() {

    }

    override fun setProgress(progress: Int) {

    }

    /**
     * Player end sets PLAY_FINISH, so the next tap takes the replay branch, which reloads
     * playTempTime.
     */
    override fun onCompletion() {
        status = DinoRecordView.RecordStatus.STATUS_VOICE_FINISH
        binding.recodView.stopPlayback(true)

    }
    //---------------------------------------------PlayerEventListener---------------------------------------------------


    //-------------------------------------------------BaseFragment------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVoiceRecodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super, and release tolerates a binding that was never set.
        release()
    }

    override fun onPause() {
        super.onPause()
        // An active recording is stopped, then the view goes back to init. The recorded file is
        // not deleted here.
        if (status == DinoRecordView.RecordStatus.STATUS_RECORDING) {
            recorder?.stopRecord()
        }
        resetView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs binding, so it must run after onCreateView has inflated it.
        initView()
    }
    //-------------------------------------------------BaseFragment------------------------------------------------------
}
