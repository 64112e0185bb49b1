package com.lordefen.room.widget.seat

/** Told by a SeatAdapter when its seats change. */
interface SeatViewDataObserver {
    fun onChanged()

    fun onItemRangeChanged(positionStart: Int, replacePosition: Int)

    fun onPrepareUpdate()

    fun onItemUpdate()

    fun onItemSeatUpdate()
}
