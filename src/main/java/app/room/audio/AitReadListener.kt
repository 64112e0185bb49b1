/*
 * Declares a single no-argument callback, aitRead, for implementers.
 */
package app.room.audio

interface AitReadListener {
    fun aitRead()
}
