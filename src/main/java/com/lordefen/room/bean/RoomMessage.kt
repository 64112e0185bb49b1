package com.lordefen.room.bean

/**
 * A message of the room's public screen. itemType picks the row that shows it; id, name and color are its
 * sender's (the user id, the name and the name's colour).
 */
open class RoomMessage(val itemType: Int) {
    var id: String? = null
    var name: String? = null
    var color: String? = null
    var isMysteryMan: Boolean = false
    var isOperateMysteryMan: Boolean = false
    var isTargetMysteryMan: Boolean = false

    /** The message mentions the user and has not been seen yet. */
    var isAitMe: Boolean = false

    companion object {
        const val TEXT = 0
        const val ANIM_FACE = 1
        const val SYSTEM = 2
        const val RED_PACKET = 3
        const val GIFT = 4
        const val TIP = 5
        const val IMAGE = 6
        const val FILE = 7
        const val VOICE = 8
        const val VIDEO = 9
        const val NOTICE = 10
        const val LINK = 11
        const val CARD = 12
        const val AT = 13
    }
}
