/*
 * Shows a compact voice-message bar: a play/pause icon, a five-bar wave and a duration label, on
 * one of two backgrounds chosen by the bg_type attribute. setVoicePath stores the clip and its
 * time. A click makes this view the shared VoicePlayManager's listener and asks it to play that
 * path. The manager's callbacks then rewrite the label and switch between the playing and paused
 * states.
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
 * 小语音条
 */
class DinoSmallVoiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs),
    VoicePlayManager.PlayerEventListener {
    private var voicePath: String? = null
    private var voiceTime: Int? = null
    private val llVoice: LinearLayout
    private val ivVoice: ImageView
    private val soundWave: VoiceWaveView
    private val tvVoiceDuration: TextView
    /**
     * Read once from bg_type during init: 0 selects the default background and any other value the
     * alternate one. Changing it later does not re-apply the background.
     */
    var bgType: Int = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_small_voice_view, this, true)
        llVoice = view.findViewById(R.id.ll_voice)!!
        ivVoice = view.findViewById(R.id.iv_voice)!!
        soundWave = view.findViewById(R.id.voice_wave)!!
        tvVoiceDuration = view.findViewById(R.id.tv_voice_duration)!!

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DinoSmallVoiceView)

        try {
            bgType = typedArray.getInt(R.styleable.DinoSmallVoiceView_bg_type, 0)
        } finally {
            // Recycled in finally so the typed array is released even if reading the attribute
            // throws.
            typedArray.recycle()
        }

        // Must follow the attribute read, since initView picks the background from bgType.
        initView()
    }

    private fun initView() {
        if (bgType == 0) {
            llVoice.background = ResourceUtils.getDrawable(R.drawable.bg_state_voice_view)
        } else {
            llVoice.background = ResourceUtils.getDrawable(R.drawable.bg_state_voice_view_1)
        }

        setOnClickListener(::onVoiceClicked)
        // static bar heights of the wave
        soundWave.addBar(5)
        soundWave.addBar(16)
        soundWave.addBar(27)
        soundWave.addBar(16)
        soundWave.addBar(5)
    }

    private fun setTimeText(time: Int) {
        tvVoiceDuration.text = TimeFormatter.formatShortVoiceTime(time)
    }

    fun release() = onVoicePause()

    fun setVoicePath(time: Int, path: String) {
        this.voicePath = path
        this.voiceTime = time
        this.setTimeText(time)
    }

    override fun onCompletion() {
        onVoicePause()
        // Restores the full clip time after playback ends; before setVoicePath is called, 0 is
        // shown.
        setTimeText(voiceTime ?: 0)
    }

    /**
     * ThreadUtils posts the wave and icon changes to the UI thread, whichever thread the manager
     * calls from.
     */
    override fun onPlay() = ThreadUtils.runOnUiThread { showPlayingState(this) }

    override fun onVoicePause() = ThreadUtils.runOnUiThread { showPausedState(this) }

    override fun reset() {
        onVoicePause()
        setTimeText(voiceTime ?: 0)
    }

    override fun setProgress(duration: Int) {
        setTimeText(duration)
        // Enters the playing state only while the wave reports not playing, so repeated progress
        // ticks don't restart it.
        if (!soundWave.isPlaying()) {
            onPlay()
        }
    }

    private fun showPlayingState(voiceView: DinoSmallVoiceView) {
        voiceView.soundWave.start()
        voiceView.ivVoice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.state_voice_pause))
    }

    private fun showPausedState(voiceView: DinoSmallVoiceView) {
        voiceView.soundWave.stop()
        voiceView.ivVoice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.state_voice_play))
    }

    private fun onVoiceClicked(view: View) {
        // Registering before playVoice makes this bar the listener for the clip it starts.
        VoicePlayManager.getInstance().setPlayerEventListener(this)
        VoicePlayManager.getInstance().playVoice(voicePath)
    }
}
