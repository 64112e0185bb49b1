package com.lordefen.common.bean

/** The state of a song of the music lists (MusicBean.status, the database row's status), in order. */
enum class MusicStatus(val code: Int) {
    DEFAULT(0),
    DOWNLOADING(1),
    DOWNLOAD_FINISH(2),
    PLAYING(3),
    PAUSE(4),
}
