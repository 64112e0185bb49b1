/*
 * Picks the seat layout view for a room by its RoomType and builds it with the caller's Context.
 */
package app.room.audio

import android.content.Context
import com.lordefen.common.bean.RoomType
import com.lordefen.room.widget.seat.BaseSeatingChart
import com.lordefen.room.widget.seat.SeatingChartGame
import com.lordefen.room.widget.seat.SeatingChartNormal
import com.lordefen.room.widget.seat.SeatingChartPrivate
import com.lordefen.room.widget.seat.SeatingChartRadio
import com.lordefen.room.widget.seat.SeatingChartSong

/**
 * 麦位提供工厂
 */
class SeatFactory {

    /**
     * 根据房间类型，创建不同类型的麦位
     */
    fun createSeat(context: Context, roomType: RoomType): BaseSeatingChart {
        return when (roomType) {
            RoomType.NORMAL -> SeatingChartNormal(context)
            // Both anchor room types use the normal chart with hostSeat enabled. The when has no
            // else branch, so every RoomType value needs its own case here.
            RoomType.ANCHOR_GIRL -> SeatingChartNormal(context, hostSeat = true)
            RoomType.RADIO -> SeatingChartRadio(context)
            RoomType.ANCHOR_BOY -> SeatingChartNormal(context, hostSeat = true)
            RoomType.PRIVATE -> SeatingChartPrivate(context)
            RoomType.SONG -> SeatingChartSong(context)
            RoomType.GAME_PAINTING -> SeatingChartGame(context)
        }
    }
}
