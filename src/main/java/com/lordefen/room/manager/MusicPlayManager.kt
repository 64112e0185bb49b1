package com.lordefen.room.manager

import agora.engine.RtcEventHandler
import agora.manager.AgoraManager
import app.database.proxy.DatabaseProxy
import app.lifecycle.ext.toJsonBody
import app.repository.RoomRepository
import com.lordefen.common.bean.MusicBean
import com.lordefen.common.bean.MusicStatus
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Plays the user's downloaded songs into the room: each song is mixed into the RTC channel (the others in the room
 * hear it). The next song comes from the songs downloaded on this device, in their order (mode 2) or at random
 * (mode 1); the listeners hear of each start, pause, resume and stop. The room's server keeps the song played into
 * the room (saveChannelMusic; stopRoomMusic when it stops).
 */
class MusicPlayManager private constructor() : RtcEventHandler {

    companion object {
        @JvmField
        val instance = MusicPlayManager()

        @JvmStatic
        fun getInstance(): MusicPlayManager = instance
    }

    enum class PlayState { PLAY, PAUSE, STOP }

    interface MusicPlayListener {
        fun onStartPlay()
        fun onPausePlay()
        fun onStopPlay()
        fun onResumePlay()
    }

    private val listeners = CopyOnWriteArrayList<MusicPlayListener>()

    var playState = PlayState.STOP
        private set

    /** 1 random, 2 in list order. */
    var playMode = 2

    /** The song playing or paused, or null. */
    var currentMusic: MusicBean? = null
        private set

    /** The song's length in ms. */
    val duration: Int
        get() = if (currentMusic == null) 0 else engine().audioMixingDuration

    /** Where the song is, in ms. */
    val progress: Int
        get() = if (currentMusic == null) 0 else engine().audioMixingCurrentPosition

    private var registered = false

    private fun engine() = AgoraManager.getInstance().getRtcEngine()

    fun addListener(listener: MusicPlayListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: MusicPlayListener) {
        listeners.remove(listener)
    }

    /** Plays the downloaded song of this file id from its start; nothing when it is not on this device. */
    fun play(fileId: String) {
        val music = DatabaseProxy.getMusicDao().findMusicById(fileId) ?: return
        val path = music.path
        if (path.isNullOrEmpty() || music.status < MusicStatus.DOWNLOAD_FINISH.code) return
        if (!registered) {
            AgoraManager.getInstance().registerRtcHandler(this)
            registered = true
        }
        if (engine().startAudioMixing(path, false, false, 1) != 0) return
        // the song it replaces has stopped
        if (currentMusic != null) listeners.forEach { it.onStopPlay() }
        currentMusic = MusicBean(fileId = fileId, musicName = music.name, creator = music.author, path = path)
        playState = PlayState.PLAY
        notifyRoom()
        listeners.forEach { it.onStartPlay() }
    }

    fun pause() {
        if (playState != PlayState.PLAY) return
        engine().pauseAudioMixing()
        playState = PlayState.PAUSE
        listeners.forEach { it.onPausePlay() }
    }

    fun resume() {
        if (playState != PlayState.PAUSE) return
        engine().resumeAudioMixing()
        playState = PlayState.PLAY
        listeners.forEach { it.onResumePlay() }
    }

    fun stop() {
        if (playState == PlayState.STOP) return
        engine().stopAudioMixing()
        playState = PlayState.STOP
        // the listeners still see the song that stopped
        listeners.forEach { it.onStopPlay() }
        currentMusic = null
        notifyRoom()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The room screen shows the song played into the room, and the server keeps it as the room's music. */
    private fun notifyRoom() {
        val room = RoomManager.instance
        val music = currentMusic
        room.mRoomMusic = music
        RoomMusicNotifier(room, room).run()
        val channelId = room.getChannelInfo()?.channelId ?: return
        scope.launch {
            runCatching {
                if (music == null) {
                    room.stopRoomMusic(channelId)
                } else {
                    RoomRepository.INSTANCE.roomService.saveChannelMusic(
                        mapOf("channelId" to channelId, "fileId" to music.fileId).toJsonBody()
                    )
                }
            }
        }
    }

    fun seekTo(position: Int) {
        if (currentMusic != null) engine().setAudioMixingPosition(position)
    }

    /** The next downloaded song (after the current one, or a random one); stops when there is none. */
    fun playNext() {
        val songs = DatabaseProxy.getMusicDao().getMusicList()
            .filter { it.status >= MusicStatus.DOWNLOAD_FINISH.code && !it.path.isNullOrEmpty() }
            .mapNotNull { it.songId }
        if (songs.isEmpty()) {
            stop()
            return
        }
        val next = if (playMode == 1) {
            songs.random()
        } else {
            songs[(songs.indexOf(currentMusic?.fileId) + 1) % songs.size]
        }
        play(next)
    }

    override fun onAudioMixingFinished() {
        playNext()
    }
}
