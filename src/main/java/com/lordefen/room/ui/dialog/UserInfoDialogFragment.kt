/*
 * Shows a centered profile card for one room user, whose id arrives through newInstance and is
 * read in onCreate. initView wires debounced click handlers and sets the mic button with
 * updateRole. initObserver then collects the activity-scoped RoomViewModel's room event flow and
 * requests that user's mini profile. A MiniUserInfo event fills every view through updateUI and
 * stores the info in mData, which the follow and avatar handlers read later; a null profile closes
 * the dialog. Mic and follow requests go to the view model, profile navigation goes to
 * RouterCenter, and gifts and chat go to the host activity or a chat dialog.
 */
package com.lordefen.room.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.bean.UserInfo
import app.push.link.AvatarField
import app.image.load
import com.lordefen.common.provider.IUserProvider
import app.router.RouterCenter
import app.rennevia.ConfigManager
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.rennevia.parseAge
import com.lordefen.lib_base.base.BaseVmDialogFragment
import app.lifecycle.ext.launch
import app.lifecycle.ext.launchFlow
import com.lordefen.room.databinding.RoomDlFmUserInfoBinding
import com.lordefen.room.manager.RoomManager
import app.music.vm.RoomUiEvent
import app.music.vm.RoomViewModel
import com.lordefen.room.widget.seat.IRoomController
import app.log.SmileLog
import com.tencent.qcloud.tuikit.tuichat.model.MsgManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onSubscription

/**
 * 房间内的用户资料卡弹窗
 */
class UserInfoDialogFragment : BaseVmDialogFragment<RoomViewModel, RoomDlFmUserInfoBinding>() {

    override fun gravity(): Int = Gravity.CENTER

    @Autowired
    lateinit var userProvider: IUserProvider

    /**
     * Filled from arguments in onCreate; stays empty when no id was passed, and onFollowClick then
     * returns at once.
     */
    private var targetUserId: String = ""
    /**
     * Null until the first MiniUserInfo arrives, so follow and avatar clicks made before then see
     * no follow state and no mystery flag.
     */
    private var mData: UserInfo? = null

    /**
     * Taken from RoomManager once, when the fragment object is created; the self-versus-target
     * checks in updateRole and updateUI compare against its userId.
     */
    private val selfInfo: SeatUser? = RoomManager.instance.getSelfUser()

    /**
     * Casts the host activity on every access, so the host must implement IRoomController or the
     * cast throws.
     */
    private val roomController: IRoomController
        get() = activity as IRoomController

    /**
     * 上下麦按钮点击事件
     */
    private fun onMicClick(view: View) {
        val wheat = mBinding.txWheat
        // The action is picked by matching the label that updateRole put on the button, so both
        // places must use the same string resources.
        when (wheat.text) {
            StringUtils.getString(R.string.remove_from_mic) -> {
                // 抱用户下麦
                mViewModel.sendMicAction("MAKE_MICRO_DOWN", null, targetUserId)
            }

            StringUtils.getString(R.string.add_to_mic) -> {
                // 抱用户上麦
                // 得到一个空麦位
                val seatIndex = RoomManager.instance.getSeatList().firstOrNull {
                    // A seatState of 0 is treated as an empty seat, and the first such seat in
                    // list order is used.
                    it.seatState == 0
                }?.seatIndex
                if (seatIndex != null) {
                    ReportUtils.report("娱乐房_点击抱ta上麦")
                    val map = mapOf("seatIndex" to seatIndex)
                    mViewModel.sendMicAction("MAKE_MICRO_UP", map, targetUserId)
                } else {
                    ToastUtils.showShort(StringUtils.getString(R.string.mic_full))
                }
            }

            StringUtils.getString(R.string.leave_mic) -> {
                // 用户主动下麦
                mViewModel.sendMicAction("MICRO_DOWN")
                dismiss()
            }
        }
        // Runs after every branch, so the card closes even when the mic is full or the label
        // matches nothing.
        dismiss()
    }

    /**
     * 点击跳转到个人资料
     * 并关闭当前弹窗
     */
    private fun onCloseClick(view: View) {
        RouterCenter.navigateUserDetail(targetUserId)
        dismiss()
    }

