package com.lordefen.common.bean

/** Where the room the user is in stands: its screen on top, or minimized to the floating room. */
enum class RoomState {
    TOP,
    MIN
}
