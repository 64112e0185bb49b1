/*
 * Integer message type codes kept as compile-time constants.
 */
package lorsafen.common

object MessageType {
    const val CHANNEL_SEAT_FACE_ID = 10001
    const val VOICE_MATCH_PUBLIC = 10000
    const val VOICE_MATCH_DELAY = 20053
    const val VOICE_MATCH_FINISH = 20054

}
