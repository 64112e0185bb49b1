package com.lordefen.room.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lordefen.room.bean.SeatBean
import com.lordefen.room.databinding.RoomSeatControllerViewBinding
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * One seat of a seat chart: the empty seat's icon, its number, and the view of the user sitting on it (the
 * adapter's ISeatComponent). A seat made in code (styled false) takes its sizes when applyStyle is called.
 */
class SeatControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    styled: Boolean = true
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = RoomSeatControllerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** The seat's state as SeatBean has it: NORMAL (free), LOCK or SOMEONE. */
    var state = SeatBean.NORMAL

    /** The view of the user on the seat. */
    var speakView: ISeatComponent? = null
        private set

    private var iconSize = 50f

    init {
        if (styled) {
            applyStyle()
        }
    }

    fun setSpeakView(view: ISeatComponent) {
        binding.flSpeaker.removeAllViews()
        speakView = view
        binding.flSpeaker.addView(view.getView())
        view.setSize(AutoSizeUtils.dp2px(context, iconSize).toFloat())
    }

    fun setSeatText(text: String) {
        binding.tvSpeakerLocation.text = text
    }

    /** The seat icon's size, in dp. */
    fun setIconSize(size: Float) {
        iconSize = size
    }

    /** The seat number's text size, in sp. */
    fun setTextSize(size: Float) {
        binding.tvSpeakerLocation.textSize = size
    }

    fun applyStyle() {
        val px = AutoSizeUtils.dp2px(context, iconSize)
        binding.ivRoomSeat.layoutParams = binding.ivRoomSeat.layoutParams.apply {
            width = px
            height = px
        }
        speakView?.setSize(px.toFloat())
    }

    /** Shows the empty seat (free or locked) or the user's view. */
    fun showSeat(seatState: Int) {
        state = seatState
        binding.ivRoomSeat.visibility = if (seatState == SeatBean.SOMEONE) GONE else VISIBLE
        binding.ivRoomSeat.isSelected = seatState == SeatBean.LOCK
        binding.flSpeaker.visibility = if (seatState == SeatBean.SOMEONE) VISIBLE else GONE
    }

    /** The seat's centre on the screen. */
    val location: Pair<Int, Int>
        get() {
            val xy = IntArray(2)
            getLocationOnScreen(xy)
            return Pair(xy[0] + width / 2, xy[1] + height / 2)
        }
}
