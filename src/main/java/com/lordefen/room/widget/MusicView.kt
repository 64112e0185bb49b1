/*
 * Renders a compact music player panel tied to the shared MusicPlayManager instance. When
 * attached, the view registers as a play listener and reads the current state once through
 * synState. It then reacts to start, pause, resume and stop callbacks by swapping the play icon
 * and starting or cancelling progressTimer. That runnable reposts itself on the main thread each
 * second to copy the manager's progress into the seek bar, and the bar's change listener keeps the
 * position text in step. Button clicks forward to the manager for pause, resume, mode toggle and
 * next track, or open a bubble-style volume dialog.
 */
package com.lordefen.room.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lordefen.common.R
import com.lordefen.common.bean.MusicBean
import com.lordefen.common.util.DateUtil as TimeFormatter
import com.lordefen.room.manager.MusicPlayManager
import com.lordefen.room.ui.dialog.SetMusicVolumeDialog
import com.xujiaji.happybubble.BubbleLayout
import com.blankj.utilcode.util.ConvertUtils

class MusicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), MusicPlayManager.MusicPlayListener {

    private val ivMusic: ImageView
    private val tvMusicName: TextView
    private val tvMusicAuthor: TextView
    private val sbarMusic: SeekBar
    private val ivMusicNext: ImageView
    private val ivMusicMode: ImageView
    private val ivMusicVolume: ImageView
    private val tvMusicPosition: TextView
    private val tvMusicDuration: TextView

    // 进度定时任务
    private val progressTimer: Runnable

    init {
        LayoutInflater.from(context).inflate(com.lordefen.room.R.layout.room_custom_music_view, this, true)

        // Each lookup is forced non-null, so construction fails if the inflated layout lacks any
        // of these ids.
        ivMusic = findViewById<ImageView>(com.lordefen.room.R.id.iv_music)!!
        tvMusicName = findViewById<TextView>(com.lordefen.room.R.id.tv_music_name)!!
        tvMusicAuthor = findViewById<TextView>(com.lordefen.room.R.id.tv_music_author)!!
        sbarMusic = findViewById<SeekBar>(com.lordefen.room.R.id.sbar_music)!!
        ivMusicNext = findViewById<ImageView>(com.lordefen.room.R.id.iv_music_next)!!
        ivMusicMode = findViewById<ImageView>(com.lordefen.room.R.id.iv_music_mode)!!
        ivMusicVolume = findViewById<ImageView>(com.lordefen.room.R.id.iv_music_volume)!!
        tvMusicPosition = findViewById<TextView>(com.lordefen.room.R.id.tv_music_position)!!
        tvMusicDuration = findViewById<TextView>(com.lordefen.room.R.id.tv_music_duration)!!

        // initView runs before progressTimer is assigned; this works because the seek bar
        // listeners only read progressTimer when a touch happens, after construction.
        initView()

        progressTimer = object : Runnable {
            override fun run() {
                val position = MusicPlayManager.getInstance().progress
                sbarMusic.progress = position
                // Reposting itself forms a one-second loop that continues until removeCallbacks on
                // the main handler drops the pending post.
                ThreadUtils.runOnUiThreadDelayed(this, 1000)
            }
        }
    }

