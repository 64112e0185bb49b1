/*
 * The chart and its SeatAdapter talk both ways. onSeatsUserChanged pushes RoomManager's seat list
 * into the adapter, and the adapter calls back through SeatViewDataObserver, which rebinds the
 * seat views. Subclasses must fill mViews before setAdapter, because only views present then get a
 * speak view and a click listener.
 */
package com.lordefen.room.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lordefen.common.bean.SeatUser
import com.lordefen.room.base.IRoomComponent
import com.lordefen.room.manager.RoomManager

/**
 * A room's seat chart: its seat views (mViews, in seat order), filled by a SeatAdapter from the room's seats.
 */
abstract class BaseSeatingChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IRoomComponent, SeatViewDataObserver {
    protected val mViews = mutableListOf<SeatControllerView>()

    private var mAdapter: SeatAdapter<SeatUser>? = null

    private var itemClickListener: ((SeatControllerView, Int) -> Unit)? = null

    fun setAdapter(adapter: SeatAdapter<SeatUser>) {
        // Unregisters the old adapter, so its updates no longer rebind this chart.
        mAdapter?.unregisterAdapterDataObserver(this)
        mAdapter = adapter
        adapter.registerAdapterDataObserver(this)
        mViews.forEachIndexed { index, seatView ->
            seatView.setSpeakView(adapter.createView())
            // The index is fixed here, and the listener is looked up at tap time, so
            // setItemOnClickListener may come before or after setAdapter.
            seatView.setOnClickListener { itemClickListener?.invoke(seatView, index) }
        }
        onChanged()
    }

    /** A tap on a seat: its view (with its state) and its index. */
    fun setItemOnClickListener(listener: (SeatControllerView, Int) -> Unit) {
        itemClickListener = listener
    }

    fun getSeatView(index: Int): SeatControllerView? = mViews.getOrNull(index)

    override fun onSeatsUserChanged() {
        mAdapter?.upDataList(RoomManager.instance.getSeatList())
    }

    private fun bind(position: Int) {
        val adapter = mAdapter ?: return
        val seatView = mViews.getOrNull(position) ?: return
        // A view beyond the adapter's data keeps its last look: with 8 views and 5 seats, views 5
        // to 7 are not bound.
        if (position < adapter.data.size) {
            adapter.onBindView(seatView, position)
        }
    }

    override fun onChanged() {
        mViews.indices.forEach { bind(it) }
    }

    override fun onItemRangeChanged(positionStart: Int, replacePosition: Int) {
        bind(positionStart)
        // A negative replacePosition means only one seat changed.
        if (replacePosition >= 0) bind(replacePosition)
    }

    override fun onPrepareUpdate() {}

    override fun onItemUpdate() {
        onChanged()
    }

    override fun onItemSeatUpdate() {
        onChanged()
    }
}
