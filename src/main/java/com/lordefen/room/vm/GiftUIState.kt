package com.lordefen.room.vm

import com.lordefen.common.bean.CheckGiftBean

/** What the gift panel shows: a tab's items, the gift chosen, the diamonds left, a broadcast's place in the queue. */
sealed class GiftUIState {
    /** A tab's items: the tab (0 gifts, 1 gift boxes, 2 backpack, 3 fan gifts, 4 props) and its list. */
    class GiftsLoaded(val value: Pair<Int, List<CheckGiftBean>>) : GiftUIState()

    /** The gift chosen in a tab. */
    class GiftSelected(val value: CheckGiftBean?) : GiftUIState()

    /** The wallet's diamonds, formatted. */
    class DiamondsChanged(val value: String) : GiftUIState()

    /** The diamonds left after a prop was used, formatted. */
    class PriceChanged(val value: String) : GiftUIState()

    /** The wallet holds too few diamonds for the gift. */
    object NotEnough : GiftUIState()

    /** How many broadcasts wait before this one. */
    class Queue(val position: Int) : GiftUIState()
}
