/*
 * Plays one voice clip at a time through a single MediaPlayer held by a lazily created singleton,
 * and reports to at most one listener. playVoice and playAssetsVoice both go through loadVoice.
 * For a new path, loadVoice prepares asynchronously; for the loaded path, it toggles pause and
 * resume. onPrepared starts playback and posts mShowProgress, which re-posts itself each second on
 * the main handler while playing and reports the remaining seconds. voicePath records what is
 * loaded and is cleared by stop, release and failed loads. Completion releases the player, so the
 * next load builds a new one.
 */
package app.rennevia

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

class VoicePlayManager private constructor() : MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    companion object {

        @Volatile
        private var instance: VoicePlayManager? = null

        fun getInstance(): VoicePlayManager {
            return instance ?: synchronized(this) {
                instance ?: VoicePlayManager().also { instance = it }
            }
        }
    }

    private var mPlayer: MediaPlayer? = null
    /**
     * Empty means nothing is loaded. loadVoice compares this with the requested path to choose
     * between reloading and toggling.
     */
    var voicePath: String? = ""
        private set
    private var mPlayerEventListener: PlayerEventListener? = null


    interface PlayerEventListener {
        fun onPlay()
        fun onCompletion()
        fun onVoicePause()
        fun reset()
        fun setProgress(duration: Int)
    }


    fun getPlayerEventListener(): PlayerEventListener? = mPlayerEventListener

    /**
     * Switching listeners resets the old one and, if a clip is loaded, gives the new one the
     * remaining seconds at once. For example, duration 65000 ms and position 20000 ms give 45.
     */
    fun setPlayerEventListener(playerEventListener: PlayerEventListener?) {
        if (playerEventListener == mPlayerEventListener) return
        mPlayerEventListener?.reset()
        mPlayerEventListener = playerEventListener
        if (!voicePath.isNullOrBlank()) {
            val duration = ((mPlayer?.duration ?: 0) - (mPlayer?.currentPosition ?: 0)) / 1000
            mPlayerEventListener?.setProgress(duration)
        }
    }

    /**
     * 加载音频
     */
    private fun loadVoice(path: String?, assets: AssetFileDescriptor?) {
        // A different path, including the first call and any call after stop or release cleared
        // voicePath, reloads. The same path only toggles playback.
        if (voicePath != path) {
            if (mPlayer == null) {
                initMediaPlayer()
            }
            // reset returns a player that already holds a source to the idle state, which
            // setDataSource requires.
            mPlayer?.reset()
            mPlayer?.isLooping = false
            if (assets != null) {
                mPlayer?.setDataSource(assets.fileDescriptor, assets.startOffset, assets.length)
            } else if (RegexUtils.isURL(path)) {
                mPlayer?.setDataSource(Utils.getApp(), Uri.parse(path))
            } else {
                mPlayer?.setDataSource(path)
            }
            // This returns before the clip is ready; playback starts in onPrepared.
            mPlayer?.prepareAsync()
        } else {
            // If mPlayer is null, both checks are false and nothing happens.
            if (mPlayer?.isPlaying == true) {
                pause()
            } else if (mPlayer?.isPlaying == false) {
                resume()
            }
        }
    }

    private fun initMediaPlayer() {
        mPlayer = MediaPlayer().also {
            it.setOnErrorListener(this)
            it.setOnCompletionListener(this)
            it.setOnPreparedListener(this)
        }
    }

    fun pause() {
        mPlayer?.pause()
        // Removing the pending tick stops progress updates while paused. resume posts it again.
        ThreadUtils.getMainHandler().removeCallbacks(mShowProgress)
        mPlayerEventListener?.onVoicePause()
    }

    fun playAssetsVoice(name: String, assets: AssetFileDescriptor?) {
        try {
            loadVoice(name, assets)
            // This is assigned only after loadVoice returns without throwing, so a bad source
            // leaves voicePath empty through the catch.
            voicePath = name
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            voicePath = ""
            mPlayerEventListener?.reset()
        }
    }

    fun playVoice(path: String?) {
        try {
            loadVoice(path, null)
            voicePath = path
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            voicePath = ""
            mPlayerEventListener?.reset()
        }
    }

    fun release() {
        voicePath = ""
        ThreadUtils.getMainHandler().removeCallbacks(mShowProgress)
        mPlayer?.release()
        mPlayerEventListener?.reset()
        mPlayerEventListener = null
        // With the player set to null, the next loadVoice calls initMediaPlayer to build a fresh
        // one.
        mPlayer = null
    }

    fun resume() {
        mPlayer?.start()
        ThreadUtils.getMainHandler().post(mShowProgress)
        mPlayerEventListener?.onPlay()
    }

    fun stop() {
        mPlayer?.stop()
        voicePath = ""
        mPlayerEventListener?.reset()
        ThreadUtils.getMainHandler().removeCallbacks(mShowProgress)
    }

    /**
     * The listener is notified before release drops it, so callers must set a listener again for
     * the next clip.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mPlayerEventListener?.onCompletion()
        release()
        LogUtils.i("播放完成")
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // reset clears the player's error state so a later load can set a new source.
        mPlayer?.reset()
        // Only these three codes show a toast; the error is logged for any code.
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN
                || what == MediaPlayer.MEDIA_ERROR_SERVER_DIED
                || what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK
        ) {
            ToastUtils.showShort("播放失败")
        }
        LogUtils.e("播放出错")
        // Returning false makes MediaPlayer call onCompletion as well, which releases the player
        // and clears the listener.
        return false
    }

    /**
     * 加载完成后才会播放音频
     */
    override fun onPrepared(mp: MediaPlayer?) {
        // Rewinding before start makes every prepared clip play from its beginning.
        mp?.seekTo(0)
        mp?.start()
        LogUtils.i("加载音频完成，开始播放")
        mPlayerEventListener?.onPlay()
        ThreadUtils.getMainHandler().post(mShowProgress)
    }

    /**
     * 更新进度
     */
    private val mShowProgress = object : Runnable {
        // The next tick is posted before reporting, and the chain ends on the first run after
        // playback stops. Remaining seconds use integer division: 59500 ms minus 0 gives 59.
        override fun run() {
            if (mPlayer?.isPlaying == true) {
                ThreadUtils.getMainHandler().postDelayed(this, 1000)
                mPlayerEventListener?.let {
                    val duration = ((mPlayer?.duration ?: 0) - (mPlayer?.currentPosition ?: 0)) / 1000
                    it.setProgress(duration)
                }
            }
        }
    }

}
