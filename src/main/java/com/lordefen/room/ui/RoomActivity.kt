/*
 * Runs a voice room screen. It observes the view model and event-bus channels, and it rebuilds the
 * room's views each time a join result, a return to the room or a type switch names a room type.
 * assembleRoom clears the room manager's components and the body, game and message containers. It
 * then registers the title, bottom bar, effect layer, optional banner, seat chart and message list
 * again, so every view the manager drives must be re-added on each rebuild. initData either joins
 * by id, which may prompt for a password and retry, or restores a room already held by the
 * manager. Back presses either minimize the room into a floating window or lead to exiting it.
 */
package com.lordefen.room.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.ActiveInfo
import com.lordefen.common.bean.AitPerson
import com.lordefen.common.bean.RenneVia
import com.lordefen.common.bean.BigGiftNoticeBean
import com.lordefen.common.bean.NobleNoticeBean
import com.lordefen.common.bean.RoomState
import com.lordefen.common.bean.RoomType
import app.image.load
import floatwindow.permission.PermissionCheck as FloatPermissionHelper
import app.common.floatball.MLFloatingController as FloatWindowManager
import com.lordefen.common.provider.IUserProvider
import com.lordefen.common.ui.RenneViaDialogFragment
import app.rennevia.RenneViaManager
import com.lordefen.common.util.RoomPwdHelper
import app.login.manager.UserManager
import com.lordefen.common.util.DataReportUtils.reportEvent
import com.lordefen.common.widget.MaterialSelectDialog
import app.lifecycle.ext.launch
import com.lordefen.room.base.BaseRoomActivity
import com.lordefen.room.bean.ChannelTemplate
import com.lordefen.room.bean.SwitchSeat
import com.lordefen.room.databinding.RoomActivityRoomBinding
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.manager.RoomPK
import com.lordefen.room.ui.adapter.SpeakerAdapter
import com.lordefen.room.ui.dialog.ActiveScreenDialog
import com.lordefen.room.ui.dialog.ChatDialogFragment
import com.lordefen.room.ui.dialog.DelayPkTimeDlFm
import com.lordefen.room.ui.dialog.MoreRoomDialog
import com.lordefen.room.ui.dialog.RankingListDialog
import com.lordefen.room.ui.dialog.RoomInputDialog
import com.lordefen.room.ui.dialog.RoomSeatOperationDlFm
import com.lordefen.room.ui.dialog.RoomSetupDialog
import com.lordefen.room.ui.dialog.SwitchGameDlFm
import com.lordefen.room.ui.dialog.SwitchSeatNotifyDlFm
import com.lordefen.room.ui.dialog.SwitchSeatWaitDlFm
import com.lordefen.room.ui.dialog.UserInfoDialogFragment
import com.lordefen.room.ui.music.MusicActivity
import com.lordefen.room.vm.RoomUIState
import app.music.vm.RoomViewModel
import app.room.notice.NoticePopWindow
import com.lordefen.room.widget.ChannelBannerView
import com.lordefen.room.widget.ChannelBottomMessage
import com.lordefen.room.widget.ChannelGameView
import com.lordefen.room.widget.ChannelMessageLayout
import com.lordefen.room.widget.seat.BaseSeatingChart
import com.blankj.utilcode.util.FragmentUtils
import app.log.SmileLog as a_2

@Route(path = "/Room/home")
class RoomActivity : BaseRoomActivity<RoomViewModel, RoomActivityRoomBinding>() {
    /**
     * The current seat chart. It is lateinit and assigned only at the end of replaceSeat, so
     * readers check isInitialized before the first room assembly.
     */
    private lateinit var mSeatView: BaseSeatingChart
    /**
     * Adapter for the current seat chart. It is recreated together with the chart so that seat
     * indexes match the same room type.
     */
    private lateinit var mSeatAdapter: SpeakerAdapter
    /**
     * The seat-invitation dialog while it is shown. It is set back to null once its confirm button
     * has run.
     */
    private var materialSelectDialog: MaterialSelectDialog? = null
    /**
     * The last web activity dialog opened by openWebPage, kept so a dismiss_dialog event can close
     * it.
     */
    private var activeDialog: ActiveScreenDialog? = null

