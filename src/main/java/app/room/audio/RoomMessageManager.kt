package app.room.audio

/** Tells the public screen's message list when a row that mentions the user has been shown (read). */
object RoomMessageManager {
    private var aitReadListener: AitReadListener? = null

    fun setAitReadListener(listener: AitReadListener?) {
        aitReadListener = listener
    }

    /** A mention's row was shown. */
    fun onAitMeRead() {
        aitReadListener?.aitRead()
    }
}
