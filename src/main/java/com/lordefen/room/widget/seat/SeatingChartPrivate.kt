/*
 * Builds a six-seat chart from its own layout and numbers the seats 1 to 6 in the order they join
 * mViews.
 */
package com.lordefen.room.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomSeatChartPrivateBinding
import com.blankj.utilcode.util.BarUtils
import kotlin.jvm.JvmOverloads

class SeatingChartPrivate @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseSeatingChart(context, attrs) {
    private val binding: RoomSeatChartPrivateBinding =
        RoomSeatChartPrivateBinding.bind(LayoutInflater.from(context).inflate(R.layout.room_seat_chart_private, this, false))

    init {
        addView(binding.root)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.root)

        val viewsLeft = arrayOf<SeatControllerView>(
            binding.flSpeaker1,
            binding.flSpeaker2,
            binding.flSpeaker3,
        )
        // The left group goes in before the right group, so the left seats get 1–3 and the right
        // seats get 4–6.
        mViews.addAll(viewsLeft)

        val viewsRight = arrayOf<SeatControllerView>(
            binding.flSpeaker4,
            binding.flSpeaker5,
            binding.flSpeaker6
        )
        mViews.addAll(viewsRight)

        // Each label is the list position plus one, so a seat already in mViews would shift these
        // numbers.
        mViews.forEachIndexed { index, seatView ->
            seatView.setSeatText("${index + 1}")
        }
    }
}