    private fun onAvatarClick(view: View) {
        // Mystery users cannot be opened from the avatar; the profile button in onCloseClick has
        // no such check.
        if (mData?.isMysteryMan == true) {
            return
        }
        RouterCenter.navigateUserDetail(targetUserId)
        dismiss()
    }

    /**
     * 送礼物
     */
    private fun onGiftClick(v: View) {
        // Gifts are sent to a seat, so for a user who is not on a mic a toast is shown and the
        // dialog stays open.
        val seat = RoomManager.instance.getSeatByUserId(targetUserId) ?: run {
            ToastUtils.showShort(StringUtils.getString(R.string.choose_mic_gift))
            return
        }
        val seatIndex = seat.seatIndex
        // The host activity opens the gift sheet for this seat index.
        roomController.onGiftSheetAction(seatIndex)
        dismiss()

    }

    /**
     * 对话
     */
    private fun onChatClick(v: View) {
        val channelId = RoomManager.instance.getChannelInfo()?.channelId
        // Without a channel id the click does nothing and the dialog stays open.
        if (channelId.isNullOrBlank()) {
            return
        }
        val parent = parentFragment
        // When this card was opened inside a ChatDialogFragment, that dialog switches to this user
        // at index 0 instead of a second chat dialog being stacked on it.
        if (parent is ChatDialogFragment) {
            // 如果parent是ChatDialogFragment类型
            parent.updateIndex(targetUserId, 0)
        } else {
            // 如果parent为null或不是ChatDialogFragment类型
            ChatDialogFragment.newInstance(
                0, targetUserId
            ).display(parentFragmentManager)
        }
        dismiss()
    }


    private fun onFollowClick(view: View) {
        if (targetUserId.isBlank()) return
        // Following yourself is ignored.
        if (targetUserId == PreferenceDef.loginUserId) return
        // States 0 and 3 (follow icon shown) trigger a follow, and 1 and 2 (followed, mutual)
        // trigger an unfollow. A null mData or any other state does nothing.
        when (mData?.userFollowState) {
            0, 3 -> {
                launch {
                    // Observed with the view lifecycle owner, so the callback stops once the
                    // dialog view is destroyed.
                    mViewModel.observeFollowState(targetUserId).observe(this@UserInfoDialogFragment.viewLifecycleOwner) { status ->
                        showFollowSuccess(status.userFollowState)
                    }
                }
            }

            1, 2 -> {
                launch {
                    mViewModel.observeUnfollowState(targetUserId).observe(this@UserInfoDialogFragment.viewLifecycleOwner) { status ->
                        showUnfollowSuccess(status.userFollowState)
                    }
                }
            }
        }

    }

    private fun showFollowSuccess(followStatus: Int) {
        ToastUtils.showShort(R.string.chat_follow_tip)
        SmileLog.error("UserInfoDialogFragment -> followLiveData success <<<<<< FollowStatus = $followStatus" + " ,targetId = ${targetUserId}")
        // Storing the new state lets the next click choose between follow and unfollow from it.
        mData?.userFollowState = followStatus
        // 广播新的关注状态
        LiveEventBus.get<Int>("follow_status").post(followStatus)
        // 发送关注消息
        MsgManager.getInstance()?.sendFollowMsg(followStatus, targetUserId)
        // 修改关注状态样式
        changeByFollowStatus(followStatus)
    }

    private fun showUnfollowSuccess(followStatus: Int) {
        // Unlike showFollowSuccess, no follow message is sent to chat here.
        ToastUtils.showShort(R.string.unfollow_successfully)
        SmileLog.error("UserInfoDialogFragment -> unFollowLiveData success <<<<<< FollowStatus = $followStatus" + " ,targetId = ${targetUserId}")
        mData?.userFollowState = followStatus
        LiveEventBus.get<Int>("follow_status").post(followStatus)
        // 修改关注状态样式
        changeByFollowStatus(followStatus)
    }

