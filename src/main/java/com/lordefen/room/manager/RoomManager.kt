package com.lordefen.room.manager

import com.lordefen.common.util.UpLoadUtil
import agora.manager.AgoraManager
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.log.SmileLog
import app.rennevia.DownloadManager
import app.rennevia.PreferenceDef
import app.room.audio.AudioControl
import app.room.audio.PkManager
import app.common.MsgConstant
import app.repository.RoomRepository
import app.lifecycle.ext.RequestBodies
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.ActionChatMessage
import com.lordefen.common.bean.BigGiftNoticeBean
import com.lordefen.common.bean.ChannelPK
import com.lordefen.common.bean.ChannelInfo
import com.lordefen.common.bean.FreeGiftBean
import com.lordefen.common.bean.JoinRoomBean
import com.lordefen.common.bean.MicroDownUserBean
import com.lordefen.common.bean.MusicBean
import com.lordefen.common.bean.RoomState
import com.lordefen.common.bean.RoomType
import com.lordefen.common.bean.RenneVia
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.bean.TopRankBean
import com.lordefen.room.base.IRoomComponent
import com.lordefen.room.bean.ChannelTemplate
import com.lordefen.room.bean.GiftMessage
import com.lordefen.room.bean.ImageMessage
import com.lordefen.room.bean.LevelUpMessage
import com.lordefen.room.bean.NormalTextMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.bean.RoomSendGift
import com.lordefen.room.bean.SeatBean
import com.lordefen.room.bean.SwitchSeat
import com.lordefen.room.widget.seat.BaseSeatingChart
import com.lordefen.room.widget.seat.IRoomController
import io.agora.rtc.Constants
import room.message.MessageType
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage
import java.io.File
import room.observe.BettingObserve
import room.observe.FullScreenObserver
import room.observe.GiftBoxObserve
import room.observe.LevelUpObserver
import room.observe.ParcelObserve
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The one room session of the app: the room joined (its channel, seats and the user's own place in it), its RTC
 * voice channel and RTM message channel. Joining another room leaves this one first; the server's room events come
 * as RTM channel messages {"type": operation, "data": the seats, the user concerned, or a request to one user}.
 */
class RoomManager private constructor() : RtmChannelListener {

    companion object {
        @JvmField
        val instance = RoomManager()

        @JvmStatic
        fun getInstance(): RoomManager = instance

        @JvmStatic
        fun get(): RoomManager = instance
    }

    // Set on the main thread and by the server's RTM events on their own thread.
    @Volatile
    private var channelInfo: ChannelInfo? = null
    @Volatile
    private var selfUser: SeatUser? = null
    private val seatList = mutableListOf<SeatBean<SeatUser>>()
    private var roomState = RoomState.TOP
    private var rtmChannel: RtmChannel? = null
    private val pkManager = PkManager()
    private val mAudioControl by lazy { AudioControl() }
    private val components = mutableListOf<IRoomComponent>()
    private var controller: IRoomController? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The public screen's messages of this room, oldest first. */
    val messages = mutableListOf<RoomMessage>()

    /** The ids of the room's activity banners; server-wide game notices name the banners of the rooms that show them. */
    @Volatile
    private var bannerIds: List<Int> = emptyList()

    fun getBannerIdList(): List<Int> = bannerIds

    fun setBannerIdList(ids: List<Int>) {
        bannerIds = ids
    }

    /** The free gift the banner shows: the first not collected; until earned, the time in the room counts toward it. */
    @Volatile
    private var freeGift: FreeGiftBean? = null

    /** Seconds in the room not yet told to the server. */
    private var freeGiftSeconds = 0L

    private val freeGiftTick = object : Runnable {
        override fun run() {
            val gift = freeGift ?: return
            if (channelInfo == null || gift.isReceive) return
            gift.updateTime++
            freeGiftSeconds++
            dispatch { it.freeGiftCountDown(0) }
            if (gift.updateTime >= gift.time) reportFreeGiftTime() else mainHandler.postDelayed(this, 1000)
        }
    }

    /** The user's free gifts as the server tells them: the banner shows the first not collected, counting down. */
    fun setFreeGifts(list: List<FreeGiftBean>?) {
        mainHandler.removeCallbacks(freeGiftTick)
        freeGift = list?.firstOrNull { !(it.isReceive && it.status == 0) }
        dispatch { it.freeGift(freeGift) }
        mainHandler.postDelayed(freeGiftTick, 1000)
    }

    /** Tells the server the seconds spent in the room since it was last told; it answers the free gifts now. */
    private fun reportFreeGiftTime() {
        val seconds = freeGiftSeconds.takeIf { it > 0 } ?: return
        freeGiftSeconds = 0
        RoomRepository.INSTANCE.roomService.updateFreeGiftList(RequestBodies.create(mapOf("time" to seconds)))
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    val data = Gson().toJsonTree(response.body()).takeIf { it.isJsonObject }?.asJsonObject?.get("data")
                    if (data != null && data.isJsonArray) setFreeGifts(
                        Gson().fromJson(data, TypeToken.getParameterized(List::class.java, FreeGiftBean::class.java).type)
                    )
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    freeGiftSeconds += seconds
                    mainHandler.removeCallbacks(freeGiftTick)
                    mainHandler.postDelayed(freeGiftTick, 1000)
                }
            })
    }

    // The server-wide notices that ChatManager posts go on the public screen of the room the user is in.
    init {
        LiveEventBus.get<String>(MsgConstant.MSG_FULL_BETTING).observeForever(BettingObserve())
        LiveEventBus.get<List<BigGiftNoticeBean>>(MsgConstant.MSG_FULL_SCREEN).observeForever(FullScreenObserver())
        LiveEventBus.get<String>(MsgConstant.MSG_GLOBAL_GIFT).observeForever(GiftBoxObserve())
        LiveEventBus.get<String>(MsgConstant.MSG_MEDAL_LEVEL).observeForever(LevelUpObserver())
        LiveEventBus.get<String>(MsgConstant.MSG_GLOBAL_PARCEL).observeForever(ParcelObserve())
    }

    fun getPkManager(): PkManager = pkManager

    /** The room's voice settings over the RTC engine. */
    fun getAudioControl(): AudioControl = mAudioControl

    /** The user speaks (RTC broadcaster) while on a seat, and listens otherwise. */
    private fun followOwnSeat() {
        val self = selfUser?.userId ?: return
        mAudioControl.isBroadcaster = getSeatByUserId(self) != null
    }

    /** The room screen showing this room. */
    fun register(roomController: IRoomController) {
        controller = roomController
    }

    fun unregister() {
        controller = null
    }

    /** A part of the room screen to tell of the room's events. */
    fun registerComponent(component: IRoomComponent) {
        if (!components.contains(component)) components.add(component)
    }

    fun removeComponent(component: IRoomComponent) {
        components.remove(component)
        component.detach()
    }

    /** The parts of the room screen told of the room's events. */
    val mRoomComponents: List<IRoomComponent>
        get() = components.toList()

    fun clearComponents() {
        components.forEach { it.detach() }
        components.clear()
    }

    /** The room screen is gone: its parts are let go (the room itself stays joined until left). */
    fun destroy() {
        clearComponents()
    }

    /** Tells the room screen's parts, on the main thread. */
    private fun dispatch(event: (IRoomComponent) -> Unit) {
        mainHandler.post { components.toList().forEach(event) }
    }

    /** The ids of the room's activity banners shown. */
    val activeBannerIds = mutableListOf<Int?>()

    @Volatile
    private var topRank: TopRankBean? = null

    /** The room's gift ranking as the room last told it, or null. */
    fun getTopRankUser(): TopRankBean? = topRank

    /** The user's place in the room's gift ranking (0 the first), or null when not in it. */
    fun getSelfRankIndex(): Int? {
        val self = selfUser ?: return null
        val index = topRank?.rankingUserBoList?.indexOfFirst { it.userId == self.userId } ?: return null
        return index.takeIf { it >= 0 }
    }

    /** Sends a chat text to the public screen: to the room's other members over RTM, and to this screen. */
    fun sendChatMessage(chat: ActionChatMessage) {
        val self = selfUser ?: return
        val message = NormalTextMessage(chat.content, chat.aitPersons).apply {
            id = self.userId
            name = self.nickname
            color = self.nicknameColor
            isMysteryMan = self.isMysteryMan
        }
        send(MessageType.CHANNEL_TEXT_MSG_ID, message)
        addScreenMessage(message)
    }

    /** Sends a picture to the public screen: the members get its uploaded url; a failed upload is told. */
    fun sendImage(path: String) {
        val self = selfUser ?: return
        UpLoadUtil.uploadImage(self.userId, path, { url ->
            mainHandler.post {
                val message = ImageMessage(url).apply {
                    id = self.userId
                    name = self.nickname
                    isMysteryMan = self.isMysteryMan
                }
                send(MessageType.CHANNEL_IMG_MSG_ID, message)
                addScreenMessage(message)
            }
        }, UploadErrorHandler)
    }

    /** Plays a face on the user's seat, here and on the other members' screens. */
    fun sendRenneVia(renneVia: RenneVia) {
        send(MessageType.CHANNEL_SEAT_FACE_ID, renneVia)
        playRenneVia(renneVia)
    }

    /** A face chosen in the chat input: played on the user's seat like one from the face panel. */
    fun sendInputRenneVia(renneVia: RenneVia) {
        sendRenneVia(renneVia)
    }

    private fun playRenneVia(renneVia: RenneVia) {
        val userId = renneVia.userId ?: return
        val seat = getSeatByUserId(userId) ?: return
        dispatch { (it as? BaseSeatingChart)?.getSeatView(seat.seatIndex)?.speakView?.playerRenneVia(renneVia, userId) }
    }

    /** A message of the user to the room's channel: {"type": its id, "data": it}. */
    private fun send(type: Int, data: Any) {
        val channel = rtmChannel ?: return
        val json = JsonObject().apply {
            addProperty("type", type.toString())
            add("data", Gson().toJsonTree(data))
        }
        channel.sendMessage(AgoraManager.getInstance().getRtmClient().createMessage(json.toString()), null)
    }

    /** The public screen shows only the chat (the other notices go below it). */
    fun isPublicScreen(): Boolean = PreferenceDef.publicScreen

    fun setPublicScreen(publicScreen: Boolean) {
        PreferenceDef.publicScreen = publicScreen
        dispatch { it.resetMessages() }
    }

    /** Shows a message on the public screen. */
    fun addScreenMessage(vararg message: RoomMessage) {
        mainHandler.post { messages.addAll(message) }
        dispatch { it.onRoomMessage(*message) }
    }

    /** Server-wide notices for the public screen. */
    fun postMessages(message: List<RoomMessage>) {
        addScreenMessage(*message.toTypedArray())
    }

    /** Another room's user reached a new level: told on the public screen. */
    fun postLevelUp(message: LevelUpMessage) {
        addScreenMessage(message)
    }

    /** The PK ended: the seats show without it. */
    fun onPkEnd() {
        dispatch { it.onSeatsUserChanged() }
    }

    fun getChannelInfo(): ChannelInfo? = channelInfo

    fun getSeatList(): List<SeatBean<SeatUser>> = synchronized(this) { seatList.toList() }

    /** A game room's users on no seat, as the room last told them (shown below the seats). */
    @Volatile
    var microDownUserBean: MicroDownUserBean? = null

    /** The game room's page: one web view for the room session, so the game keeps running while the screen is rebuilt. */
    val webView: WebView by lazy { WebView(Utils.getApp()) }

    /** The game's seats (its JSON) as the game page last reported them. */
    @Volatile
    var gameSeats: String? = null
        private set

    fun reportGameSeats(data: String) {
        gameSeats = data
    }

    /** The user as the room knows it (role, states), or null outside a room. */
    fun getSelfUser(): SeatUser? = selfUser

    fun getCurrentUser(): SeatUser? = selfUser

    /** The user in the room (the dress-up page keeps the worn mini card on it). */
    val currentBean: SeatUser?
        get() = selfUser

    /** The user as the seat the user sits on shows it, or null when not on a seat. */
    fun getMySeatUser(): SeatUser? = selfUser?.userId?.let { getSeatByUserId(it) }?.seatInfo

    /** The index of the seat the user sits on, or -1. */
    fun getMySeatIndex(): Int = selfUser?.userId?.let { getSeatByUserId(it) }?.seatIndex ?: -1

    /** Whether the user is on a seat. */
    fun isOnMic(): Boolean = selfUser?.userId?.let { getSeatByUserId(it) } != null

    /** Music plays into a room: only while in one. */
    fun canPlayMusic(): Boolean = channelInfo != null

    /** The song the user plays into the room, or null. */
    @Volatile
    var mRoomMusic: MusicBean? = null

    /** The seat the user sits on, or null. */
    fun getSeatByUserId(userId: String): SeatBean<SeatUser>? =
        synchronized(this) { seatList.firstOrNull { it.seatInfo?.userId == userId } }

    fun getRoomState(): RoomState = roomState

    /** The room's type (its channel template), or null outside a room. */
    fun getRoomType(): RoomType? = channelInfo?.channelTemplate

    fun setRoomState(state: RoomState) {
        roomState = state
    }

    /** Enters the room the server let the user join: its voice channel and its message channel. */
    @Synchronized
    fun joinRoom(info: JoinRoomBean) {
        val channel = info.channelJoinDto
        channelInfo?.let { if (it.channelId != channel.channelId) leaveRoom(false) }
        rtmChannel?.release()
        channelInfo = channel
        selfUser = channel.currentUser
        seatList.clear()
        channel.seatList?.let { seatList.addAll(it) }
        roomState = RoomState.TOP
        pkManager.clear()
        pkManager.channelPKInfo = info.channelPKInfo
        val uid = channel.currentUser?.userId?.toIntOrNull() ?: 0
        AgoraManager.getInstance().getRtcEngine().apply {
            setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            joinChannel("", channel.channelId, "", uid)
        }
        rtmChannel = AgoraManager.getInstance().getRtmClient().createChannel(channel.channelId, this).also {
            it.join(JoinChannelCallback(channel.channelId, uid))
        }
        mAudioControl.initAudio()
        followOwnSeat()
        // The screen's parts, made before the join, show the joined room and the user's entrance.
        dispatch { it.onSeatsUserChanged() }
        channel.currentUser?.let { user -> dispatch { it.onJoinRoom(user) } }
        loadGame()
    }

    /** A game room's page: its package fetched and unpacked once into the app's game folder, then handed to the screen's parts. */
    private fun loadGame() {
        val url = channelInfo?.takeIf { it.channelTemplate == RoomType.GAME_PAINTING }?.gameUrl ?: return
        val name = url.substringAfterLast('/').substringBeforeLast('.')
        val dir = File(Utils.getApp().filesDir, "game/$name")
        if (File(dir, "index.html").exists()) return dispatch { it.loadGame(dir.path) }
        DownloadManager.INSTANCE.startDownload(url, url, "$name.zip", dir.parent, object : DownloadManager.DownloadTaskListener {
            override fun onError(tag: String?, e: Throwable?) {
                SmileLog.error("RoomManager -> game download error <<<< url = $url , e = $e")
            }

            override fun onProgress(tag: String?, progress: Int) {}

            override fun onComplete(tag: String?, path: String?) {
                ZipUtils.unzipFile(File(path ?: return), dir)
                dispatch { it.loadGame(dir.path) }
            }
        })
    }

    /** Back to the room still joined (from the floating room): nothing is joined again. */
    fun backRoom() {
        roomState = RoomState.TOP
    }

    /**
     * Leaves the room: the server's exit, then the voice and message channels. closeRoom: the user quits the room
     * (not just going on to another one).
     */
    @Synchronized
    fun leaveRoom(closeRoom: Boolean) {
        val channel = channelInfo ?: return
        mainHandler.removeCallbacks(freeGiftTick)
        reportFreeGiftTime()
        RoomRepository.INSTANCE.roomService.exitRoom(channel.channelId, channel.instanceId).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {}
            override fun onFailure(call: Call<Any>, t: Throwable) {}
        })
        MusicPlayManager.instance.stop()
        AgoraManager.getInstance().getRtcEngine().leaveChannel()
        rtmChannel?.leave(LeaveChannelCallback())
        rtmChannel?.release()
        rtmChannel = null
        channelInfo = null
        selfUser = null
        seatList.clear()
        messages.clear()
        topRank = null
        roomState = if (closeRoom) RoomState.TOP else roomState
    }

    /** The user quits the room. */
    fun exitRoom() {
        leaveRoom(true)
    }

    override fun onMessageReceived(message: RtmMessage?, fromMember: RtmChannelMember?) {
        val text = message?.text ?: return
        val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        val type = json.get("type")?.asString ?: return
        val data = json.get("data") ?: return
        val self = selfUser?.userId
        when (type) {
            MessageType.CHANNEL_TEXT_MSG_ID.toString() ->
                return addScreenMessage(Gson().fromJson(data, NormalTextMessage::class.java).apply {
                    isAitMe = aitPersons?.any { it.userId == self } == true
                })
            MessageType.CHANNEL_IMG_MSG_ID.toString() ->
                return addScreenMessage(Gson().fromJson(data, ImageMessage::class.java))
            MessageType.CHANNEL_SEAT_FACE_ID.toString() ->
                return playRenneVia(Gson().fromJson(data, RenneVia::class.java))
            MessageType.CHANNEL_INFO, MessageType.OPEN_PUBLIC_SCREEN, MessageType.CLOSE_PUBLIC_SCREEN,
            MessageType.CHANNEL_TEMPLATE_CHANGE -> {
                // The room's changed settings (name, cover, notice, public screen, template) over the room as joined.
                val room = Gson().toJsonTree(channelInfo ?: return).asJsonObject
                data.asJsonObject.entrySet().forEach { room.add(it.key, it.value) }
                channelInfo = Gson().fromJson(room, ChannelInfo::class.java)
                if (type == MessageType.CHANNEL_TEMPLATE_CHANGE) {
                    // The screen is rebuilt for the new type before its game is handed on.
                    val template = Gson().fromJson(data, ChannelTemplate::class.java)
                    mainHandler.post { controller?.onSwitchType(template) }
                    loadGame()
                }
                return dispatch { it.onSeatsUserChanged() }
            }
            MessageType.NORMAL_GIFT_ID.toString() -> return onGift(data.asJsonObject)
            MessageType.CHANNEL_PK.toString(), MessageType.CHANNEL_PK_START.toString(), MessageType.CHANNEL_PK_DELAY.toString(),
            MessageType.CHANNEL_PK_END.toString() -> {
                val pk = Gson().fromJson(data, ChannelPK::class.java)
                mainHandler.post { pkManager.sysPKState(pk) }
                return
            }
            MessageType.RANK_USER_ID.toString() -> {
                topRank = Gson().fromJson(data, TopRankBean::class.java)
                return
            }
            // A request to switch seats with a user, or an invitation to a seat: the user it names is asked.
            MessageType.MICRO_EXCHANGE_APPLY, MessageType.MAKE_MICRO_UP -> {
                val request = data.asJsonObject
                if (request.get("targetUserId")?.asString != self) return
                val from = Gson().fromJson(request, SwitchSeat::class.java)
                mainHandler.post {
                    if (type == MessageType.MAKE_MICRO_UP) controller?.onInvitedToSeat(from.sourceNickname.orEmpty(), request.get("seatIndex").asInt)
                    else controller?.onSwitchSeat(from)
                }
                return
            }
            // The answer to a switch request ends the asker's wait; the seats it brings follow below.
            MessageType.MICRO_EXCHANGE_CONFIRM -> mainHandler.post { controller?.onSwitchSeaResult() }
        }
        synchronized(this) {
            if (data.isJsonArray) {
                val seat = TypeToken.getParameterized(SeatBean::class.java, SeatUser::class.java).type
                val seats: List<SeatBean<SeatUser>> =
                    Gson().fromJson(data, TypeToken.getParameterized(List::class.java, seat).type)
                seatList.clear()
                seatList.addAll(seats)
                followOwnSeat()
                dispatch { it.onSeatsUserChanged() }
            } else {
                val user = Gson().fromJson(data, SeatUser::class.java)
                if (user.userId == self) {
                    if (type == "KICK_OUT") {
                        exitRoom()
                        mainHandler.post { controller?.closeRoom() }
                    } else {
                        selfUser = user
                        dispatch { it.onRoleChange(user) }
                    }
                }
            }
        }
    }

    /** A gift sent in the room: on the public screen for each receiver, and its animation or icon to their seats. */
    private fun onGift(gift: JsonObject) {
        val icon = gift.get("giftIcon")?.takeIf { !it.isJsonNull }?.asString
        val effects = gift.get("giftEffects")?.takeIf { !it.isJsonNull }?.asString
        val box = gift.get("boxIcon")?.takeIf { !it.isJsonNull }?.asString
        val sends = mutableListOf<RoomSendGift>()
        gift.getAsJsonArray("targets").map { it.asJsonObject }.forEach { target ->
            addScreenMessage(GiftMessage(gift.get("nickname").asString, target.get("nickname").asString,
                icon, gift.get("giftNum").asString, box != null).apply { id = gift.get("userId").asString })
            getSeatByUserId(target.get("userId").asString)?.let {
                sends.add(RoomSendGift(it.seatIndex, icon, effects != null, effects))
            }
        }
        dispatch { it.onSendGift(sends) }
    }

    override fun onMemberCountUpdated(memberCount: Int) {}

    override fun onAttributesUpdated(attributeList: MutableList<RtmChannelAttribute>?) {}

    override fun onMemberJoined(member: RtmChannelMember?) {}

    override fun onMemberLeft(member: RtmChannelMember?) {}
}
