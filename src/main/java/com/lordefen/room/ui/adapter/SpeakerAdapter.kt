package com.lordefen.room.ui.adapter

import android.content.Context
import android.widget.TextView
import app.push.link.AvatarField
import app.push.link.getShowField
import com.lordefen.common.bean.RoomType
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.widget.BorderAvatarView
import com.lordefen.room.R
import com.lordefen.room.widget.seat.ISeatComponent
import com.lordefen.room.widget.seat.RecreationSeatView
import com.lordefen.room.widget.seat.SeatAdapter
import com.lordefen.room.widget.seat.SeatControllerView

/** The room's seats for its seat chart: as many as the room type's chart has; a taken seat shows its user. */
class SpeakerAdapter(private val context: Context, roomType: RoomType) : SeatAdapter<SeatUser>(seatCount(roomType)) {

    companion object {
        fun seatCount(roomType: RoomType): Int = when (roomType) {
            RoomType.RADIO -> 5
            RoomType.PRIVATE, RoomType.GAME_PAINTING -> 6
            RoomType.ANCHOR_GIRL, RoomType.ANCHOR_BOY -> 9
            else -> 8
        }
    }

    override fun createView(): ISeatComponent = RecreationSeatView(context)

    override fun convert(speakerView: SeatControllerView, position: Int) {
        val seat = getItem(position)
        speakerView.showSeat(seat.seatState)
        val user = seat.seatInfo
        val seatView = speakerView.speakView ?: return
        if (user == null) {
            seatView.reset()
        }
        seatView.getView().findViewById<TextView>(R.id.tv_announcer_name)?.text = user?.nickname ?: ""
        // The user's avatar in the frame the user wears.
        seatView.getView().findViewById<BorderAvatarView>(R.id.avatar_border)?.let {
            it.setAvatar(user?.getShowField(AvatarField.AVATAR))
            it.setBorder(user?.getShowField(AvatarField.FRAME_URL))
        }
    }

    /** Shows the seat again (its user's voice or look changed). */
    fun refreshSeat(seatIndex: Int, payload: Int) {
        notifyDataSetChanged(seatIndex)
    }
}