    /**
     * Bottom message panel used only by GAME_PAINTING rooms. It is null until the first game room,
     * then it is reused by every later rebuild.
     */
    private var mBottomMessage: ChannelBottomMessage? = null

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initObserver() {
        mViewModel.mBottomCount.observe(this, ::onBottomCountChanged)
        mViewModel.rsUiState.observe(this, ::onRoomStateChanged)
        LiveEventBus.get<Unit>("join_game").observe(this, ::onJoinGame)
        // roomUIState is collected in a coroutine. Only banner data, follow success and back-room
        // task states are acted on; any other state is ignored here.
        launch {
            mViewModel.roomUIState.collect {
                if (it is RoomUIState.RoomBanner) {
                    a_2.error("RoomManager -> RoomBanner = " + it.data)
                    mBannerView.setData(it.data)
                } else if (it is RoomUIState.FollowSuccess) {
                    val channelInfo = RoomManager.getInstance().getChannelInfo()
                    // Sets the cached channel's follow flag to 1 before the title redraws, so the
                    // title reads the new value.
                    channelInfo?.userFollowChannel = 1
                    mBinding.roomTitle.onRoomInfoChanged()
                } else if (it is RoomUIState.BackRoomSuccess) {
                    a_2.error("RoomManager -> backRoomSuccess <<<< anchorTask = " + it.anchorTask)
                    mBannerView.taskInfo(it.anchorTask)
                }
            }
        }
        LiveEventBus.get<List<BigGiftNoticeBean>>("full_screen").observe(this, ::onFullScreenGifts)
        LiveEventBus.get<NobleNoticeBean>("full_noble_float_screen").observe(this, ::onNobleNotice)
        LiveEventBus.get("attention_status", Boolean::class.java).observe(this, ::onAttentionChanged)
        LiveEventBus.get("room_manager_red_point", Boolean::class.java).observe(this, ::onRoomRedPointChanged)
        LiveEventBus.get("voice_url_update", Int::class.java).observe(this, ::onVoiceUrlChanged)
        LiveEventBus.get<Boolean>("dismiss_dialog").observe(this, ::onDismissDialog)
    }

    private fun onBottomCountChanged(count: Int) {
        mBinding.bottomViewRoom.setUnreadCount(count)
    }

    /**
     * Only JoinResult and NeedPassword are handled. A result without data finishes the activity,
     * and one without a template finishes it with a toast. Otherwise the views are assembled for
     * the template before roomManager.joinRoom runs, and the banner and room config load
     * afterwards.
     */
    private fun onRoomStateChanged(state: RoomUIState) {
        if (state is RoomUIState.JoinResult) {
            state.data?.let { info ->
                val template = info.channelJoinDto.channelTemplate
                if (template == null) {
                    finish()
                    ToastUtils.showShort("房间类型错误")
                    return
                }
                assembleRoom(template)
                roomManager.joinRoom(info)
                userProvider.checkJoinGlobalChannel()
                mViewModel.loadBannerData()
                mViewModel.loadRoomConfig()
            } ?: finish()
        } else if (state is RoomUIState.NeedPassword) {
            // On confirm, the entered password is stored in roomPwd and initData runs again, so
            // joinRoom is requested with it. Cancelling closes the room.
            RoomPwdHelper.showPwdDialog({
                roomPwd = it
                initData()
            }, { closeRoom() })
        }
    }

    private fun onJoinGame(event: Unit) {
        // Only the first child of the game container is checked, and it is notified only when it
        // is a ChannelGameView. Non-game rooms leave flGame empty after assembleRoom.
        if (mBinding.flGame.childCount > 0) {
            mBinding.flGame.getChildAt(0).let { view ->
                if (view is ChannelGameView) {
                    view.notifyJoinGame()
                }
            }
        }
    }

    /**
     * Ignored while no channel info is cached. Only notices flagged hasShowFloatingScreen are
     * spread into the vararg appendNotice.
     */
    private fun onFullScreenGifts(giftNoticeList: List<BigGiftNoticeBean>) {
        if (roomManager.getChannelInfo() == null) {
            return
        }
        mBinding.presentNotifyView.appendNotice(*giftNoticeList.filter { it.hasShowFloatingScreen }.toTypedArray())
    }

    private fun onNobleNotice(notice: NobleNoticeBean) {
        if (roomManager.getChannelInfo() == null) {
            return
        }
        mBinding.presentNotifyView.appendNotice(notice)
    }