    private fun initView() {
        // 播放, 暂停按钮
        ivMusic.setOnClickListener {
            when (MusicPlayManager.getInstance().playState) {
                MusicPlayManager.PlayState.PLAY -> MusicPlayManager.getInstance().pause()
                MusicPlayManager.PlayState.PAUSE -> {
                    MusicPlayManager.getInstance().resume()
                }
                // In the stopped state this button does nothing, so playback cannot be started
                // from here.
                MusicPlayManager.PlayState.STOP -> {}
            }
        }
        // 音乐列表，随机：在模式 1 与 2 之间切换
        ivMusicMode.setOnClickListener {
            // Any mode other than 1 or 2 is left unchanged and keeps its current icon.
            when (MusicPlayManager.getInstance().playMode) {
                1 -> {
                    MusicPlayManager.getInstance().playMode = 2
                    ivMusicMode.setImageResource(R.drawable.music_mode_list)
                }
                2 -> {
                    MusicPlayManager.getInstance().playMode = 1
                    ivMusicMode.setImageResource(R.drawable.music_mode_random)
                }
            }
        }
        // 下首音乐
        ClickUtils.applySingleDebouncing(ivMusicNext, 1000) { next() }

        ivMusicVolume.setOnClickListener {
            // 展示设置音量的弹窗
            showVolumeDialog(ivMusicVolume).show()
        }
        sbarMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This fires for timer ticks, user drags and resets alike, so the label follows
                // the bar; progress uses the same units as the duration that sets max.
                tvMusicPosition.text = TimeFormatter.formatTime(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 暂停进度的定时任务
                ThreadUtils.getMainHandler().removeCallbacks(progressTimer)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 设置播放进度
                if (seekBar != null) {
                    MusicPlayManager.getInstance().seekTo(seekBar.progress)
                }
                // 开启播放进度的定时任务
                ThreadUtils.runOnUiThreadDelayed(progressTimer, 1000)
            }
        })
    }

    // 停止进度定时任务并重置进度
    private fun stopProgressTimer(){
        ThreadUtils.getMainHandler().removeCallbacks(progressTimer)
        sbarMusic.progress = 0
        tvMusicPosition.text = "00:00"
    }

    // 同步数据
    private fun synState() {
        // Replays the matching callback so the icon and timer match a state that changed while the
        // view was detached.
        when (MusicPlayManager.getInstance().playState) {
            MusicPlayManager.PlayState.PLAY -> {
                onStartPlay()
            }
            MusicPlayManager.PlayState.PAUSE -> {
                onPausePlay()
            }
            MusicPlayManager.PlayState.STOP -> {
                onStopPlay()
            }
        }
        // 当前音乐数据
        val currentMusic: MusicBean? = MusicPlayManager.getInstance().currentMusic
        if (currentMusic != null) {
            tvMusicName.text = currentMusic.musicName
            tvMusicAuthor.text = currentMusic.creator
            val duration = MusicPlayManager.getInstance().duration
            tvMusicDuration.text = TimeFormatter.formatTime(duration.toLong())
            // max is set before progress because SeekBar clamps progress to the current max; with
            // an old max of 100, a progress of 5000 would land at 100.
            sbarMusic.max = duration
            sbarMusic.progress = MusicPlayManager.getInstance().progress
        }
    }


    override fun onStopPlay() {
        // Resets the bar and label to zero as well as cancelling the loop, unlike a pause, which
        // keeps the position.
        stopProgressTimer()
        ivMusic.setImageResource(R.drawable.music_start)
        ThreadUtils.getMainHandler().removeCallbacks(progressTimer)
    }

    override fun onStartPlay() {

        val currentMusic = MusicPlayManager.getInstance().currentMusic
        if (currentMusic != null){
            tvMusicName.text = currentMusic.musicName
            tvMusicAuthor.text = currentMusic.creator
        }

        ivMusic.setImageResource(R.drawable.music_pause)
        val duration = MusicPlayManager.getInstance().duration
        tvMusicDuration.text = TimeFormatter.formatTime(duration.toLong())
        sbarMusic.max = duration
        // 开启进度的定时任务
        ThreadUtils.runOnUiThread(progressTimer)
    }

    override fun onResumePlay() {
        ivMusic.setImageResource(R.drawable.music_pause)
        ThreadUtils.runOnUiThread(progressTimer)
    }

    override fun onPausePlay() {
        ivMusic.setImageResource(R.drawable.music_start)
        ThreadUtils.getMainHandler().removeCallbacks(progressTimer)
    }

    // 播放下一首
    fun next() {
        // Clears the old track's position before asking the manager for the next track.
        stopProgressTimer()
        MusicPlayManager.getInstance().playNext()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering before synState means any state change after the sync still arrives as a
        // callback.
        MusicPlayManager.getInstance().addListener(this)
        synState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MusicPlayManager.getInstance().removeListener(this)
        // Drops any pending tick so the loop ends once the view leaves the window.
        ThreadUtils.getMainHandler().removeCallbacks(progressTimer)
    }

    private fun showVolumeDialog(showView: View): SetMusicVolumeDialog {
        val context = context

        // The bubble gets a zero look width and length, a 14dp corner radius and 2dp padding.
        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleColor(ColorUtils.getColor(R.color.color_2C405A))
        bubbleLayout.setLookWidth(0)
        bubbleLayout.setLookLength(0)
        bubbleLayout.setBubbleRadius(ConvertUtils.dp2px(14f))
        bubbleLayout.setShadowColor(Color.parseColor("#000000"))
        bubbleLayout.setShadowX(0)
        bubbleLayout.setShadowRadius(ConvertUtils.dp2px(0f))
        bubbleLayout.setBubblePadding(ConvertUtils.dp2px(2f))

        // The dialog is given the tapped button and the styled bubble; the caller calls show on
        // the result.
        val setMusicVolumeDialog = SetMusicVolumeDialog(context)
            .setClickedView<SetMusicVolumeDialog>(showView)

        return setMusicVolumeDialog
            .setBubbleLayout<SetMusicVolumeDialog>(bubbleLayout)
    }


}
