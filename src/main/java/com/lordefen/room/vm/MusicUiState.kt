package com.lordefen.room.vm

import com.lordefen.common.bean.MusicBean
import com.lordefen.lib_base.net.Page

/** What the music pages show: a page of the song library or of the user's songs, a song's new state, songs deleted. */
sealed class MusicUiState {
    /** A page of the song library (null: it failed). */
    class Success(val page: Page<MusicBean>?) : MusicUiState()

    /** A page of the user's own songs (null: it failed). */
    class Loaded(val page: Page<MusicBean>?) : MusicUiState()

    /** A song's download state changed: the song and its MusicStatus code. */
    class StatusChanged(val pair: Pair<MusicBean, Int>) : MusicUiState()

    class Deleted(val items: List<MusicBean>) : MusicUiState()
}