    private fun onAttentionChanged(isAttention: Boolean) {
        // The follow flag is 1 for followed and 0 otherwise, matching the FollowSuccess handler.
        RoomManager.getInstance().getChannelInfo()?.userFollowChannel = if (isAttention) 1 else 0
        mBinding.roomTitle.onRoomInfoChanged()
    }

    /**
     * The boolean's value is not read. Once a channel is cached, every event shows the red point.
     */
    private fun onRoomRedPointChanged(show: Boolean?) {
        if (roomManager.getChannelInfo() == null) {
            return
        }
        mBinding.bottomViewRoom.showRedPoint()
    }

    /**
     * The event carries a seat index, and only that seat of the current adapter is refreshed.
     */
    private fun onVoiceUrlChanged(seatIndex: Int) {
        mSeatAdapter.refreshSeat(seatIndex, 1)
    }

    private fun onDismissDialog(dismiss: Boolean?) {
        activeDialog?.dismiss()
    }

    override fun onSwitchSeat(switchSeat: SwitchSeat) {
        SwitchSeatNotifyDlFm.newInstance(switchSeat).display(supportFragmentManager)
    }

    /**
     * Looks up the waiting dialog by its class's simple name as the tag. Allowing state loss lets
     * it close even after the state has been saved.
     */
    override fun onSwitchSeaResult() {
        (supportFragmentManager.findFragmentByTag(SwitchSeatWaitDlFm::class.simpleName) as? SwitchSeatWaitDlFm)?.dismissAllowingStateLoss()
    }

    override fun onSoftInputChanged(height: Int) {
        mBottomMessage?.updateHeight(height)
    }

    /**
     * Replaces whatever is in flGiftContent with the gift fragment. The true flag adds the
     * transaction to the back stack, and onBackPressed counts that stack.
     */
    override fun onGiftSheetAction(defSeat: Int) {
        FragmentUtils.replace(supportFragmentManager, RoomGiftFragment.newInstance(defSeat), mBinding.flGiftContent.id, true)
    }

    /**
     * A null type falls back to NORMAL. The old chart is removed from the manager before the
     * container is cleared. A new chart and adapter are then built for the type, registered and
     * wired for taps. mSeatView is assigned last, so the old chart stays reachable for removal
     * until then.
     */
    override fun replaceSeat(roomType: RoomType?) {
        val newRoomType = roomType ?: RoomType.NORMAL
        if (this::mSeatView.isInitialized) {
            roomManager.removeComponent(mSeatView)
        }
        mBinding.flSeatChart.removeAllViews()
        // 创建新顶麦view
        val newSeatView = seatFactory.createSeat(this, newRoomType)
        // 创建新adapter
        mSeatAdapter = SpeakerAdapter(this, newRoomType)
        // 设置新的麦位view
        mBinding.flSeatChart.addView(newSeatView)
        addComponent(newSeatView)
        newSeatView.setAdapter(mSeatAdapter)
        newSeatView.setItemOnClickListener { v, index ->
            val seat = mSeatAdapter.getItem(index).seatInfo
            // Seat taps are ignored while the manager has no self user.
            val currentUser = roomManager.getSelfUser() ?: return@setItemOnClickListener
            // State 0 opens the seat operation dialog for admins and otherwise requests that seat.
            // State 1 opens the same dialog for admins and shows the mic_locked text to anyone
            // else. State 2 opens the seated user's profile, with an empty id when the seat has no
            // info. Any other state does nothing.
            when (v.state) {
                0 -> {
                    if (currentUser.isAdminPermission) {
                        RoomSeatOperationDlFm.newInstance(index).display(supportFragmentManager)
                    } else {
                        reportEvent("娱乐房_上麦")
                        mViewModel.upSeat(index)
                    }
                }

                1 -> {
                    if (currentUser.isAdminPermission) {
                        RoomSeatOperationDlFm.newInstance(index).display(supportFragmentManager)
                    } else {
                        ToastUtils.showShort(StringUtils.getString(R.string.mic_locked))
                    }
                }

                2 -> {
                    reportEvent("娱乐房_麦位上头像点击")
                    UserInfoDialogFragment.newInstance(seat?.userId ?: "").display(supportFragmentManager)
                }
            }
        }
        // Lets the new chart show the users who are already seated.
        newSeatView.onSeatsUserChanged()
        // Only a chart that implements RoomPK receives PK callbacks.
        if (newSeatView is RoomPK) {
            pkManager.setPkListener(newSeatView)
        }
        mSeatView = newSeatView
    }

