/*
 * Builds an eight-seat chart for the song room, with the seats numbered 1 to 8 in the order they
 * are added.
 */
package com.lordefen.room.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomSeatChartSongBinding
import com.blankj.utilcode.util.BarUtils
import kotlin.jvm.JvmOverloads

class SeatingChartSong @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseSeatingChart(context, attrs) {

    private val binding: RoomSeatChartSongBinding =
        RoomSeatChartSongBinding.bind(LayoutInflater.from(context).inflate(R.layout.room_seat_chart_song, this, true))

    init {
        // The status bar margin goes on llSongSeat rather than the root.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.llSongSeat)
        val viewsLeft = arrayOf(
            binding.flSpeaker0,
            binding.flSpeaker1,
            binding.flSpeaker2,
            binding.flSpeaker3,
            binding.flSpeaker4,
            binding.flSpeaker5,
            binding.flSpeaker6,
            binding.flSpeaker7
        )
        mViews.addAll(viewsLeft)

        // flSpeaker0 reads "1", and so on up to flSpeaker7, which reads "8".
        mViews.forEachIndexed { index, seatView ->
            seatView.setSeatText("${index + 1}")
        }
    }
}
