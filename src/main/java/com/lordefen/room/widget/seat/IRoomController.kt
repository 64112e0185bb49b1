/*
 * The room's widgets hold an implementation only between their attach and detach, and forward
 * their taps to it.
 */
package com.lordefen.room.widget.seat

import android.view.View
import com.lordefen.common.bean.ActiveInfo
import com.lordefen.common.bean.AitPerson
import com.lordefen.common.bean.RoomType
import com.lordefen.room.bean.ChannelTemplate
import com.lordefen.room.bean.SwitchSeat

/** What the room's parts (title, bottom bar, seats, banner, dialogs) ask of the room screen. */
interface IRoomController {
    fun replaceSeat(roomType: RoomType?)

    fun onSwitchType(channelTemplate: ChannelTemplate)

    fun onSwitchSeat(switchSeat: SwitchSeat)

    fun onSwitchSeaResult()

    fun onInvitedToSeat(nickname: String, seatIndex: Int)

    fun onJoinSeat()

    /** The seat's centre on the screen, or null. */
    fun getSeatLocation(index: Int): Pair<Int, Int>?

    fun onGiftSheetAction(defSeat: Int)

    fun onOperationSheetAction()

    fun onChatSheetAction()

    fun onFaceSheetAction()

    /**
     * A null aitPerson opens the input with no mention. ChannelMessageLayout passes a long-pressed
     * message's sender.
     */
    fun openChatInput(aitPerson: AitPerson?)

    fun sayHi(targetId: String)

    fun onLineMembersAction()

    /**
     * true asks to follow the room and false to unfollow. RoomTitleView passes the opposite of the
     * current state.
     */
    fun collectionRoom(isCollection: Boolean)

    fun noticeAction()

    fun rankingAction()

    fun moreAction()

    fun musicAction()

    fun switchGame(view: View)

    fun delayPkTime()

    fun openWebPage(active: ActiveInfo)

    fun onRoomBgChanged()

    fun minRoom()

    fun closeRoom()
}