    private fun changeByFollowStatus(followStatus: Int) {
        // For example, state 2 shows the mutual-follow image, while an unknown state gives 0 and
        // the current image stays.
        val resId = when (followStatus) {
            0 -> R.drawable.bg_user_follow // 关注
            1 -> R.drawable.bg_user_followed // 取关
            2 -> R.drawable.bg_user_mutual_followed // 取关（互相关注）
            3 -> R.drawable.bg_user_follow // 关注
            else -> 0
        }
        if (resId != 0) {
            mBinding.dialogUserInfoFollow.setImageResource(resId)
        }
    }

    private fun onRoleClick(v: View) {
        // Shown in the child fragment manager, so the role dialog belongs to this card.
        val fragment = UserSetRoleDlFm.newInstance(targetUserId)
        fragment.display(childFragmentManager)
    }

    /**
     * 我是否是 admin
     * 我的上麦状态
     * 对方的上麦状态
     */
    private fun updateRole() {
        // Sitting on any seat counts as being on the mic; the button text set below decides what
        // onMicClick does.
        val seat = RoomManager.instance.getSeatByUserId(targetUserId)
        val onMic = seat != null
        if (targetUserId != selfInfo?.userId) { // 看别人的资料卡
            // 并且我是 admin，对方不是房主
            val isAdmin = RoomManager.instance.getSelfUser()?.isAdminPermission ?: false
            val isOwner = RoomManager.instance.getChannelInfo()?.ownerUserId == targetUserId
            // Only admins looking at someone other than the channel owner get the mic button;
            // otherwise these views keep their layout defaults.
            if (isAdmin && !isOwner) {
                mBinding.txWheat.visibility = View.VISIBLE
                mBinding.viewWheat.visibility = View.VISIBLE
                mBinding.viewFirst.visibility = View.GONE
                mBinding.txWheat.text = if (onMic) {
                    StringUtils.getString(R.string.remove_from_mic)
                } else {
                    StringUtils.getString(R.string.add_to_mic)
                }
            }
        } else { // 看我自己的资料卡
            // On your own card the role menu and follow area are hidden. "Leave mic" appears only
            // when seated, and otherwise the bottom spacing is shown instead.
            mBinding.dialogMenu.visibility = View.INVISIBLE
            mBinding.dialogUserInfoBase.visibility = View.GONE
            if (onMic) {
                mBinding.txWheat.visibility = View.VISIBLE
                mBinding.viewWheat.visibility = View.VISIBLE
                mBinding.txWheat.text = StringUtils.getString(R.string.leave_mic)
            } else {
                mBinding.viewFirst.visibility = View.GONE
                mBinding.viewBottomSpace.visibility = View.VISIBLE
            }
        }
    }

