/*
 * Loads a room's operation records, role lists and per-state user lists from the room service and
 * asks the repository to undo roles or states, all for the channel that RoomManager currently
 * holds. Every result goes out on one shared flow, wrapped in an OperationUIState subtype so a
 * single collector can tell the results apart. Paging state lives in this ViewModel: one counter
 * for operation records and one counter per state code for user lists.
 */
package com.lordefen.room.vm

import com.lordefen.common.bean.RoomRole
import app.repository.RoomRepository
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.onCatch
import com.lordefen.room.manager.RoomManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RoomOperationViewModel : BaseViewModel() {
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access is expected to happen
     * on one thread.
     */
    private val roomRepository: RoomRepository by lazy(LazyThreadSafetyMode.NONE) { RoomRepository.INSTANCE }
    /**
     * A MutableSharedFlow with no replay or buffer drops events emitted while nothing collects,
     * and emit suspends until current collectors take the value.
     */
    private val _operationUIState: MutableSharedFlow<OperationUIState> = MutableSharedFlow()
    val optUIState: SharedFlow<OperationUIState> = _operationUIState

    /**
     * A single counter serves every queried date, so switching dates without isRefresh continues
     * from the previous page number.
     */
    private var operationPage: Int = 1

    fun getOperationDate(queryDae: String, isRefresh: Boolean = false) {
        // 刷新时从第一页开始
        if (isRefresh) {
            operationPage = 1
        }
        // Without both ids the call returns at once and emits nothing, so the UI gets neither
        // success nor failure.
        val channelId = RoomManager.instance.getChannelInfo()?.channelId ?: return
        val instanceId = RoomManager.instance.getChannelInfo()?.instanceId ?: return
        launch {
            roomRepository.roomService.getOperationByDate(channelId, instanceId, operationPage, queryDae)
                .asResponse()
                .onCatch {
                    _operationUIState.emit(OperationUIState.OperationDate(Result.failure(it)))
                }
                .collect {
                    _operationUIState.emit(OperationUIState.OperationDate(Result.success(it)))
                    // The counter only advances after a successful emit: a refresh requests page 1
                    // and leaves the counter at 2, then the next plain call requests page 2.
                    operationPage++
                }
        }
    }

    fun getRoomRoleData(roleCode: RoomRole) {
        val channelId = RoomManager.instance.getChannelInfo()?.channelId ?: return
        val instanceId = RoomManager.instance.getChannelInfo()?.instanceId ?: return
        launch {
            roomRepository.roomService.getRoomRoleData(channelId, instanceId, roleCode.name, 1, 30)
                .asResponse()
                .onCatch { _operationUIState.emit(OperationUIState.RoomRole(Result.failure(it))) }
                .collect { _operationUIState.emit(OperationUIState.RoomRole((Result.success(it)))) }
        }
    }

    fun removeRole(position: Int, operateType: String, targetUserId: String) {
        val channelId = RoomManager.instance.getChannelInfo()?.channelId ?: return
        val instanceId = RoomManager.instance.getChannelInfo()?.instanceId ?: return
        launch {
            roomRepository.channelOperate(channelId, instanceId, operateType, null, targetUserId)
                .asResponse()
                .collect { _operationUIState.emit(OperationUIState.RemoveRole(position)) }
        }
    }

    /**
     * Maps a state code to the next page to request for it, so lists for different states page
     * independently.
     */
    private val statePages = mutableMapOf<String, Int>()

    /** The room's users in the state, page by page (the first again on a refresh). */
    fun getRoomUserStates(stateCode: String, isRefresh: Boolean = false) {
        val channelId = RoomManager.instance.getChannelInfo()?.channelId ?: return
        val instanceId = RoomManager.instance.getChannelInfo()?.instanceId ?: return
        val page = if (isRefresh) 1 else statePages[stateCode] ?: 1
        launch {
            roomRepository.roomService.getRoomUserStates(channelId, instanceId, stateCode, page)
                .asResponse()
                .onCatch { _operationUIState.emit(OperationUIState.UserStates(stateCode, Result.failure(it))) }
                .collect {
                    // This stores the page captured at launch plus one, not a re-read value: a
                    // refresh for "BLACK" requests page 1 and stores 2.
                    statePages[stateCode] = page + 1
                    _operationUIState.emit(OperationUIState.UserStates(stateCode, Result.success(it)))
                }
        }
    }

    /**
     * 解除禁言、禁麦、踢出、拉黑状态
     */
    fun removeState(position: Int, stateCode: String, targetUserId: String) {
        val channelId = RoomManager.instance.getChannelInfo()?.channelId ?: return
        val instanceId = RoomManager.instance.getChannelInfo()?.instanceId ?: return
        // Each listed state maps to the operation that reverses it, for example CLOSE_WORD becomes
        // OPEN_WORD.
        val operateType = when (stateCode) {
            "CLOSE_WORD" -> "OPEN_WORD"
            "CLOSE_PHONIC" -> "OPEN_PHONIC"
            "KICK_OUT" -> "KICK_OUT_UNCHAIN"
            "BLACK" -> "CANCEL_BLACK"
            else -> ""
        }
        launch {
            roomRepository.channelOperate(channelId, instanceId, operateType, null, targetUserId)
                .asResponse()
                .collect { _operationUIState.emit(OperationUIState.RemoveState(stateCode, position)) }
        }
    }
}
