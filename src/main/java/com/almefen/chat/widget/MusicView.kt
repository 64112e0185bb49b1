/*
 * Shows the current song in a room's music bar and drives the shared MusicPlayerManager. The init
 * block inflates the layout, looks up the child views and then registers a state listener with the
 * manager, so player callbacks update the title, seek bar and play/pause icon. Clicks on play,
 * mode, next and volume call into the manager, and the status field decides whether a play press
 * starts, pauses or resumes. updateProgress reposts itself each second to keep the seek bar in
 * step, and releasing a drag seeks the player.
 */
package com.almefen.chat.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.dino.R
import com.almefen.chat.ui.room.music.SetMusicVolumeDialog
import com.almefen.chat.utils.MusicPlayerManager
import com.almefen.chat.utils.TimeFormatter
import com.almefen.model.Models
import com.almefen.netframe.pojo.MusicBean
import com.xujiaji.happybubble.BubbleLayout
import f.d.a.c.h1
import f.d.a.c.i1
import f.d.a.c.p_2
import f.d.a.c.u
import f.d.a.c.v
import kotlin.jvm.JvmOverloads

/**
 * The JvmOverloads constructor lets the view be inflated from XML or built in code, with null
 * attrs and style 0 as defaults.
 */
class MusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Track handed to the player by startPlayback; playMusic, resumeOrPauseMusic and a non-null
     * onMusicChanged set it.
     */
    private var music: MusicBean? = null
    /**
     * Starts at INIT; onPlayClick maps INIT to start, PLAYING to pause and PAUSE to resume, and
     * stopPlayback returns it to INIT.
     */
    private var status: Status = Status.STATUS_MUSIC_INIT

    private val musicImage: ImageView
    private val nameText: TextView
    private val authorText: TextView
    private val progressBar: SeekBar
    private val nextButton: ImageView
    private val modeButton: ImageView
    private val volumeButton: ImageView
    private val positionText: TextView
    private val durationText: TextView

    /**
     * The layout is attached to this view before any findViewById, and bindListeners runs last
     * because its listeners use these fields.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_music_view, this, true)
        musicImage = findViewById(R.id.iv_music)
        nameText = findViewById(R.id.tv_music_name)
        authorText = findViewById(R.id.tv_music_author)
        progressBar = findViewById(R.id.sbar_music)
        nextButton = findViewById(R.id.iv_music_next)
        modeButton = findViewById(R.id.iv_music_mode)
        volumeButton = findViewById(R.id.iv_music_volume)
        positionText = findViewById(R.id.tv_music_position)
        durationText = findViewById(R.id.tv_music_duration)
        bindListeners()
    }

    /**
     * A new dialog and bubble frame are built on each call, with the pointer's width and length
     * and the shadow offset set to 0.
     */
    private fun createVolumeDialog(anchor: View): SetMusicVolumeDialog {
        val bubbleLayout = BubbleLayout(context).apply {
            setBubbleColor(u.a(R.color.color_2C405A))
            setLookWidth(0)
            setLookLength(0)
            setBubbleRadius(v.w(14F))
            setShadowColor(Color.parseColor("#000000"))
            setShadowX(0)
            setShadowRadius(v.w(0F))
            setBubblePadding(v.w(2F))
        }
        val dialog = SetMusicVolumeDialog(context)
        return dialog.p<SetMusicVolumeDialog>(anchor).setBubbleLayout(bubbleLayout) as SetMusicVolumeDialog
    }

    // Syncs the seek bar with the player position, then checks again every second
    private fun updateProgress() {
        val position = MusicPlayerManager.instance.getCurrentPosition()
        // Skips while max is 0 (no duration known yet) or while the user holds the thumb, so a
        // drag is not overwritten; the one-second repeat is scheduled either way, on the view, so
        // it waits while the view is detached.
        if (progressBar.max != 0 && !progressBar.isPressed) {
            progressBar.progress = position
        }
        postDelayed({
            updateProgress()
        }, 1000.toLong())
    }

    /**
     * Clears only the position side; the bar's max and the duration text keep their values.
     */
    private fun resetProgress() {
        progressBar.progress = 0
        positionText.text = "00:00"
    }

    /**
     * Resets status to INIT before wiring the player callbacks and the button and seek bar
     * listeners.
     */
    private fun bindListeners() {
        status = Status.STATUS_MUSIC_INIT
        MusicPlayerManager.instance.setMusicStateListener(object : MusicPlayerManager.OnMusicStateListener {
            override fun onStart() {
                // Setting max from the duration is what lets updateProgress start moving the
                // thumb, since it skips while max is 0.
                val duration = MusicPlayerManager.instance.getDuration()
                durationText.text = TimeFormatter.formatTime(duration.toLong())
                progressBar.max = duration
                updateProgress()
            }

            // Updates only status and icon; the updateProgress loop keeps reposting.
            override fun onPause() {
                status = Status.STATUS_MUSIC_PAUSE
                musicImage.setImageResource(R.drawable.music_start)
            }

            override fun onResume() {
                status = Status.STATUS_MUSIC_PLAYING
                musicImage.setImageResource(R.drawable.music_pause)
                updateProgress()
            }

            // A null track is ignored, so the previous title and author stay on screen.
            override fun onMusicChanged(currentMusic: MusicBean?) {
                if (currentMusic != null) {
                    music = currentMusic
                    nameText.text = currentMusic.musicName
                    authorText.text = currentMusic.creator
                    positionText.text = "00:00"
                    progressBar.progress = 0
                }
            }

            // Clears the position but leaves status and icon unchanged.
            override fun onStop() {
                resetProgress()
            }
        })
        musicImage.setOnClickListener { v: View -> onPlayClick(v) }
        modeButton.setOnClickListener { v: View -> onModeClick(v) }
        p_2.q(nextButton, 1000L) {
            onNextClick(
                it
            )
        }
        volumeButton.setOnClickListener { v: View -> onVolumeClick(v) }
        progressBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for programmatic sets as well as drags, so the position text follows both
            // updateProgress and the user's thumb.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                positionText.text = TimeFormatter.formatTime(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Seeks to the bar's value when the thumb is released, then passes updateProgress and
            // 1000 to i1.t0.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    MusicPlayerManager.instance.seekTo(seekBar.progress)
                    i1.t0({
                        updateProgress()
                    }, 1000.toLong())
                }
            }
        })
    }

    /**
     * Playing needs a seat and an open mic; a null selfInfo does not block, since only
     * canSendAudio == false counts as muted.
     */
    private fun onPlayClick(v: View) {
        if (!Models.channelModel.selfInSeat) {
            ToastUtils.W(h1.d(R.string.music_local_play))
            return
        }
        val muteMic = Models.channelMedia.muteMicrophone ||
                (Models.channelModel.selfInfo?.canSendAudio == false)
        if (muteMic) {
            ToastUtils.T(R.string.please_open_your_mic_to_play_music)
            return
        }
        when (status) {
            Status.STATUS_MUSIC_INIT -> startPlayback()
            Status.STATUS_MUSIC_PLAYING -> pausePlayback()
            Status.STATUS_MUSIC_PAUSE -> resumePlayback()
            else -> {}
        }
    }

    // The button's tag holds the current play mode: 1 shows random, 2 shows list
    private fun onModeClick(v: View) {
        // Only tags 1 and 2 switch mode; for example tag 1 becomes 2, sets play mode 2 and shows
        // the list icon, and any other number does nothing.
        when (modeButton.tag.toString().toInt()) {
            1 -> {
                modeButton.tag = 2
                MusicPlayerManager.instance.setPlayMode(2)
                modeButton.setImageResource(R.drawable.music_mode_list)
            }
            2 -> {
                modeButton.tag = 1
                MusicPlayerManager.instance.setPlayMode(1)
                modeButton.setImageResource(R.drawable.music_mode_random)
            }
            else -> {}
        }
    }

    private fun onNextClick(v: View) {
        playNext()
    }

    private fun onVolumeClick(v: View) {
        createVolumeDialog(volumeButton).show()
    }

    /**
     * Status and icon change before the manager call, so the button flips at once.
     */
    private fun pausePlayback() {
        status = Status.STATUS_MUSIC_PAUSE
        musicImage.setImageResource(R.drawable.music_start)
        MusicPlayerManager.instance.pause()
    }

    /**
     * From onPlayClick the second argument is always false, since that path requires a seat;
     * playMusic reaches here without that check.
     */
    private fun startPlayback() {
        status = Status.STATUS_MUSIC_PLAYING
        musicImage.setImageResource(R.drawable.music_pause)
        MusicPlayerManager.instance.play(music!!, !Models.channelModel.selfInSeat)
    }

    private fun resumePlayback() {
        status = Status.STATUS_MUSIC_PLAYING
        musicImage.setImageResource(R.drawable.music_pause)
        MusicPlayerManager.instance.resume()
    }

    /**
     * Brings the view in line with a track already held by the manager. It copies the duration and
     * position, then calls resumePlayback or pausePlayback, which send the matching resume or
     * pause back to the manager.
     */
    fun resumeOrPauseMusic(music: MusicBean) {
        this.music = music
        nameText.text = music.musicName
        authorText.text = music.creator
        val duration = MusicPlayerManager.instance.getDuration()
        durationText.text = TimeFormatter.formatTime(duration.toLong())
        progressBar.max = duration
        val position = MusicPlayerManager.instance.getCurrentPosition()
        if (progressBar.max != 0 && !progressBar.isPressed) {
            progressBar.progress = position
        }
        positionText.text = TimeFormatter.formatTime(position.toLong())
        if (MusicPlayerManager.instance.isPlaying()) {
            resumePlayback()
        } else {
            pausePlayback()
        }
    }

    /**
     * Going back to INIT makes the next play press call play again rather than resume.
     */
    fun stopPlayback() {
        status = Status.STATUS_MUSIC_INIT
        MusicPlayerManager.instance.stop()
        musicImage.setImageResource(R.drawable.music_start)
        resetProgress()
    }

    /**
     * Only clears the progress; the new title arrives through onMusicChanged.
     */
    fun playNext() {
        resetProgress()
        MusicPlayerManager.instance.playNext()
    }

    /**
     * Skips the seat and mic checks that onPlayClick applies and always starts from position zero.
     */
    fun playMusic(music: MusicBean) {
        this.music = music
        nameText.text = music.musicName
        authorText.text = music.creator
        positionText.text = "00:00"
        progressBar.progress = 0
        startPlayback()
    }

    enum class Status {
        STATUS_MUSIC_INIT,
        STATUS_MUSIC_PLAYING,
        STATUS_MUSIC_PAUSE
    }
}
