/*
 * Builds a five-seat broadcast chart in which the first seat is the host and the other four are
 * numbered.
 */
package com.lordefen.room.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomSeatChartRadioBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import kotlin.jvm.JvmOverloads

/**
 * 广播
 */
class SeatingChartRadio @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseSeatingChart(context, attrs) {
    private val binding: RoomSeatChartRadioBinding =
        RoomSeatChartRadioBinding.bind(LayoutInflater.from(context).inflate(R.layout.room_seat_chart_radio, this, false))

    init {
        addView(binding.root)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.root)

        val viewsLeft = arrayOf<SeatControllerView>(
            binding.flSpeaker1,
            binding.flSpeaker2,
            binding.flSpeaker3,
            binding.flSpeaker4,
            binding.flSpeaker5,
        )
        mViews.addAll(viewsLeft)
        // Index 0 gets the host string instead of a number. That is why the rest use the bare
        // index: flSpeaker2..flSpeaker5 read "1" to "4".
        mViews.forEachIndexed { index, seatView ->
            if (index == 0) seatView.setSeatText(StringUtils.getString(com.lordefen.common.R.string.room_host))
            else seatView.setSeatText("$index")
        }
    }
}
