/*
 * Loads pages of local and popular music, deletes and downloads tracks, and reports every result
 * as a MusicUiState on one shared flow. Each list load marks the track that MusicPlayManager is
 * currently playing. Popular results drop tracks that are already stored locally, while local
 * results flag them as downloaded. Download, upload and status changes all end by reloading local
 * page 1, so the local list is refreshed by the same path as a manual refresh.
 */
package app.music.vm

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.bean.MusicBean
import com.lordefen.common.bean.MusicStatus
import app.database.proxy.DatabaseProxy
import com.lordefen.common.download.RenneViaDownloader
import app.repository.RoomRepository
import com.lordefen.lib_base.base.BaseViewModel
import app.lifecycle.ext.RequestBodies
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.onCatch
import com.lordefen.room.manager.MusicPlayManager
import com.lordefen.room.vm.MusicUiState
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MusicViewModel : BaseViewModel() {
    /**
     * Created with no replay, so a collector that subscribes after an emit misses that state.
     */
    private val _musicUIState = MutableSharedFlow<MusicUiState>()
    val musicUIState: SharedFlow<MusicUiState> = _musicUIState

    /**
     * NONE mode adds no locking, so the first access is expected to happen on a single thread.
     */
    private val roomRepository: RoomRepository by lazy(LazyThreadSafetyMode.NONE) { RoomRepository.INSTANCE }

    /**
     * The next page to request for each list. It moves forward only after a page loads
     * successfully.
     */
    private var localPage = 1
    private var popularPage = 1

    /**
     * A type of 0 selects the local list, and any other value selects the popular list.
     */
    fun getMusicByType(type: Int, isRefresh: Boolean = false, content: String = "") {
        if (type == 0) {
            getLocalMusic(isRefresh, content)
        } else {
            getPopularMusic(isRefresh, content)
        }
    }


    /*加载本地音乐*/
    private fun getLocalMusic(isRefresh: Boolean = false, content: String) {
        // A refresh starts again from page 1. Otherwise the stored page is used, so after a
        // refresh loads, the next plain call asks for page 2.
        if (isRefresh) {
            localPage = 1
        }
        launch {
            roomRepository
                .roomService
                .getLocalMusic(localPage, content)
                .asResponse()
                .onCatch { e ->
                    _musicUIState.emit(MusicUiState.Loaded(null))
                    // On failure the collector receives Loaded(null), and the error message is
                    // shown as a toast.
                    ToastUtils.showShort(e.msg)
                }.collect {
                    // A record counts as downloaded when its fileId matches the songId of any
                    // locally saved music.
                    val localMusics = roomRepository.getLocalMusics().map { it.songId }
                    it.records.filter { localMusics.contains(it.fileId) }
                        .forEach {
                            it.status = MusicStatus.DOWNLOAD_FINISH.code
                        }

                    /*标记正在播放的音乐*/
                    val playingMusic = MusicPlayManager.getInstance().currentMusic
                    if (playingMusic != null) {
                        // Only the first record with a matching fileId is marked. PLAYING replaces
                        // any DOWNLOAD_FINISH set above.
                        it.records.firstOrNull { it2 -> it2.fileId == playingMusic.fileId }
                            ?.let { music ->
                                music.isPlaying = true
                                music.status = MusicStatus.PLAYING.code
                            }
                    }
                    _musicUIState.emit(MusicUiState.Loaded(it))
                    /*加载成功后翻页*/
                    localPage++
                }
        }
    }

    /*加载推荐使用*/
    private fun getPopularMusic(isRefresh: Boolean, content: String) {
        if (isRefresh) {
            popularPage = 1
        }
        // Paging works the same way as in the local list, but with its own counter.
        launch {
            roomRepository
                .roomService
                .getPopularMusic(popularPage, content)
                .asResponse()
                .onCatch { e ->
                    _musicUIState.emit(MusicUiState.Success(null))
                    ToastUtils.showShort(e.msg)
                }.collect {
                    /*去掉已下载到本地的音乐*/
                    roomRepository
                        .getLocalMusics()
                        .map {
                            it.songId
                        }
                        .let { musicIds ->
                            it.records.filter {
                                // This keeps only the records whose fileId is not stored locally.
                                // The same records list is then cleared and refilled in place, so
                                // the emitted object holds only remote tracks.
                                !musicIds.contains(it.fileId)
                            }.let { remoteMusics ->
                                (it.records as MutableList<MusicBean>).clear()
                                (it.records as MutableList<MusicBean>).addAll(remoteMusics)
                            }
                        }

                    /*标记正在播放的音乐*/
                    val playingMusic = MusicPlayManager.getInstance().currentMusic
                    if (playingMusic != null) {
                        it.records.firstOrNull { it2 -> it2.fileId == playingMusic.fileId }
                            ?.let { music ->
                                music.isPlaying = true
                                music.status = MusicStatus.PLAYING.code
                            }
                    }
                    // Popular results arrive as Success, while local results arrive as Loaded, so
                    // collectors can tell the two lists apart.
                    _musicUIState.emit(MusicUiState.Success(it))
                    /*加载成功后翻页*/
                    popularPage++
                }
        }
    }


    /*删除本地数据*/
    fun deleteMusic(list: List<MusicBean>) {
        val musicId: MutableList<String> = mutableListOf()
        // Items with a null id are left out of the request body, but they are still handled in the
        // local cleanup below.
        list.forEach {
            it.id?.let {
                musicId.add(it)
            }
        }
        val userInfo = mapOf("ids" to musicId)

        launch {
            roomRepository
                .roomService
                .deleteMusic(RequestBodies.create(userInfo))
                .asSuccess()
                .collect {
                    // This runs only after the server call emits. For each item it removes the
                    // stored file found by fileId, then deletes the database row.
                    list.forEach {
                        FileUtils.delete(DatabaseProxy.getMusicDao().findMusicById(it.fileId.toString())?.path)
                        roomRepository.roomService
                        DatabaseProxy.getMusicDao().deleteMusic(it.fileId.toString())
                    }
                    // The whole input list is reported as deleted.
                    _musicUIState.emit(MusicUiState.Deleted(list))
                }
        }
    }

    /*下载*/
    fun downloadMusic(music: MusicBean) {
        // Without a path or a fileId, nothing is downloaded.
        val url = music.path ?: return
        val fileId = music.fileId ?: return
        // The suffix includes the dot. For example, "x/song.mp3" gives ".mp3".
        val suffix = url.substring(url.lastIndexOf("."))
        // Each time the downloader reports a status, the callback emits the change, stores the
        // status on the bean, saves the bean with its file path, and reloads local page 1.
        RenneViaDownloader.download(fileId, url, suffix) { filePath, status ->
            launch {
                /*状态更新*/
                _musicUIState.emit(MusicUiState.StatusChanged(
                    Pair(
                        music,
                        status
                    )
                ))
            }
            music.status = status
            launch {
                /*保存数据*/
                roomRepository.saveOrUpDateMusic(music, filePath)
            }
            /*直接只刷新本地*/
            getLocalMusic(true, "")
        }
    }

    /*查找音乐使用*/
    fun findLocalMusic(bean: MusicBean): MusicBean? {
        // The stored database row supplies the path, and the other fields come from the given
        // bean.
        val findMusicId = DatabaseProxy.getMusicDao().findMusicById(bean.fileId!!)
        return if (findMusicId != null) {
            MusicBean(
                fileId = bean.fileId,
                musicName = bean.musicName,
                creator = bean.creator,
                path = findMusicId.path
            )
        } else {
            // Returns null when the music has not been saved locally.
            null
        }
    }

    /*上传音乐后刷新本地列表*/
    fun upMusic(id: String) {
        launch {
            roomRepository
                .roomService
                .downloadMusic(RequestBodies.create(mapOf("fileId" to id)))
            // This runs after the service call returns, inside the same coroutine. The call's
            // result is not checked first.
            getLocalMusic(true, "")
        }
    }

}
