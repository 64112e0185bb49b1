/*
 * Shows a voice-message bar with a play/pause icon, a fifteen-bar wave and a duration label. It
 * follows the same flow as the small bar: setVoicePath stores the clip, a click makes this view
 * the VoicePlayManager listener and plays the path, and the listener callbacks toggle between the
 * playing and paused states on the UI thread.
 */
package com.lordefen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lordefen.common.R
import com.lordefen.common.util.DateUtil as TimeFormatter
import app.rennevia.VoicePlayManager
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ThreadUtils

/**
 * 语音播放条
 */
class DinoVoiceView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    VoicePlayManager.PlayerEventListener {
    private var voicePath: String? = null
    private var voiceTime: Int? = null
    private val ivVoice: ImageView
    private val soundWave: VoiceWaveView
    private val tvVoiceDuration: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_voice_view, this, true)
        ivVoice = view.findViewById<ImageView>(R.id.iv_voice)!!
        soundWave = view.findViewById<VoiceWaveView>(R.id.voice_wave)!!
        tvVoiceDuration = view.findViewById<TextView>(R.id.tv_voice_duration)!!
        initView()
    }

    private fun initView() {
        setOnClickListener(::onVoiceClicked)
        // static bar heights of the wave
        soundWave.addBar(18)
        soundWave.addBar(30)
        soundWave.addBar(15)
        soundWave.addBar(7)
        soundWave.addBar(23)
        soundWave.addBar(15)
        soundWave.addBar(9)
        soundWave.addBar(1)
        soundWave.addBar(9)
        soundWave.addBar(15)
        soundWave.addBar(23)
        soundWave.addBar(7)
        soundWave.addBar(15)
        soundWave.addBar(30)
        soundWave.addBar(18)
    }

    private fun setTimeText(time: Int) {
        // Uses the long formatter, and both the stored total time and each progress value pass
        // through here.
        tvVoiceDuration.text = TimeFormatter.formatLongVoiceTime(time)
    }

    // Only shows the paused state; it makes no call to VoicePlayManager.
    fun release() = onVoicePause()

    fun setVoicePath(time: Int, path: String) {
        this.voicePath = path
        this.voiceTime = time
        this.setTimeText(time)
    }

    override fun onCompletion() {
        onVoicePause()
        // Restores the total clip time, or 0 if setVoicePath was never called.
        setTimeText(voiceTime ?: 0)
    }

    override fun onPlay() = ThreadUtils.runOnUiThread { showPlayingState(this) }

    override fun onVoicePause() = ThreadUtils.runOnUiThread { showPausedState(this) }

    override fun reset() {
        onVoicePause()
        setTimeText(voiceTime ?: 0)
    }

    override fun setProgress(duration: Int) {
        setTimeText(duration)
        // Enters the playing state only when the wave is not already running, so each progress
        // tick does not restart it.
        if (!soundWave.isPlaying()) {
            onPlay()
        }
    }

    private fun showPlayingState(voiceView: DinoVoiceView) {
        voiceView.soundWave.start()
        voiceView.ivVoice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.state_voice_pause))
    }

    private fun showPausedState(voiceView: DinoVoiceView) {
        voiceView.soundWave.stop()
        voiceView.ivVoice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.state_voice_play))
    }

    private fun onVoiceClicked(view: View) {
        // The listener is set before playVoice so this view receives the callbacks for the clip it
        // starts.
        VoicePlayManager.getInstance().setPlayerEventListener(this)
        VoicePlayManager.getInstance().playVoice(voicePath)
    }
}