    // 用来更新数据
    private fun updateUI(userInfo: UserInfo) {
        mData = userInfo
        val isMysteryMan = userInfo.isMysteryMan
        // The when subject is AvatarField.AVATAR, so the avatar branch supplies the value: the
        // configured mystery avatar URL for mystery users, or else avatarUrl.
        val showAvatar: String = when (AvatarField.AVATAR) {
            AvatarField.AVATAR -> {
                if (isMysteryMan) ConfigManager.getInstance().getMysteryAvatarUrl() else userInfo.avatarUrl
            }

            AvatarField.NICKNAME -> {
                if (isMysteryMan) StringUtils.getString(R.string.mysteryMan) else userInfo.nickname.isNullOrBlank()
                    .let {
                        if (it) " " else userInfo.nickname
                    }

            }

            else -> ""
        }
        mBinding.borderAvatarDialogUser.setAvatar(showAvatar)

        // The subject is AvatarField.NICKNAME, so mystery users show the mysteryMan string and a
        // null or blank nickname shows a single space.
        val showNickname: String = when (AvatarField.NICKNAME) {
            AvatarField.AVATAR -> if (isMysteryMan) ConfigManager.getInstance().getMysteryAvatarUrl() else userInfo.avatarUrl
            AvatarField.NICKNAME -> if (isMysteryMan) StringUtils.getString(R.string.mysteryMan)
            else userInfo.nickname.isNullOrBlank().let { if (it) " " else userInfo.nickname }

            else -> ""
        }
        mBinding.dialogUserInfoName.text = showNickname

        // 设置昵称颜色
        val nobleCash = userInfo.nicknameColor
        // The nickname color is passed together with a default color array resource.
        mBinding.dialogUserInfoName.setNickNameColor(nobleCash, R.array.default_noble_color_white)

        // 爵位
        val nobleUrl = userInfo.nobleIconUrl
        // Hidden for mystery users or when there is no icon URL; load is still called with that
        // URL either way.
        mBinding.ivNoble.isVisible = !isMysteryMan && !nobleUrl.isNullOrEmpty()
        load(mBinding.ivNoble, nobleUrl)

        // 认证
        if (isMysteryMan) {
            // Invisible rather than gone, so the approval row keeps its space for mystery users.
            mBinding.llApprove.isInvisible = true
        } else {
            mBinding.llApprove.isVisible = userInfo.certContent.isNullOrBlank().not()
        }

        // ID、性别、地区,认证状况
        mBinding.llUserDesc.isGone = isMysteryMan

        // 关注数、粉丝数
        mBinding.llFollow.isGone = isMysteryMan

        // 个性签名
        mBinding.tvSignature.isVisible = if (isMysteryMan) false else userInfo.signature.isNullOrBlank().not()

        // 切换神秘人时不展示
        mBinding.dialogUserInfoBase.isGone = isMysteryMan

        // 财富等级：无 level 时按 0 级处理
        val level = userInfo.level ?: 0
        val selfId = selfInfo?.userId
        // Your own card always tries the level icon, even at level 0, while other users show it
        // only when their level is nonzero.
        if (selfId == userInfo.userId || level != 0) {
            // 自己 或 等级不为 0 时显示
            val nameId = ResourceUtils.getDrawableIdByName("ic_wealth_level_${level}")
            // For example, level 12 looks up ic_wealth_level_12. Level 150 or a missing drawable
            // hides the view, while a null bitmap leaves its visibility unchanged.
            if (level in 0..100 && nameId != 0) {
                val bitmap = ImageUtils.getBitmap(nameId)
                if (bitmap != null) {
                    mBinding.dialogUserLevel.isVisible = true
                    // 等级灰显
                    if (userInfo.isGrayLevel) {
                        mBinding.dialogUserLevel.setImageBitmap(ImageUtils.toGray(bitmap))
                    } else {
                        mBinding.dialogUserLevel.setImageBitmap(bitmap)
                    }
                }
            } else {
                // 等级超出范围或没有对应图标时不展示
                mBinding.dialogUserLevel.isVisible = false
            }
        } else {
            // 他人是 0 级时不显示
            mBinding.dialogUserLevel.isVisible = false
        }
        // ===================== mini 卡背景 =====================
        val elem = userInfo.userElementBo
        // The subject is MINICARD_URL, so this gives the mystery mini card or miniCardUrl. It is
        // null when the user has no element data, and then nothing is loaded.
        val miniCard = elem?.let {
            when (AvatarField.MINICARD_URL) {
                AvatarField.FRAME_URL -> if (isMysteryMan) ConfigManager.getInstance().getMysteryFrameUrl() else it.frameUrl ?: ""
                AvatarField.DYNAMIC_FRAME -> if (isMysteryMan) ConfigManager.getInstance().getMysteryDynamicFrameUrl() else it.dynamicFrameUrl ?: ""
                AvatarField.MINICARD_URL -> if (isMysteryMan) ConfigManager.getInstance().getMysteryMiniCardUrl() else it.miniCardUrl ?: ""
                else -> ""
            }
        }
        mBinding.ivCardBg.isVisible = !isMysteryMan
        // A blank URL skips loading, so any image already in the view stays.
        if (!miniCard.isNullOrBlank()) {
            load(mBinding.ivCardBg, miniCard)
        }
        // ===================== 头像边框 =====================
        // 动态框（SVGA）优先 > 静态框 > 无
        val dynamicFrame = elem?.let {
            when (AvatarField.DYNAMIC_FRAME) {
                AvatarField.FRAME_URL -> if (isMysteryMan) ConfigManager.getInstance().getMysteryFrameUrl() else it.frameUrl ?: ""
                AvatarField.DYNAMIC_FRAME -> if (isMysteryMan) ConfigManager.getInstance().getMysteryDynamicFrameUrl() else it.dynamicFrameUrl ?: ""
                AvatarField.MINICARD_URL -> if (isMysteryMan) ConfigManager.getInstance().getMysteryMiniCardUrl() else it.miniCardUrl ?: ""
                else -> ""
            }
        }
        // A dynamic (SVGA) frame wins and clears the static border with an empty string. Otherwise
        // the static frameUrl, or the mystery frame, is set; it is null when there is no element
        // data.
        if (!dynamicFrame.isNullOrBlank()) {
            mBinding.borderAvatarDialogUser.reset()
            mBinding.borderAvatarDialogUser.setBorder("")
            mBinding.borderAvatarDialogUser.setSVGABorder(dynamicFrame)
        } else {
            mBinding.borderAvatarDialogUser.reset()
            val staticFrame = elem?.let {
                when (AvatarField.FRAME_URL) {
                    AvatarField.FRAME_URL -> if (isMysteryMan) ConfigManager.getInstance().getMysteryFrameUrl() else it.frameUrl ?: ""
                    AvatarField.DYNAMIC_FRAME -> if (isMysteryMan) ConfigManager.getInstance().getMysteryDynamicFrameUrl() else it.dynamicFrameUrl ?: ""
                    AvatarField.MINICARD_URL -> if (isMysteryMan) ConfigManager.getInstance().getMysteryMiniCardUrl() else it.miniCardUrl ?: ""
                    else -> ""
                }
            }
            mBinding.borderAvatarDialogUser.setBorder(staticFrame)
        }

        val badges = userInfo.userOnFansSeal
        // 粉丝章数据
        if (null != badges) {
            val level = badges.sealLevel
            val fansSealName = badges.fansSealName
            // The badge needs both a nonzero level and a name; if either is missing it is hidden.
            if (level != 0 && !fansSealName.isNullOrBlank()) {
                mBinding.badgeLevel.isVisible = true
                // 自定义图标地址：customMadeUrl（可选）
                val customUrl = badges.customMadeUrl
                if (!customUrl.isNullOrBlank()) {
                    mBinding.badgeLevel.setCustomInfo(level, fansSealName, customUrl)
                } else {
                    mBinding.badgeLevel.setLevelInfo(level, fansSealName)
                }
            } else {
                mBinding.badgeLevel.isVisible = false
            }
        }

        // 性别
        var backColor: Int = Color.TRANSPARENT
        var resId = 0
        // Gender 1 gets the blue background and male icon, and gender 2 the pink background and
        // female icon.
        when (userInfo.gender) {
            1 -> {
                backColor = "#769AFF".toColorInt()
                resId = R.drawable.svg_male
            }

            2 -> {
                backColor = "#FF8095".toColorInt()
                resId = R.drawable.svg_female
            }

            else -> {
                backColor = "#769AFF".toColorInt()
            }
        }
        mBinding.dialogUserSexAge.run {
            // Only genders 1 and 2 set an icon and background; other values change just the age
            // text.
            if (resId != 0) {
                this.helper.setIconNormal(ResourceUtils.getDrawable(resId))
                this.helper?.setBackgroundColorNormal(backColor)
            }
            // The age shown is computed by parseAge from the birthday.
            this.text = parseAge(userInfo.birthday).toString()
        }

        // 地区
        userInfo.phoneCodeDto?.codeName?.let {
            // The region text is replaced only when a code name exists.
            mBinding.dialogUserRegion.text = it
        }

        mBinding.dialogUserId.text = "ID ${userInfo.accountId}"
        mBinding.tvFollower.text = "${StringUtils.getString(R.string.follower)} ${userInfo.fansNum}"
        if (!userInfo.signature.isNullOrBlank()) {
            mBinding.tvSignature.text = userInfo.signature
        }

        val isAnchor = userInfo.guildUserType
        // Guild user types 1, 3 and 4 show the anchor row with the guild name; any other value
        // hides it.
        if (isAnchor == 1 || isAnchor == 3 || isAnchor == 4) {
            mBinding.llUserAnchor.visibility = View.VISIBLE
            mBinding.tvUserAnchorName.text = userInfo.guildName
        } else {
            mBinding.llUserAnchor.visibility = View.GONE
        }

        // 用户的认证状态：有内容时展示
        if (!userInfo.certContent.isNullOrBlank()) {
            mBinding.tvUserApprove.text = userInfo.certContent
            val certType = userInfo.certType
            // A negative certType leaves the icon as it was; otherwise, for example, type 2 uses
            // ic_authentication_2.
            if (certType >= 0) {
                val iconId = ResourceUtils.getDrawableIdByName("ic_authentication_${certType}")
                mBinding.imgUserApprove.setImageResource(iconId)
            }
        }

        // 如果当前展示的是自己，不显示关注按钮
        if (userInfo.userId != selfInfo?.userId) {
            // A null follow state is treated as 0 and shows the follow icon.
            changeByFollowStatus(userInfo.userFollowState ?: 0)
        } else {
            mBinding.dialogUserInfoBase.visibility = View.GONE
            mBinding.dialogMenu.visibility = View.INVISIBLE
        }
    }