    private fun assembleRoom(roomType: RoomType) {
        // Clearing first means each rebuild starts from an empty component list. Everything the
        // manager should update is added again below, including the seat chart inside replaceSeat.
        roomManager.clearComponents()
        // 1、remove所有的view
        mBinding.flBody.removeAllViews()
        mBinding.flGame.removeAllViews()
        // 2、重新添加一边View
        addComponent(
            mBinding.roomTitle,
            // 房间的底部工具栏
            mBinding.bottomViewRoom,
            mBinding.flEffect
        )
        // The banner is always detached, then re-added only for types ordered below GAME_PAINTING.
        // Switching into a game room therefore drops it, and switching back restores exactly one
        // copy.
        mBinding.flRoomRoot.removeView(mBannerView)
        // 游戏类型不展示Banner
        if (roomType < RoomType.GAME_PAINTING) {
            addComponent(mBannerView)
            mBinding.flRoomRoot.addView(mBannerView)
        }
        replaceSeat(roomType)
        addComponent(mChannelMessageView)
        // The message list is taken out of whichever parent holds it, body or bottom panel, and
        // reset. A view can have only one parent, so this must happen before it is placed again.
        mBinding.flBottomMsg.removeView(mBottomMessage)
        (mChannelMessageView.parent as? ViewGroup)?.removeView(mChannelMessageView)
        mChannelMessageView.reset()
        when (roomType) {
            RoomType.GAME_PAINTING -> {
                // Game
                ChannelGameView(this).apply {
                    addComponent(this)
                    mBinding.flGame.addView(this)
                }
                (mBottomMessage ?: ChannelBottomMessage(this).apply {
                    mBottomMessage = this
                }).apply {
                    addComponent(this)
                    addMessageContent(mChannelMessageView)
                    mBinding.flBottomMsg.addView(this)
                }
            }

            else -> {
                // Every non-game type shows the message list directly in the body.
                mBinding.flBody.addView(mChannelMessageView)
            }
        }
    }

    override fun collectionRoom(isCollection: Boolean) {
        reportEvent("娱乐房_收藏房间")
        mViewModel.collectRoom(isCollection)
    }

    override fun onResume() {
        super.onResume()
        checkSelfOnTopRank()
        // The full room is on screen again, so the floating room window is hidden.
        FloatWindowManager.getInstance(Utils.getApp()).hideFloatingRoom()

    }

    private fun checkSelfOnTopRank() {
        roomManager.getTopRankUser()?.let {
            // The title update is posted to the main handler. A missing self rank index is passed
            // as -1.
            ThreadUtils.getMainHandler().post {
                mBinding.roomTitle.onTopRankChange(it, roomManager.getSelfRankIndex() ?: -1)
            }
        }
    }

    override fun minRoom() {
        // With overlay permission, the state becomes MIN, the room screen closes, and the floating
        // window is shown 500 ms later. Without it, a dialog offers either the permission screen
        // or leaving the room.
        if (FloatPermissionHelper.checkPermission(this@RoomActivity)) {
            reportEvent("娱乐房_最小化操作")
            roomManager.setRoomState(RoomState.MIN)
            ThreadUtils.runOnUiThreadDelayed({
                FloatWindowManager.getInstance(Utils.getApp()).showFloatingRoom()
            }, 500)
            closeRoom()
        } else {
            // 没有悬浮窗权限时，提示去开启或退出房间
            StringUtils.getString(R.string.float_keep_room_tip).run {
                MaterialSelectDialog(this@RoomActivity)
                    .setTitleText(StringUtils.getString(R.string.tips))
                    .setContentText(this)
                    .setNegativeText(StringUtils.getString(R.string.quit_room))
                    .setPositiveText(StringUtils.getString(R.string.go_to_perm))
                    .also { fgTdDialog ->
                        fgTdDialog.show()
                        fgTdDialog.setPositiveClickListener {
                            FloatPermissionHelper.applyPermission(this@RoomActivity)
                        }
                        fgTdDialog.setNegativeClickListener {
                            reportEvent("娱乐房_退出语音房")
                            roomManager.exitRoom()
                        }
                    }
            }
        }
    }

