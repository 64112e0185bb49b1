package com.lordefen.common.bean

/**
 * A room's type (its channel template): which seat chart it shows. Game rooms come last, so the types before
 * GAME_PAINTING are the voice rooms.
 */
enum class RoomType {
    NORMAL,
    ANCHOR_GIRL,
    RADIO,
    ANCHOR_BOY,
    PRIVATE,
    SONG,
    GAME_PAINTING
}
