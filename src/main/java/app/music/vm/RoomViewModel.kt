package app.music.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.push.link.ErrorCode
import app.repository.RoomRepository
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.onCatch
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.vm.RoomUIState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect

/** The room screens' model. */
class RoomViewModel : BaseViewModel() {

    private val roomRepository = RoomRepository.INSTANCE

    private val roomManager = RoomManager.instance

    /** The join's outcome for the room screen. */
    val rsUiState = MutableLiveData<RoomUIState>()

    private val roomUiEvents = MutableSharedFlow<RoomUiEvent>(extraBufferCapacity = 8)

    /** The room's one-off answers (online users, ...), as the dialogs collect them. */
    fun mutableRoomUIStateOf(): MutableSharedFlow<RoomUiEvent> = roomUiEvents

    /** Asks the server to let the user into the room; a locked room's wrong password asks for it again. */
    fun joinRoom(roomId: String, instanceId: String, password: String) {
        launch {
            roomRepository.joinRoom(roomId, instanceId, "CHANNEL_JOIN", password).asResponse().onCatch {
                if (it.code == ErrorCode.ERROR_ROOM_PASSWORD.code) {
                    rsUiState.value = RoomUIState.NeedPassword
                } else {
                    ToastUtils.showShort(it.msg)
                    rsUiState.value = RoomUIState.JoinResult(null)
                }
            }.collect { rsUiState.value = RoomUIState.JoinResult(it) }
        }
    }

    /** Takes the seat. */
    fun upSeat(index: Int) = operate("MICRO_UP", mapOf("seatIndex" to index))

    /** Takes the free seat the user chose. */
    fun joinSeat(index: Int) = upSeat(index)

    /** A seat or user operation of the room (SEAT_LOCK, MAKE_MICRO_DOWN, KICK_OUT, ...). */
    fun sendCommand(operateType: String, param: Map<String, Any>?, targetUserId: String = "") =
        operate(operateType, param, targetUserId)

    private fun operate(operateType: String, param: Map<String, Any>?, targetUserId: String = "") {
        val channel = roomManager.getChannelInfo() ?: return
        launch {
            roomRepository.channelOperate(channel.channelId, channel.instanceId, operateType, param, targetUserId)
                .asSuccess().onCatch { ToastUtils.showShort(it.msg) }.collect()
        }
    }

    /** Extends the room's running PK by the chosen way; the PK then runs on with its new time. */
    fun delayPkTime(delayTimeType: String) {
        val channel = roomManager.getChannelInfo() ?: return
        launch {
            val response = roomRepository.roomService.delayPkTime(
                mutableMapOf("channelId" to channel.channelId, "delayTimeType" to delayTimeType)
            )
            if (response.isSuccess) {
                roomManager.getPkManager().sysPKState(response.data)
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
    }

    /** Follows the room (or no longer). */
    fun collectRoom(isCollection: Boolean) {
        val channel = roomManager.getChannelInfo() ?: return
        launch {
            roomRepository.collectionRoom(channel.channelId, isCollection).asSuccess()
                .onCatch { ToastUtils.showShort(it.msg) }.collect {
                    channel.userFollowChannel = if (isCollection) 1 else 0
                    if (isCollection) rsUiState.value = RoomUIState.FollowSuccess
                }
        }
    }

    /** The room's online users, to [mutableRoomUIStateOf]. */
    fun getRoomOnline() {
        val channel = roomManager.getChannelInfo() ?: return
        launch {
            roomRepository.roomService.getOnlineUsers(channel.channelId, channel.instanceId).asResponse()
                .onCatch(RoomOnlineErrorHandler(this@RoomViewModel)).collect(RoomOnlineEmitter(this@RoomViewModel))
        }
    }

    /** Reports a user; the LiveData gets a value once the server took the report. */
    fun report(reportType: String, targetUid: String, reason: String): LiveData<Unit> =
        roomRepository.report(reportType, targetUid, reason).asSuccess().asLiveData()
}