    override fun onBackPressed() {
        val index = supportFragmentManager.backStackEntryCount
        // Back minimizes the room only when it is TOP and the fragment back stack is empty. With
        // an entry on the stack, such as the gift fragment, the default handling pops it instead.
        if (roomManager.getRoomState() == RoomState.TOP && index == 0) {
            minRoom()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The effect and notice views are cleared before super.onDestroy.
        mBinding.flEffect.clear()
        mBinding.presentNotifyView.clear()
        super.onDestroy()
    }

    override fun onOperationSheetAction() {
        RoomSetupDialog.newInstance().display(supportFragmentManager)
    }

    override fun rankingAction() {
        RankingListDialog().display(supportFragmentManager)
    }

    override fun openChatInput(aitPerson: AitPerson?) {
        if (!checkChatPermission()) {
            return
        }
        val inputDialog = RoomInputDialog.newInstance(aitPerson)
        // Animated stickers become RenneVia messages sent through sendInputRenneVia. Index 10 puts
        // 0 in the fourth field, and any other index puts 1.
        inputDialog.onSendAnimFaceMsg = { index, sticker ->
            val pics = RenneViaManager.getFaceRandom(sticker.faceId)
            val imagePx = RenneViaManager.handleRenneVia(sticker.faceId)
            roomManager.sendInputRenneVia(
                RenneVia(
                    UserManager.instance.loginUserId(),
                    sticker.faceId,
                    sticker.gifUrl,
                    if (index == 10) 0 else 1,
                    pics,
                    imagePx
                )
            )
        }
        inputDialog.setTextInputListener { sendMessage ->
            roomManager.sendChatMessage(sendMessage)
            // The dialog stays open after a send only while the bottom panel reports
            // showDialogMsgState. With no panel, as in non-game rooms, the flag falls back to
            // false and the dialog closes after each message.
            val pkDlg = mBottomMessage?.showDialogMsgState ?: false
            if (pkDlg.not()) {
                inputDialog.dismiss()
            }
        }
        inputDialog.display(supportFragmentManager)
    }

    override fun delayPkTime() {
        DelayPkTimeDlFm.newInstance().display(supportFragmentManager)
    }

    override fun onLineMembersAction() {
        reportEvent("娱乐房_点击在线列表")
        ChatDialogFragment.newInstance(1).display(supportFragmentManager)
    }

    override fun initData() {
        // For join_room, a blank room or instance id finishes with a toast. If the cached channel
        // is this room, nothing is requested. If it is a different room, that room is left with
        // leaveRoom(false) before joinRoom runs with the current password. back_room rebuilds the
        // views from the manager's type, using PRIVATE when none is known, and restores the room
        // without a join request. Any other joinMethod does nothing.
        if (joinMethod == "join_room") {
            if (roomId.isBlank() || instanceId.isBlank()) {
                ToastUtils.showShort("房间号或实例id有误")
                finish()
                return
            } else {
                if (roomManager.getChannelInfo() != null) {
                    val channelId = roomManager.getChannelInfo()?.channelId
                    if (channelId == roomId) {
                        return
                    } else {
                        roomManager.leaveRoom(false)
                    }
                }
            }
            mViewModel.joinRoom(roomId, instanceId, roomPwd)
        } else if (joinMethod == "back_room") {
            val roomType = roomManager.getRoomType()
            assembleRoom(roomType ?: RoomType.PRIVATE)
            roomManager.backRoom()
            mViewModel.notifyBackRoom()
            mViewModel.loadBannerData()
            mViewModel.loadRoomConfig()
        }
    }

    override fun onFaceSheetAction() {
        reportEvent("娱乐房_聊天点击大表情")
        // Faces picked here go through RenneViaSender, which uses RoomManager.sendRenneVia, while
        // the chat input uses sendInputRenneVia.
        RenneViaDialogFragment()
            .setFaceOnClickListener(RenneViaSender)
            .display(supportFragmentManager)
    }

    /**
     * 切换房间类型
     */
    override fun onSwitchType(channelTemplate: ChannelTemplate) {
        // A template switch rebuilds the whole layout for the new type without rejoining.
        assembleRoom(channelTemplate.channelTemplate)
    }

    override fun closeRoom() {
        // Finishes the activities stacked above this room and, because of the first true, this
        // room activity as well.
        ActivityUtils.finishToActivity(RoomActivity::class.java, true, true)
    }

    override fun onChatSheetAction() {
        reportEvent("娱乐房_点击聊天")
        ChatDialogFragment.newInstance(0).display(supportFragmentManager)
    }

    override fun sayHi(targetId: String) {
        mViewModel.sayHi(targetId)
        reportEvent("公屏say_hi")
        ChatDialogFragment.newInstance(0, targetId).display(supportFragmentManager)
    }

    override fun noticeAction() {
        reportEvent("娱乐房_公告点击")
        // Only admins get an editable notice. An edit is sent as a CHANNEL_INFO update carrying
        // the text under welcomingSpeech.
        val manageAuth = roomManager.getSelfUser()?.isAdminPermission == true
        NoticePopWindow(mBinding.roomTitle, manageAuth).setEditListener {
            mViewModel.updateChannel(
                "CHANNEL_INFO",
                mapOf("welcomingSpeech" to it),
            )
        }.show()
    }

    override fun onInvitedToSeat(nickname: String, seatIndex: Int) {
        materialSelectDialog = MaterialSelectDialog(this)
            .setTitleText(getString(R.string.tips))
            .setContentText(StringUtils.getString(R.string.invite_wheat_tip, nickname))
            .setNegativeText(getString(R.string.tip_cancel))
            .setPositiveText(getString(R.string.tip_confirm))
        materialSelectDialog?.setPositiveClickListener {
            // 优先上第一个空麦位，没有空麦位时用邀请的麦位
            val targetIndex =
                roomManager.getSeatList().firstOrNull { it.seatState == 0 }?.seatIndex ?: seatIndex
            if (targetIndex >= 0) {
                reportEvent("娱乐房_受邀上麦")
                mViewModel.upSeat(targetIndex)
            } else {
                ToastUtils.showShort(getString(R.string.mic_full))
            }
            materialSelectDialog = null
        }
        materialSelectDialog?.show()
    }

    override fun onJoinSeat() {
        // Picks the first seat with state 0, or -1 when none is free.
        val location = roomManager.getSeatList().firstOrNull { it.seatState == 0 }?.seatIndex ?: -1
        if (location >= 0) {
            // The microphone permission group is requested before joinSeat runs. A denial only
            // shows a toast.
            if (PermissionUtils.isGranted("MICROPHONE")) {
                mViewModel.joinSeat(location)
            } else {
                PermissionUtils.permission("MICROPHONE")
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: List<String>) {
                            mViewModel.joinSeat(location)
                        }

                        override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                            ToastUtils.showShort("no permission")
                        }
                    }).request()
            }
        } else {
            ToastUtils.showShort(getString(R.string.mic_full))
        }
    }

    override fun musicAction() {
        MusicActivity.startThis(this)
    }

    override fun moreAction() {
        MoreRoomDialog().display(supportFragmentManager)
    }

    override fun switchGame(view: View) {
        SwitchGameDlFm().display(supportFragmentManager)
    }

    override fun openWebPage(active: ActiveInfo) {
        // A missing height ratio defaults to 0.5.
        val heightRadio = active.heightRadio ?: 0.5
        val dialog = ActiveScreenDialog.newInstance(heightRadio, active.barnerLinkValue)
        activeDialog = dialog
        dialog?.display(supportFragmentManager)
    }

    /**
     * Returns null before any chart exists or when the index has no seat view.
     */
    override fun getSeatLocation(index: Int): Pair<Int, Int>? {
        if (this::mSeatView.isInitialized) {
            return mSeatView.getSeatView(index)?.location
        }
        return null
    }

    /**
     * Annotated for ARouter field injection. It is read after a successful join to check the
     * global channel.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    @SuppressLint("CheckResult")
    override fun onRoomBgChanged() {
        // Reloads the background from the cached channel's cover URL, with RoomBgClearLoader
        // applied to the request.
        mBinding.ivRoomBg.load(roomManager.getChannelInfo()?.coverUrl, RoomBgClearLoader)
    }

    /**
     * Built on first use and kept across rebuilds. NONE means no locking, so its first access
     * should stay on one thread.
     */
    private val mChannelMessageView by lazy(LazyThreadSafetyMode.NONE) {
        ChannelMessageLayout(
            this
        )
    }

    /**
     * A single banner instance that assembleRoom moves in and out of flRoomRoot.
     */
    private val mBannerView by lazy(LazyThreadSafetyMode.NONE) {
        ChannelBannerView(this)
    }

}
