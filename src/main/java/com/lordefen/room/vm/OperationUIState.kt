package com.lordefen.room.vm

import com.lordefen.common.bean.RoomBanUserInfo
import com.lordefen.common.bean.RoomOperationRecord
import com.lordefen.common.bean.SeatUser
import com.lordefen.lib_base.net.Page

/** The answers of the room's management pages (RoomOperationViewModel). */
sealed class OperationUIState {
    /** A page of the room's operation log of a day. */
    class OperationDate(val result: Result<Page<RoomOperationRecord>>) : OperationUIState()

    /** The room's admins or honored guests. */
    class RoomRole(val result: Result<Page<SeatUser>>) : OperationUIState()

    /** The user at the list's position lost the role. */
    class RemoveRole(val position: Int) : OperationUIState()

    /** A page of the room's users in a state (stateCode: CLOSE_WORD, CLOSE_PHONIC, KICK_OUT, BLACK). */
    class UserStates(val stateCode: String, val result: Result<Page<RoomBanUserInfo>>) : OperationUIState()

    /** The user at the list's position is out of the state (stateCode: CLOSE_WORD, KICK_OUT, ...). */
    class RemoveState(val stateCode: String, val position: Int) : OperationUIState()
}