    companion object {
        private const val USER_ID = "user_id"

        /**
         * The id is stored in the arguments Bundle, which is kept when the fragment is recreated,
         * and onCreate reads it back.
         */
        fun newInstance(userId: String): UserInfoDialogFragment {
            return UserInfoDialogFragment().apply {
                arguments = Bundle().apply { putString(USER_ID, userId) }
            }
        }
    }

    /**
     * Using the activity's store means this dialog shares the same RoomViewModel instance as the
     * activity, including its room event flow.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun initObserver() {
        // 收集 RoomViewModel 的 UIState 变化
        launchFlow {
            // Every room state is passed on; handleUiState acts only on MiniUserInfo. The user is asked for once
            // this collector listens, so the answer is not missed.
            mViewModel.mutableRoomUIStateOf().onSubscription { mViewModel.getMiniUserInfo(targetUserId) }
                .collect(UserStateCollector(this@UserInfoDialogFragment))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each button is debounced, so quick repeated taps trigger its action only once.
        ClickUtils.applySingleDebouncing(mBinding.txWheat) { view -> onMicClick(view) }
        ClickUtils.applySingleDebouncing(mBinding.dialogUserInfoProfile) { view -> onCloseClick(view) }

        ClickUtils.applySingleDebouncing(mBinding.borderAvatarDialogUser) { view -> onAvatarClick(view) }
        ClickUtils.applySingleDebouncing(mBinding.dialogUserInfoSendGift) { view -> onGiftClick(view) }
        ClickUtils.applySingleDebouncing(mBinding.dialogUserInfoChat) { view -> onChatClick(view) }
        ClickUtils.applySingleDebouncing(mBinding.dialogUserInfoFollow) { view -> onFollowClick(view) }
        ClickUtils.applySingleDebouncing(mBinding.dialogMenu) { view -> onRoleClick(view) }

        // Uses RoomManager's current seats at view creation, before any profile data has arrived.
        updateRole()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing key falls back to an empty id.
            targetUserId = getString(USER_ID) ?: ""
        }
    }

    /**
     * Forwards each collected room event to handleUiState on the fragment.
     */
    private class UserStateCollector(private val fragment: UserInfoDialogFragment) :
        FlowCollector<RoomUiEvent> {
        override suspend fun emit(value: RoomUiEvent) {
            fragment.handleUiState(value)
        }

    }

    private fun handleUiState(state: RoomUiEvent) {
        // Only MiniUserInfo is handled here; every other room event is ignored.
        when (state) {
            is RoomUiEvent.MiniUserInfo -> {
                val userInfo = state.userInfo
                if (userInfo != null) {
                    updateUI(userInfo)
                    // The spinner is swapped for the content only after updateUI has filled the
                    // views.
                    mBinding.flProgressBar.isVisible = false
                    mBinding.cslUserInfo.isVisible = true
                } else {
                    // 数据返回失败关闭弹窗
                    dismiss()
                }
            }

            else -> {}
        }
    }
}
