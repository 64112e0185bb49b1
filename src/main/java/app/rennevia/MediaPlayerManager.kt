/*
 * Plays one audio source at a time through a single shared MediaPlayer: each onPlayer call
 * releases the previous player, prepares a new one asynchronously and starts it from the prepared
 * callback.
 */
package app.rennevia

import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils

object MediaPlayerManager {
    private var mMediaPlayer: MediaPlayer? = null

    private fun startPlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }

    private var preparedListener =
        MediaPlayer.OnPreparedListener { mediaPlayer -> startPlayer(mediaPlayer) }

    private fun release() {
        stopPlayer()
        mMediaPlayer?.release()
    }


    fun onPlayer(path: String) {
        try {
            // Releasing first keeps only one player alive.
            release()
            mMediaPlayer = MediaPlayer()
            mMediaPlayer?.setDataSource(path)
            mMediaPlayer?.setOnPreparedListener(preparedListener)
            mMediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            // A failure while setting the source is only logged, and nothing plays.
            LogUtils.d("加载播放资源失败")
        }
    }

    fun stopPlayer() {
        // Only a playing player is stopped; a pending preparation no longer starts playback.
        mMediaPlayer?.setOnPreparedListener(null)
        mMediaPlayer?.takeIf { it.isPlaying }?.stop()
    }
}
