/*
 * Plays a voice clip from a local path or a URL through VoicePlayManager while animating a sound
 * wave and counting the time label down each second. Clicks drive a small state machine over
 * VoiceStatus (start, pause, resume), and playback completion or release stops it. The countdown
 * runnable and the handler share countTime: the runnable sends each value to the handler, which
 * writes it into the label. setVoicePath or setVoiceUrl should come before start, since they set
 * the source and the duration the countdown begins from.
 */
package com.almefen.chat.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lordefen.dino.R

import com.almefen.chat.util.DinoBus
import com.almefen.chat.util.VoicePlayManager
import com.almefen.chat.util.VoiceTimeUtil

import f.d.a.c.i1
import f.d.a.c.w0

class DinoVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),VoicePlayManager.PlayerEventListener {

    enum class VoiceStatus {
        STATUS_INIT, STATUS_PLAY, STATUS_PAUSE, STATUS_STOP
    }

    private val voiceIcon: ImageView
    private val soundWave: VoiceWaveView
    private val durationText: TextView
    /**
     * Length in seconds from the setters; it seeds countTime on every start and is what the label
     * returns to after a stop.
     */
    private var duration = 0
    private var voiceUrl: String? = null
    private var localVoice: String? = null
    private var status = VoiceStatus.STATUS_INIT
    /**
     * Picks the branch in start: true plays localVoice, anything else plays voiceUrl.
     */
    private var isLocal: Boolean? = true
    private var player: VoicePlayManager? = null
    /**
     * Seconds still to show; decremented by countDownRunnable and kept across a pause, so resume
     * continues from it.
     */
    private var countTime = 0
    var onCompleteListener: (() -> Unit)? = null

    /**
     * Bound to the looper of the constructing thread, so the view must be built on a thread that
     * has one, or the !! throws.
     */
    private val handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            // The object is the boxed countTime sent by countDownRunnable; a negative value clears
            // every pending callback, the countdown included, instead of updating the label.
            val count = msg.obj.toString().toInt()
            if (count < 0) {
                removeCallbacksAndMessages(null)
                return
            }
            setTimeText(count)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_voice_view, this, true)
        voiceIcon = findViewById(R.id.iv_voice)
        soundWave = findViewById(R.id.voice_wave)
        durationText = findViewById(R.id.tv_voice_duration)

        initView()
    }

    fun setVoicePath(time: Int, path: String) {
        isLocal = true
        localVoice = path
        duration = time
        setTimeText(duration)
    }

    fun setVoiceUrl(time: Int, url: String) {
        isLocal = false
        voiceUrl = url
        duration = time
        setTimeText(duration)
    }

    val mDuration: Int
        get() = duration

    fun getDuration(): Int? {
        return duration
    }

    fun getLocalVoice(): String? {
        return localVoice
    }

    fun getStatus(): VoiceStatus {
        return status
    }

    // Posts the remaining seconds to the handler once per second until it reaches zero
    private val countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Example: with duration 3, the first run sends 3, then 2 and 1 follow a second apart;
            // after sending 1 countTime is 0, nothing is reposted, and the label stays at 1 until
            // stopPlayback restores the full length.
            handler.sendMessage(Message.obtain(handler, 1, countTime))
            countTime--
            handler.removeCallbacks(this)
            if (countTime > 0) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    private fun initPlayer() {
        if (player == null) {
            // Created lazily, so after release drops it a later start builds a new one.
            player = VoicePlayManager(context, null)
        }
        player?.setPlayerEventListener(this)
        DinoBus.getDefault().register(this,"square_page")
    }

    private fun initView() {
        status = VoiceStatus.STATUS_INIT
        // Playing pauses, paused resumes, and stopped or never-played starts from the beginning.
        setOnClickListener {
            when (status) {
                VoiceStatus.STATUS_PLAY -> pause()
                VoiceStatus.STATUS_PAUSE -> resume()
                VoiceStatus.STATUS_STOP, VoiceStatus.STATUS_INIT -> start()
                else -> {}
            }
        }
        soundWave?.let {
            // 添加新的高度值到末尾
            it.addHeight(18)
            it.addHeight(30)
            it.addHeight(15)
            it.addHeight(7)
            it.addHeight(23)
            it.addHeight(15)
            it.addHeight(9)
            it.addHeight(1)
            it.addHeight(9)
            it.addHeight(15)
            it.addHeight(23)
            it.addHeight(7)
            it.addHeight(15)
            it.addHeight(30)
            it.addHeight(18)
        }

    }

    private fun resume() {
        i1.s0 {
            soundWave.startWave()
            voiceIcon?.setImageDrawable(w0.f(R.drawable.state_voice_pause))
        }
        status = VoiceStatus.STATUS_PLAY
        player?.resume()
        // Posting runs the countdown at once, so the label shows the saved countTime immediately.
        handler.post(countDownRunnable)
    }

    private fun pause() {
        i1.s0 {
            soundWave.stopWave()
            voiceIcon?.setImageDrawable(w0.f(R.drawable.state_voice_play))
        }

        status = VoiceStatus.STATUS_PAUSE
        handler.removeCallbacks(countDownRunnable)
        player?.pause()
    }

    private fun stopPlayback() {
        i1.s0 {
            soundWave.stopWave()
            voiceIcon?.setImageDrawable(w0.f(R.drawable.state_voice_play))
            // Puts the label back from the countdown value to the full length.
            setTimeText(duration)
        }

        status = VoiceStatus.STATUS_STOP
        handler.removeCallbacks(countDownRunnable)
        player?.stop()
    }

    private fun setTimeText(duration: Int) {
        durationText.text = VoiceTimeUtil.getVoiceTime(duration)
    }

    fun start() {
        initPlayer()
        countTime = duration
        i1.s0 {
            soundWave.startWave()
            voiceIcon?.setImageDrawable(w0.f(R.drawable.state_voice_pause))
        }
        status = VoiceStatus.STATUS_PLAY
            // Only local playback passes a completion callback that also fires onCompleteListener;
            // URL playback ends through onCompletion, which stops without calling it.
            if (isLocal == true){
                player?.playLocal(localVoice){
                    stopPlayback()
                    onCompleteListener?.invoke()
                }
            }else{
                player?.playUrl(voiceUrl)
            }

        handler.post(countDownRunnable)
    }

    override fun onPrepared() {
    }

    fun release() {
        stopPlayback()
        // Overrides the STATUS_STOP that stopPlayback leaves, so the view reports the same state
        // as a fresh one.
        status = VoiceStatus.STATUS_INIT
        // Also discards label updates already queued, not just the countdown runnable.
        handler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
    }

    override fun onCompletion() {
        stopPlayback()
    }

    override fun onError() {
    }
}
