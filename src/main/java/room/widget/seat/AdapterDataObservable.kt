/*
 * Fans seat adapter events out to every registered SeatViewDataObserver; SeatAdapter fires
 * notifyPrepareUpdate before writing seat data and notifyItemUpdate after it, and
 * notifyItemSeatUpdate after state-only changes.
 */
package com.lordefen.room.widget.seat

import android.database.Observable

internal class AdapterDataObservable : Observable<SeatViewDataObserver>() {
    fun notifyChanged() {
        // Going from last index to first lets an observer unregister itself inside its callback
        // without another observer being skipped.
        for (i in mObservers.indices.reversed()) {
            mObservers[i]
                ?.onChanged()
        }
    }

    fun notifyItemRangeChanged(positionStart: Int, replacePosition: Int) {
        for (i in mObservers.indices.reversed()) {
            mObservers[i]
                ?.onItemRangeChanged(positionStart, replacePosition)
        }
    }

    /**
     * 准备上麦
     */
    fun notifyPrepareUpdate() {
        for (i in mObservers.indices.reversed()) {
            mObservers[i]
                ?.onPrepareUpdate()
        }
    }

    /**
     * 麦位信息已更新
     */
    fun notifyItemUpdate() {
        for (i in mObservers.indices.reversed()) {
            mObservers[i]
                ?.onItemUpdate()
        }
    }

    /**
     * 更新麦位状态
     */
    fun notifyItemSeatUpdate() {
        for (i in mObservers.indices.reversed()) {
            mObservers[i]
                ?.onItemSeatUpdate()
        }
    }

}
