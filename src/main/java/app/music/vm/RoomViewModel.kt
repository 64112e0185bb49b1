package app.music.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common.MsgConstant
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.push.link.ErrorCode
import app.repository.RoomRepository
import app.repository.UserRepository
import com.lordefen.common.bean.RTypeItem
import com.lordefen.common.bean.UserFollowState
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.vm.BaseOpViewModel
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.onCatch
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.manager.RoomMusicNotifier
import com.lordefen.room.manager.TaskInfoNotifier
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.lordefen.room.vm.RoomUIState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect

/** The room screens' model. */
class RoomViewModel : BaseOpViewModel() {

    private val roomRepository = RoomRepository.INSTANCE

    private val roomManager = RoomManager.instance

    private val userRepository = UserRepository()

    /** The room screen's states: its banners, back to the room. */
    val roomUIState = MutableSharedFlow<RoomUIState>(extraBufferCapacity = 8)

    /** The join's outcome for the room screen. */
    val rsUiState = MutableLiveData<RoomUIState>()

    /** The unread private messages for the bottom bar, as the IM posts their total (UnreadMessageHelper). */
    val mBottomCount = MutableLiveData<Int>()

    private val unreadObserver = Observer<Int> { mBottomCount.value = it }

    init {
        LiveEventBus.get<Int>(MsgConstant.MSG_UNREAD_MESSAGE).observeStickyForever(unreadObserver)
    }

    override fun onCleared() {
        LiveEventBus.get<Int>(MsgConstant.MSG_UNREAD_MESSAGE).removeObserver(unreadObserver)
        super.onCleared()
    }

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

    /** A mic operation on the user or another one (MICRO_DOWN, MAKE_MICRO_UP with its seat, MAKE_MICRO_DOWN). */
    fun sendMicAction(operateType: String, param: Map<String, Any>? = null, targetUserId: String = "") =
        operate(operateType, param, targetUserId)

    /** An operation on another user of the room (SET_ADMIN, KICK_OUT, CLOSE_WORD, ...). */
    fun operateUser(operateType: String, param: Map<String, Any>? = null, userId: String, showLoading: Boolean = false) =
        operate(operateType, param, userId)

    /** Changes the room (CHANNEL_INFO with the keys changed, such as its welcome). */
    fun updateChannel(operateType: String, param: Map<String, Any>) = operate(operateType, param)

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

    /** The room's gift ranking of the period, to [mutableRoomUIStateOf] on its page. */
    fun getGiftRank(period: Int) {
        val channel = roomManager.getChannelInfo() ?: return
        launch {
            roomRepository.roomService.getGiftRank(channel.channelId, period, 30).asResponse()
                .onCatch(RankingPeriodEmitter(this@RoomViewModel, period)).collect(RankingListEmitter(period, this@RoomViewModel))
        }
    }

    /** The templates the room can switch to (the game list). */
    fun getTemplates(): LiveData<MutableList<RTypeItem>> = liveData {
        val channel = roomManager.getChannelInfo() ?: return@liveData
        val response = roomRepository.roomService.getTemplates(channel.channelId, channel.instanceId, channel.channelType ?: 0)
        if (response.isSuccess) emit(response.data) else ToastUtils.showShort(response.msg)
    }

    /** Follows the room (or no longer); the room screen's title shows which. */
    fun collectRoom(isCollection: Boolean) {
        val channel = roomManager.getChannelInfo() ?: return
        launch {
            roomRepository.collectionRoom(channel.channelId, isCollection).asSuccess()
                .onCatch { ToastUtils.showShort(it.msg) }.collect {
                    channel.userFollowChannel = if (isCollection) 1 else 0
                    LiveEventBus.get<Boolean>(MsgConstant.ATTENTION_STATUS).post(isCollection)
                }
        }
    }

    /** A user's mini profile for the user's card, to [mutableRoomUIStateOf]. */
    fun getMiniUserInfo(targetUserId: String) {
        launch {
            userRepository.user().getMiniUserInfo(targetUserId).onCatch(MiniUserInfoErrorHandler(this@RoomViewModel))
                .asResponse().collect(MiniUserInfoEmitter(this@RoomViewModel))
        }
    }

    /** Follows the user; the LiveData tells the follow state the server answered. */
    fun observeFollowState(targetUserId: String): LiveData<UserFollowState> =
        userRepository.observeFollowState(targetUserId).asResponse().asLiveData()

    fun observeUnfollowState(targetUserId: String): LiveData<UserFollowState> =
        userRepository.observeUnfollowState(targetUserId).asResponse().asLiveData()

    /** The user's role and states in the room, to [mutableRoomUIStateOf]. */
    fun getChannelUserState(targetUserId: String) {
        val channel = roomManager.getChannelInfo() ?: return
        launch {
            roomRepository.roomService.getChannelUserState(channel.channelId, channel.instanceId, targetUserId).asResponse()
                .onCatch(ChannelUserStateErrorHandler()).collect(ChannelUserStateEmitter(this@RoomViewModel))
        }
    }

    /** The room's activity banners, to [roomUIState]. */
    fun loadBannerData() {
        val channel = roomManager.getChannelInfo() ?: return
        launch {
            val response = roomRepository.roomService.getRoomBanner(channel.channelId)
            response.data?.let {
                roomManager.setBannerIdList((it.upBanner + it.downBanner).mapNotNull { banner -> banner.id })
                roomUIState.emit(RoomUIState.RoomBanner(it))
            }
        }
    }

    /** What the room holds beside the join's answer: the song it plays, the user's free gifts and anchor tasks, told to the room's parts. */
    fun loadRoomConfig() {
        val channel = roomManager.getChannelInfo() ?: return
        launch {
            roomManager.mRoomMusic = roomRepository.roomService.getChannelMusic(channel.channelId).data
            RoomMusicNotifier(roomManager, roomManager).run()
            roomManager.setFreeGifts(runCatching { roomRepository.roomService.getFreeGiftList().data }.getOrNull())
            runCatching { roomRepository.roomService.getTaskInfo().data }.getOrNull()?.let { TaskInfoNotifier(roomManager, it).run() }
        }
    }

    /** Greets a user of the room with one of the greetings (greetings.json), as a private message. */
    fun sayHi(targetId: String) {
        if (sayHiList.isEmpty()) initSayHiGreetings()
        val greeting = sayHiList.filter { it.isNotBlank() }.randomOrNull() ?: return
        val manager = V2TIMManager.getMessageManager()
        manager.sendMessage(manager.createTextMessage(greeting), targetId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null)
    }

    /** The star anchor's tasks, to [mutableRoomUIStateOf]. */
    fun getStarTaskInfo() {
        launch {
            userRepository.infoAndTask().asResponse().collect(InfoAndTaskEmitter(this@RoomViewModel))
        }
    }

    /** Back to the room from the floating room: the anchor's tasks as they are now, to [roomUIState]. */
    fun notifyBackRoom() {
        launch {
            userRepository.infoAndTask().asResponse().onCatch { }.collect {
                roomUIState.emit(RoomUIState.BackRoomSuccess(it))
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
