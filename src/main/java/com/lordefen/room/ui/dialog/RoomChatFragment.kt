/*
 * Shows a two-pane private chat inside a room dialog: a list of one-to-one conversations and,
 * beside it, the selected conversation's messages with an input bar. An optional target user
 * arrives in the arguments. lazyLoadData builds a C2CChatPresenter bound to the message view,
 * registers the UI listeners, then observes the view model, which pages conversations, pushes
 * conversation changes and delivers the partner's profile. selectConversation moves the shared
 * state (selectedIndex, userId, userName, chatInfo) to one row and reloads its messages. Typed
 * text, quick words, images, faces, follow notices and resends all pass through sendC2CMessage,
 * which checks risk, blacklist and a per-partner send cap before the presenter sends.
 */
package com.lordefen.room.ui.dialog

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lordefen.common.R
import com.lordefen.common.bean.ChatListBean
import com.lordefen.common.bean.RoomBean
import app.database.proxy.DatabaseProxy
import app.image.load
import app.emoji.model.AppInitHelper
import app.emoji.model.Emoji
import com.lordefen.common.provider.IUserProvider
import app.rennevia.C2CChatControlUtils
import app.rennevia.C2CChatControlUtils.CountListener
import app.rennevia.OpenSelectPicUtils as PicSelectUtil
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView as CommonLoadMoreView
import app.lifecycle.ext.launch
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.databinding.RoomDialogFragmentChatListBinding
import com.lordefen.room.manager.RoomManager
import room.ui.adapter.ChatListAdapter
import room.ui.adapter.QuickWord1Adapter
import com.lordefen.room.vm.RoomChatViewModel
import app.log.SmileLog
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.app.IMManager
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageProperties
import com.tencent.qcloud.tuikit.tuichat.bean.message.FollowMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.HiddenMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.model.MsgManager
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils

import java.io.File
import java.util.ArrayList

class RoomChatFragment :
    BaseVmFragment<RoomChatViewModel, RoomDialogFragmentChatListBinding>() {

    /**
     * Adapter index of the highlighted conversation, or -1 while none is chosen.
     * updateConversation shifts it when rows are inserted above it, and refreshConversation resets
     * it to -1 so the next selection is never skipped.
     */
    private var selectedIndex = -1

    /**
     * Partner ID of the selected conversation. It stays empty until selectConversation runs, and
     * it keys the send cap, quick words, profile fetch, blacklist sync and risk listener.
     */
    private var userId = ""

    private var iconUrl = ""

    /**
     * Set from the selected conversation's showName, shown in the header and copied into
     * chatInfo.chatName.
     */
    private var userName = ""

    /**
     * Channel the partner is currently in. The profile observer sets it to empty when the partner
     * is a mystery user, is invisible or has no channel.
     */
    private var roomId = ""

    /**
     * One reused instance. selectConversation overwrites its id, type and name before handing it
     * to the presenter, so until then it still holds the previous partner, which is what
     * markMessageAsRead needs on a switch.
     */
    private var chatInfo = ChatInfo()

    /**
     * Relation code with the partner, written by the profile observer, the follow action, incoming
     * follow messages and the two bus events. For level-0 users the picture button needs 2. The
     * send cap is skipped for 2 and 3, and the follow button shows for 0 and 3.
     */
    private var followStatus = 0

    /**
     * Target user from the arguments or setTargetBean. When set, the first conversation page opens
     * this account instead of row 0.
     */
    private var chatListBean: ChatListBean? = null

    /**
     * True when the partner's blacklist state is non-zero. It blocks sending, following, accepting
     * room invites and opening the input bar.
     */
    private var isBlack: Boolean = false

    /**
     * Registered only for level-0 users flagged as risky, so that count changes trigger a risk
     * refresh. Each selection replaces it.
     */
    private var riskListener: CountListener? = null

    /**
     * Created in initPresenter. It stays null before lazyLoadData, so earlier null-safe calls do
     * nothing.
     */
    private var messageAdapter: MessageAdapter? = null

    private var presenter: C2CChatPresenter? = null

    /**
     * Injected by ARouter. sendC2CMessage checks isInitialized before use, but the click handlers
     * and observers assume it is already injected.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    private val conversationListAdapter by lazy { ChatListAdapter() }

    private val quickWordAdapter by lazy { QuickWord1Adapter() }

    /**
     * Reads the optional target before building views, so the history observer can see it later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        chatListBean = arguments?.getParcelable("user_chat")
        initView()
    }

    /**
     * The order matters. Listeners and observers call through presenter, and observeViewModel
     * attaches the chat notify handler to it, which would be silently skipped if presenter were
     * still null.
     */
    override fun lazyLoadData() {
        initPresenter()
        initListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // chatInfo still holds the last selected partner here, so that conversation is the one
        // marked read.
        presenter?.markMessageAsRead(chatInfo)
    }

    override fun onPause() {
        super.onPause()
        // Keeps unsent input as the current conversation's draft whenever the screen leaves the
        // foreground.
        saveDraft()
    }

    private fun initView() {
        mBinding.infoUserRecycler.run {
            layoutManager = SafeLinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = conversationListAdapter
        }

        conversationListAdapter.run {
            // Scrolling to the list end asks onLoadMore for another page.
            loadMoreModule.loadMoreView = CommonLoadMoreView()
            loadMoreModule.setOnLoadMoreListener(::onLoadMore)
        }

        // Applies to the shared instance from getInstance. It hides avatars (0x0 size) and sender
        // names on both sides and sets each side's bubble drawable and text color.
        MessageProperties.getInstance().run { //消息列表 气泡属性
            setAvatarSize(intArrayOf(0, 0))
            setRightNameVisibility(View.GONE)
            setRightBubble(ResourceUtils.getDrawable(com.tencent.qcloud.tuikit.tuichat.R.drawable.icon_msg_n_r))
            setRightChatContentFontColor(ColorUtils.getColor(R.color.color_white))
            setLeftNameVisibility(View.GONE)
            setLeftBubble(ResourceUtils.getDrawable(com.tencent.qcloud.tuikit.tuichat.R.drawable.icon_msg_n_l))
            setLeftChatContentFontColor(ColorUtils.getColor(R.color.color_333333))
        }

        mBinding.mQuickRecycler.run {
            layoutManager = SafeLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = quickWordAdapter
        }
    }

    /**
     * The presenter, the adapter and the message layout hold references to each other, and all the
     * links are made here before any conversation is loaded.
     */
    private fun initPresenter() {
        messageAdapter = MessageAdapter()
        presenter = C2CChatPresenter().also { presenter ->
            presenter.initListener()
            // Read marking is done explicitly instead: in selectConversation on a partner switch
            // and in onDestroyView.
            presenter.setNeedMessageRead(false)
            presenter.setMessageListAdapter(messageAdapter)
            messageAdapter?.setPresenter(presenter)
            mBinding.chatMessageLayout.setPresenter(presenter)
            mBinding.chatMessageLayout.setAdapter(messageAdapter)
            presenter.setMessageRecycleView(mBinding.chatMessageLayout)
        }
    }

    private fun initListeners() {
        conversationListAdapter.setOnItemClickListener { _, _, position ->
            selectConversation(position)
        }

        // Sends the trimmed quick word with isQuickWord set, so a successful send also hides the
        // quick-word bar.
        quickWordAdapter.setOnItemClickListener { _, _, position ->
            val message = ChatMessageBuilder.buildTextMessage(
                quickWordAdapter.data[position].helloWord.trim()
            )
            sendC2CMessage(followStatus, message, false, true)
        }

        mBinding.chatSend.run {
            // Debounced so a double tap sends once. Blank input is ignored. After sending, focus
            // and the keyboard are dropped and showInputPanel collapses the bar.
            ClickUtils.applySingleDebouncing(this) {
                if (mBinding.chatInput.text.toString()
                        .isNotBlank()
                ) {
                    val message = ChatMessageBuilder.buildTextMessage(
                        mBinding.chatInput.text.toString().trim()
                    )
                    sendC2CMessage(followStatus, message, false, false)
                    mBinding.chatInput.run {
                        clearFocus()
                        KeyboardUtils.hideSoftInput(this)
                    }
                    showInputPanel()
                }
            }
        }

        mBinding.chatInput.run {
            // Every branch returns false, so the editor keeps its default action handling. A
            // trimmed-empty input sends nothing.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    this.clearFocus()
                    val chatInputStr: String = mBinding.chatInput.text.toString().trim()
                    if (chatInputStr.isEmpty()) return@setOnEditorActionListener false
                    val message = ChatMessageBuilder.buildTextMessage(chatInputStr)
                    sendC2CMessage(followStatus, message, false, false)
                    return@setOnEditorActionListener false
                }
                return@setOnEditorActionListener false
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Blank text (spaces count as blank) hides the clear button and shows the
                    // empty send icon. Any other text shows both active.
                    if (s.toString().isBlank()) {
                        mBinding.chatMessageDel.visibility = View.GONE
                        mBinding.chatSend.setImageResource(R.drawable.svg_chat_empty_send)
                    } else {
                        mBinding.chatMessageDel.visibility = View.VISIBLE
                        mBinding.chatSend.setImageResource(R.drawable.svg_chat_send)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // On finger down, jumps to the newest message and opens the panel. Returning false
            // lets the EditText still take focus and place the cursor.
            setOnTouchListener(View.OnTouchListener label@{ _, event ->
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        presenter?.scrollToNewestMessage()
                        showInputPanel()
                        KeyboardUtils.showSoftInput(mBinding.chatInput)
                    }
                }

                return@label false
            })
        }

        // Tapping the collapsed bar is refused with a toast for risk users, then for blacklisted
        // partners. Otherwise it shows the emoji toggle, focuses the input with the keyboard and
        // asks the parent to hide its emoji panel.
        ClickUtils.applySingleDebouncing(mBinding.inputLayout) {
            if (!userProvider.isRiskUser()) {
                if (!isBlack) {
                    mBinding.chatEmoji.visibility = View.VISIBLE
                    mBinding.inputLayout.visibility = View.INVISIBLE
                    mBinding.chatInput.requestFocus()
                    KeyboardUtils.showSoftInput(mBinding.chatInput)
                    setParentInputVisible(true)
                } else {
                    ToastUtils.showShort(R.string.message_black_tip)
                }
            } else {
                ToastUtils.showShort(R.string.send_again_hours_later)
            }
        }

        // Reverses the tap above: it hides the keyboard, restores the collapsed bar and passes
        // false to the parent's hideEmoji. Risk users only get a toast.
        ClickUtils.applySingleDebouncing(mBinding.chatEmoji) {
            if (!userProvider.isRiskUser()) {
                mBinding.chatEmoji.visibility = View.INVISIBLE
                mBinding.inputLayout.visibility = View.VISIBLE
                mBinding.chatInput.clearFocus()
                KeyboardUtils.hideSoftInput(mBinding.chatInput)
                setParentInputVisible(false)
            } else {
                ToastUtils.showShort(R.string.send_again_hours_later)
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.chatMessageDel) {
            mBinding.chatInput.setText("")
        }

        ClickUtils.applySingleDebouncing(mBinding.closeWord) {
            // Closing is stored per partner through the view model, not only hidden in the UI.
            mViewModel.closeQuickWords(userId)
            mBinding.llWord.visibility = View.GONE
        }

        // Risk users are refused first. Level-0 users may pick pictures only when followStatus is
        // 2, and every other level may always pick.
        ClickUtils.applySingleDebouncing(mBinding.chatPic) {
            if (!userProvider.isRiskUser()) {
                if (userProvider.getLoginUserLevel() == 0) {
                    if (followStatus == 2) {
                        startPic()
                    } else {
                        ToastUtils.showShort(R.string.become_friends_limit)
                    }
                } else {
                    startPic()
                }
            } else {
                ToastUtils.showShort(R.string.send_again_hours_later)
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.contentUserName) {
        }

        // Ignored with no partner or when the partner is the logged-in user. Otherwise follow
        // returns LiveData observed on the view lifecycle, and each emission stores the new
        // status, sends a follow notice carrying it and hides the button.
        ClickUtils.applySingleDebouncing(mBinding.chatTargetFollow) {
            if (userId.isNotBlank()) {
                if (userId == userProvider.getLoginUserId()) return@applySingleDebouncing
                if (!isBlack) {
                    launch {
                        mViewModel.follow(userId)
                            .observe(viewLifecycleOwner, Observer {
                                SmileLog.error(
                                    "RoomChatFragment -> " +
                                        "followLiveData success <<<<<< FollowStatus = $it ,targetId = $userId"
                                )
                                ToastUtils.showShort(R.string.chat_follow_tip)
                                followStatus = it
                                sendFollowMsg(followStatus)
                                mBinding.chatTargetFollow.visibility = View.GONE
                            })
                    }
                } else {
                    ToastUtils.showShort(R.string.message_black_tip)
                }
            }
        }

        mBinding.chatMessageLayout.run {
            // Tapping empty space collapses the bar, passes true to the parent's hideEmoji and
            // hides the keyboard.
            setEmptySpaceClickListener {
                mBinding.run {
                    inputLayout.visibility = View.INVISIBLE
                    chatEmoji.visibility = View.VISIBLE
                }
                val parent = parentFragment
                if (parent is ChatDialogFragment) {
                    parent.hideEmoji(true)
                }
                KeyboardUtils.hideSoftInput(mBinding.chatInput)
            }
            setOnItemClickListener(object : OnItemClickListener {

                // Blacklisted partners' invites are refused, and a blank channel name is ignored.
                // An invite to the channel already joined only toasts. Any other invite is posted
                // as a RoomBean on the Join_Room bus with roomType truncated, for example 2.0
                // becomes 2.
                override fun onInviteJoin(channelId: String, channelName: String?, roomType: Double) {
                    if (isBlack) {
                        ToastUtils.showShort(R.string.message_black_tip)
                        return
                    }
                    if (channelName.isNullOrBlank()) return
                    val channelInfo = RoomManager.getInstance().getChannelInfo()
                    if (channelId == channelInfo?.channelId) {
                        ToastUtils.showShort(R.string.already_room_tip)
                    } else {
                        val roomBean = RoomBean(channelId, channelName, roomType = roomType.toInt())
                        LiveEventBus.get<RoomBean>("Join_Room").post(roomBean)
                    }
                }

                override fun onTextSelected(view: View, position: Int, messageInfo: TUIMessageBean) {
                    // Records the selected position before opening the same styled pop menu that a
                    // long click shows.
                    mBinding.chatMessageLayout.setSelectedPosition(position)
                    mBinding.chatMessageLayout.showItemPopMenu(
                        messageInfo,
                        view,
                        ColorUtils.getColor(com.tencent.qcloud.tuikit.tuichat.R.color.FFFFFF_90),
                        ColorUtils.getColor(R.color.color_333333),
                        ColorUtils.getColor(com.tencent.qcloud.tuikit.tuichat.R.color.color_DCDCDC),
                        120
                    )
                }

                override fun onUserIconClick(
                    view: View?,
                    position: Int,
                    messageInfo: TUIMessageBean?
                ) {

                }

                override fun onUserIconLongClick(
                    view: View?,
                    position: Int,
                    messageInfo: TUIMessageBean?
                ) {

                }

                override fun onRecallClick(
                    view: View?,
                    position: Int,
                    messageInfo: TUIMessageBean?
                ) {

                }

                override fun onReEditRevokeMessage(
                    view: View?,
                    position: Int,
                    messageInfo: TUIMessageBean?
                ) {

                }

                override fun onMessageLongClick(
                    view: View,
                    position: Int,
                    messageInfo: TUIMessageBean
                ) {
                    mBinding.chatMessageLayout.showItemPopMenu(
                        messageInfo,
                        view,
                        ColorUtils.getColor(com.tencent.qcloud.tuikit.tuichat.R.color.FFFFFF_90),
                        ColorUtils.getColor(R.color.color_333333),
                        ColorUtils.getColor(com.tencent.qcloud.tuikit.tuichat.R.color.color_DCDCDC),
                        120
                    )
                }
            })
            setPopActionClickListener(object : MessageRecyclerView.OnPopActionClickListener {
                // Text messages copy their selected text, and reply messages copy their content
                // bean's extra. Any other type, or null, copies nothing, but the success toast
                // still shows.
                override fun onCopyClick(tuiMessageBean: TUIMessageBean?) {
                    ReportUtils.report("聊天_复制")
                    tuiMessageBean.let {
                        if (it is TextMessageBean) {
                            ClipboardUtils.copyText(it.selectText)
                        } else if (it is ReplyMessageBean) {
                            it.contentMessageBean?.run {
                                ClipboardUtils.copyText(this.extra)
                            }
                        }
                    }
                    ToastUtils.showShort(R.string.tip_copy_success)
                }

                override fun onMultiSelectMessageClick(tuiMessageBean: TUIMessageBean?) {

                }

                override fun onForwardMessageClick(tuiMessageBean: TUIMessageBean?) {

                }

                override fun onReplyMessageClick(tuiMessageBean: TUIMessageBean?) {

                }

                override fun onDeleteMessageClick(tuiMessageBean: TUIMessageBean?) {
                    // Skipped when the fragment has no context. On confirm the message is deleted
                    // through the presenter and the list scrolls to its end. Cancel does nothing
                    // else.
                    this@RoomChatFragment.context?.let { context ->
                        TUIKitDialog(context)
                            .builder()
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .setTitle(getString(R.string.chat_delete_msg_tip))
                            .setPositiveButton(
                                getString(R.string.tip_confirm),
                                // 确定删除
                                { _ ->
                                    ReportUtils.report("聊天_删除")
                                    this@RoomChatFragment.presenter?.deleteMessage(tuiMessageBean)
                                    mBinding.chatMessageLayout.scrollToEnd()
                                }
                            )
                            .setNegativeButton(
                                getString(R.string.tip_cancel),
                                {
                                    return@setNegativeButton
                                }
                            )
                            .show()
                    }
                }

                override fun onRevokeMessageClick(tuiMessageBean: TUIMessageBean?) {
                    // Revocation is delegated wholly to the presenter.
                    this@RoomChatFragment.presenter?.revokeMessage(tuiMessageBean)
                }

                // Resends go through sendC2CMessage, so they face the same risk, blacklist and cap
                // checks as new messages. A null bean is ignored.
                override fun onSendMessageClick(tuiMessageBean: TUIMessageBean?, resend: Boolean) {
                    tuiMessageBean?.run {
                        sendC2CMessage(
                            followStatus,
                            this,
                            resend,
                            false
                        )
                    }
                }

                override fun onSaveImgClick(tuiMessageBean: TUIMessageBean?) {
                    this@RoomChatFragment.presenter?.run {
                        // The presenter saves the image using the fragment context, which may be
                        // null if detached.
                        saveLocal(this@RoomChatFragment.context, tuiMessageBean)
                    }
                }
            })
        }
    }

    /**
     * Stores the text as it stands, including an empty string, as the draft of the conversation
     * the presenter is currently bound to.
     */
    private fun saveDraft() {
        val chatInputStr: String = mBinding.chatInput.text.toString()
        presenter?.setDraft(chatInputStr)
    }

    /**
     * Merges pushed conversation changes. Unknown partners are inserted at the top. If row 0 was
     * selected, re-selecting selectedIndex + 1 keeps the same partner highlighted: with selection
     * at 0 and one insert, the old row moves to 1 and is selected there. A positive selection is
     * shifted by one (3 becomes 4), and -1 stays -1.
     */
    private fun updateConversation(list: List<ConversationInfo>) {
        list.forEach { info ->
            var existIndex = conversationListAdapter.data.indexOfFirst {
                it.conversation.userID == info.conversation.userID
            }
            if (existIndex == -1) {
                if (selectedIndex == 0) {
                    conversationListAdapter.addData(0, info)
                    // 自动触发点击事件，原选中项下移一位
                    selectConversation(selectedIndex + 1)
                } else {
                    conversationListAdapter.addData(0, info)
                    if (selectedIndex > 0) selectedIndex++
                }
            } else {
                // A replaced row keeps its highlight, because the fresh info object does not carry
                // isSelected.
                if (existIndex == selectedIndex) {
                    info.isSelected = true
                }
                conversationListAdapter.data[existIndex] = info
                // Payload 0 asks the adapter for a partial rebind rather than a full one.
                conversationListAdapter.notifyItemChanged(existIndex, 0)
            }
        }
    }

    /**
     * Does nothing when the fragment is not resumed or the row is already selected. runCatching
     * swallows any failure, such as an out-of-range index, and leaves the state partly changed.
     */
    private fun selectConversation(index: Int) {
        if (!isResumed || selectedIndex == index) return
        runCatching {
            // Saves non-blank input as a draft while the presenter still points at the previous
            // conversation, so the draft lands on the row being left.
            if (mBinding.chatInput.text.isNullOrBlank().not()) {
                presenter?.setDraft(mBinding.chatInput.text.toString())
            }
            // With no previous selection every row is cleared and fully rebound. Otherwise only
            // the old row is cleared with payload 1.
            if (selectedIndex == -1) {
                conversationListAdapter.data.forEach {
                    it.isSelected = false
                }
                conversationListAdapter.notifyDataSetChanged()
            } else {
                conversationListAdapter.data[selectedIndex].isSelected = false
                conversationListAdapter.notifyItemChanged(selectedIndex, 1)
            }
            selectedIndex = index
            conversationListAdapter.data[index].isSelected = true
            conversationListAdapter.notifyItemChanged(index, 1)
            val conversationInfo = conversationListAdapter.data[index]
            val conversationId = conversationInfo.conversation.userID
            // The previous partner is marked read only on a real switch, and only if one existed.
            // chatInfo still holds that partner at this point.
            if (userId != conversationId) {
                if (userId.isNotEmpty()) {
                    presenter?.markMessageAsRead(chatInfo)
                }
                userId = conversationId
            }
            iconUrl = conversationInfo.conversation.faceUrl
            userName = conversationInfo.showName

            // Local friend data, when found, overrides the row's title color and invisibility
            // flag, and a missing flag becomes 0.
            DatabaseProxy.getFriendInfo(conversationInfo.id)?.let {
                conversationInfo.titleColor = it.nobleColor
                conversationInfo.invisibleFlag = it.invisibleFlag ?: 0
            }

            mBinding.contentUserName.run {
                text = userName
                setNickNameColor(conversationInfo.titleColor, R.array.default_noble_color_white)
            }

            // Restores the new row's draft, or empty text, and puts the cursor at the end.
            mBinding.chatInput.setText(conversationInfo.draft?.draftText ?: "")
            mBinding.chatInput.setSelection(mBinding.chatInput.text.length)
            mViewModel.loadQuickWords(userId)
            mViewModel.getPrivateUserInfo(userId)
            // chatInfo must be filled before setChatInfo, and setChatInfo must come before the
            // message reload that reads it.
            chatInfo.id = userId
            chatInfo.type = 1
            chatInfo.chatName = userName
            presenter?.setChatInfo(chatInfo)
            presenter?.clearRoomMessageAndReLoad()
            mBinding.chatMessageLayout.scrollToEnd()
            // Only level-0 risky users get a count listener. For everyone else, empty references
            // are dropped from the shared utility.
            if (userProvider.getLoginUserLevel() == 0 && userProvider.isRiskUser()) {
                riskListener = object : CountListener {
                    override fun onCountChange() {
                        mViewModel.refreshRiskStatus()
                    }
                }
                C2CChatControlUtils.getInstance().registerCountListener(userId, riskListener)
            } else {
                C2CChatControlUtils.getInstance().removeEmptyReference()
            }
            mBinding.infoUserRecycler.scrollToPosition(selectedIndex)
        }
    }

    /**
     * Level-0 users without friendship see the lock badge and locked picture icon, and all other
     * cases show the normal icon. A risky user has the text input replaced by the lock image.
     */
    private fun setLockedStatus(isRisk: Boolean, isFriend: Boolean, level: Int) {
        if (level == 0) {
            if (isFriend) {
                mBinding.picLocked.visibility = View.GONE
                mBinding.chatPic.load(R.drawable.chat_pic)
            } else {
                mBinding.picLocked.visibility = View.VISIBLE
                mBinding.chatPic.load(com.tencent.qcloud.tuikit.tuichat.R.drawable.chat_pic_lock)
            }
        } else {
            mBinding.picLocked.visibility = View.GONE
            mBinding.chatPic.load(R.drawable.chat_pic)
        }

        if (isRisk) {
            mBinding.ivMsgLock.visibility = View.VISIBLE
            mBinding.chatInput.visibility = View.GONE
        } else {
            mBinding.chatInput.visibility = View.VISIBLE
            mBinding.ivMsgLock.visibility = View.GONE
        }
    }

    /**
     * No message is sent when none could be built. The new status is passed on, so the cap check
     * uses it: 2 or 3 skip the cap.
     */
    private fun sendFollowMsg(status: Int) {
        val message = MsgManager.getInstance().createFollowCustomMsg(status)
        if (message != null) {
            sendC2CMessage(status, message, false, false)
        }
    }

    /**
     * Also writes the field. The follow button shows for 0 or 3. The lock state is recomputed with
     * friendship meaning status 2.
     */
    private fun showFollowView(status: Int) {
        followStatus = status
        if (status == 0 || status == 3) {
            mBinding.chatTargetFollow.visibility = View.VISIBLE
            mBinding.chatTargetFollow.load(R.drawable.bg_user_follow)
        } else {
            mBinding.chatTargetFollow.visibility = View.GONE
        }
        setLockedStatus(
            userProvider.isRiskUser(),
            followStatus == 2,
            userProvider.getLoginUserLevel()
        )
    }

    private fun startPic() {
        ReportUtils.report("聊天_点击发送图片")
        // A non-null result is sent, and cancelling does nothing.
        PicSelectUtil.selectPrivateChat(
            this,
            1,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null) {
                        sendImages(result)
                    }
                }

                override fun onCancel() {
                }
            }
        )
    }

    /**
     * Content URIs are parsed as they are, and plain paths are wrapped as file URIs. Each image is
     * its own message through sendC2CMessage, so each counts toward the send cap.
     */
    private fun sendImages(images: List<LocalMedia>) {
        images.forEach { image ->
            val uri = if (PictureMimeType.isContent(image.availablePath)) {
                Uri.parse(image.availablePath)
            } else {
                Uri.fromFile(File(image.availablePath))
            }
            val message = ChatMessageBuilder.buildImageMessage(uri)
            sendC2CMessage(followStatus, message, false, false)
        }
    }

    /**
     * Collapsed state: the parent is told true and the bar is swapped for the emoji toggle.
     */
    private fun showInputPanel() {
        setParentInputVisible(true)
        mBinding.inputLayout.visibility = View.INVISIBLE
        mBinding.chatEmoji.visibility = View.VISIBLE
    }

    private fun sendLimitMessage() {
        // The 7 formatted into the text matches the cap in sendC2CMessage.
        MsgManager.getInstance().sendLimitCustomMsg(
            userId,
            StringUtils.getString(R.string.limit_message_count, 7)
        )
    }

    /**
     * The checks run in this order: risk first (an uninjected provider counts as not risky), then
     * blacklist, then the cap. The followStatus parameter shadows the field, so callers decide
     * which status applies.
     */
    private fun sendC2CMessage(
        followStatus: Int,
        message: TUIMessageBean,
        reSend: Boolean,
        isQuickWord: Boolean,
    ) {
        if (!::userProvider.isInitialized || !userProvider.isRiskUser()) {
            if (!isBlack) {
                if (followStatus != 2 && followStatus != 3) {
                    // For partners whose status is neither 2 nor 3, stored rows for this partner
                    // are counted. With 7 or more the message is refused and a limit notice is
                    // sent. Otherwise a row is added before sending. For example, 6 rows lets one
                    // more through, and the next attempt sees 7 and is blocked.
                    val limitList = DatabaseProxy.getLimitDao().getLimitList(userId)
                    if (limitList.size >= 7) {
                        ToastUtils.showShort(StringUtils.getString(R.string.limit_message_maximum))
                        sendLimitMessage()
                    } else {
                        DatabaseProxy.insertLimitData(
                            userId,
                            "smile"
                        )
                        sendTuiMessage(message, reSend, isQuickWord)
                    }
                } else {
                    sendTuiMessage(message, reSend, isQuickWord)
                }
            } else {
                ToastUtils.showShort(getString(R.string.message_black_tip))
            }
        } else {
            ToastUtils.showShort(R.string.send_again_hours_later)
        }
    }

    /**
     * On success the list scrolls to its end, and for quick words the bar hides. On failure the
     * error code and text are toasted. A null presenter sends nothing.
     */
    private fun sendTuiMessage(message: TUIMessageBean, reSend: Boolean, isQuickWord: Boolean) {
        presenter?.sendMessage(message, reSend, object : IUIKitCallback<TUIMessageBean>() {
            override fun onSuccess(data: TUIMessageBean?) {
                mBinding.chatMessageLayout.scrollToEnd()
                if (isQuickWord) {
                    mBinding.llWord.visibility = View.GONE
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                ToastUtils.showShort("errCode : $errCode errMsg : $errMsg")
            }
        })
    }

    /**
     * Only a ChatDialogFragment parent is told the flag, but the scroll always happens.
     */
    private fun setParentInputVisible(visible: Boolean) {
        val parent = parentFragment
        if (parent is ChatDialogFragment) {
            parent.hideEmoji(visible)
        }
        mBinding.chatMessageLayout.scrollToEnd()
    }

    private fun observeViewModel() {
        // Any emission marks the user risky (status 1), drops empty listener references and locks
        // the input, whatever the emitted value.
        mViewModel.getRiskLiveData().observe(viewLifecycleOwner) {
            C2CChatControlUtils.getInstance().removeEmptyReference()
            userProvider.updateRiskStatus(1)
            setLockedStatus(true, followStatus == 2, userProvider.getLoginUserLevel())
        }
        mViewModel.getQuickWordLiveData().observe(viewLifecycleOwner) {
            // A null list hides the quick-word bar. Otherwise the bar shows with the new list.
            if (it == null) {
                mBinding.llWord.visibility = View.GONE
            } else {
                mBinding.llWord.visibility = View.VISIBLE
                quickWordAdapter.setList(it)
            }
        }

        mViewModel.userInfoData.observe(viewLifecycleOwner) {
            // A missing blacklist state leaves isBlack unchanged, and the IM blacklist is then
            // synced to whatever isBlack holds.
            if (null == it) return@observe
            if (null != it.userInfo) {
                it.userInfo?.let { info ->
                    info.userBlacklistState?.let { blackStatus ->
                        isBlack = blackStatus.toInt() != 0
                    }
                }
            }
            if (isBlack) {
                IMManager.getInstance().add2Black(userId)
            } else {
                IMManager.getInstance().deleteFromBlackList(userId)
            }
            // A missing profile falls back to risk status 0.
            userProvider.updateRiskStatus(it.userInfo?.isChatRiskUser() ?: 0)

            it.userInfo?.run {
                this.userFollowState?.let {
                    showFollowView(it.toInt())
                }
            }

            // The room is hidden for mystery or invisible users and for a blank channel. Otherwise
            // the channel name is shown and its ID kept.
            roomId = if (it.userInfo?.isMysteryMan() == true || true == it.userInfo?.isInvisibleFlag() || it.userInfo?.userInChannel?.channelId.isNullOrBlank()) {
                mBinding.contentUserChannel.text = ""
                ""
            } else {
                mBinding.contentUserChannel.text =
                    getString(R.string.chat_join_room_tip, it.userInfo?.userInChannel?.channelName ?: "")
                it.userInfo?.userInChannel?.channelId ?: ""
            }
        }
        // Requests the first page of 20 conversations from offset 0.
        mViewModel.fetchConversationPage(0, 20)
        mViewModel.historyList.observe(viewLifecycleOwner) { page ->
            val it = page ?: return@observe
            // An empty page with no target shows the empty state. With a target the chat area
            // shows and the target's conversation is fetched. Either way, paging ends.
            if (it.isEmpty()) {
                if (chatListBean?.account.isNullOrBlank()) {
                    mBinding.chatMessageLayout.visibility = View.GONE
                    mBinding.bottom.visibility = View.GONE
                    mBinding.emptyChat.visibility = View.VISIBLE
                } else {
                    mBinding.bottom.visibility = View.VISIBLE
                    mBinding.chatMessageLayout.visibility = View.VISIBLE
                    mBinding.emptyChat.visibility = View.GONE
                    refreshConversation(chatListBean!!.account)
                }
                conversationListAdapter.loadMoreModule.loadMoreEnd(true)
                return@observe
            }
            // Newest first by last message time, and a missing last message sorts as 0.
            val descList = it.sortedByDescending { info ->
                info.lastMessage?.timestamp ?: 0
            }
            // The first page replaces the list and opens either row 0 or the target. Later pages
            // are appended.
            if (conversationListAdapter.data.size == 0) {
                conversationListAdapter.setList(descList)
                mBinding.bottom.visibility = View.VISIBLE
                mBinding.chatMessageLayout.visibility = View.VISIBLE
                mBinding.emptyChat.visibility = View.GONE
                if (chatListBean == null) {
                    if (selectedIndex == -1) {
                        selectConversation(0)
                    }
                } else {
                    refreshConversation(chatListBean!!.account)
                }
            } else {
                conversationListAdapter.addData(descList)
            }
            conversationListAdapter.loadMoreModule.loadMoreComplete()
        }
        // Starts pushing conversation changes, which are merged by updateConversation after the
        // chat area is made visible.
        mViewModel.startListening()
        mViewModel.conversationList2.observe(viewLifecycleOwner) { changed ->
            val it = changed ?: return@observe
            mBinding.run {
                bottom.visibility = View.VISIBLE
                chatMessageLayout.visibility = View.VISIBLE
                emptyChat.visibility = View.GONE
            }
            updateConversation(it)
        }
        mViewModel.onError.observe(viewLifecycleOwner) {
            // A true first flag switches to the empty state. The message in the second field is
            // toasted in every case.
            if (it.first) {
                mBinding.run {
                    chatMessageLayout.visibility = View.GONE
                    bottom.visibility = View.GONE
                    emptyChat.visibility = View.VISIBLE
                    llWord.visibility = View.INVISIBLE
                }
            }
            ToastUtils.showShort(it.second)
        }
        presenter?.setChatNotifyHandler(object : ChatPresenter.ChatNotifyHandler {

            // conversationId is only checked for blankness. Follow messages remap the code (1
            // becomes 3, 3 becomes 1, 0 and 2 stay), and hidden messages set isBlack. Neither
            // refreshes the views, and errors are swallowed.
            override fun onRecvNewMessage(message: TUIMessageBean?, conversationId: String?) {
                if (message == null) {
                    return
                }
                if (conversationId.isNullOrBlank()) return

                runCatching {
                    if (message is FollowMessageBean) {
                        when (message.followStatus.toInt()) {
                            0 -> followStatus = 0
                            1 -> followStatus = 3
                            2 -> followStatus = 2
                            3 -> followStatus = 1
                        }
                    } else if (message is HiddenMessageBean) {
                        isBlack = message.blackStatus.toInt() != 0
                    }
                }
            }

            override fun onExitChat(conversationId: String?) {

            }
        })

        // 监听拉黑或取消拉黑
        LiveEventBus.get("block_status", Int::class.java)
            .observe(this) {
                // Observed with the fragment lifecycle, not the view's. Status 2 drops to 3 and
                // anything else to 0. For example, a friend who is blocked becomes 3. A block
                // message is sent only when the event value is 0.
                followStatus =
                    if (followStatus == 2) 3 else 0
                showFollowView(followStatus)
                isBlack = it != 0
                if (!isBlack) {
                    MsgManager.getInstance().sendBlockMsg(it, userId)
                }
            }

        LiveEventBus.get<Int>("follow_status")
            .observe(this) {
                SmileLog.error("RoomChatFragment -> accept EVENT_FOLLOW_STATUS event <<<< followStatus =  $it")
                // Adopts the posted status as it is and refreshes the follow button and lock.
                followStatus = it
                showFollowView(followStatus)
            }
    }

    private fun onLoadMore() {
        // Asks for more conversations, then marks paging as ended straight away.
        mViewModel.loadMoreConversation()
        conversationListAdapter.loadMoreModule.loadMoreEnd(true)
    }

    private fun refreshConversation(userId: String) {
        // The false flag selects the one-to-one form of the conversation ID.
        val conversationId = TUIChatUtils.getConversationIdByUserId(userId, false)
        presenter?.getConversationId(conversationId, object : IUIKitCallback<V2TIMConversation>() {
            override fun onSuccess(data: V2TIMConversation?) {
                data?.run {
                    var showUserId = userId
                    val conversationInfo = ConversationUtils.convertV2TIMConversation(this)
                    val exist = conversationListAdapter.data.indexOfFirst { item ->
                        item.conversation.userID == showUserId
                    }
                    // Resetting to -1 makes selectConversation clear every row and never skip as
                    // already selected.
                    selectedIndex = -1
                    // A new conversation is inserted at the top and selected. An existing one is
                    // replaced in place and selected where it is.
                    if (exist == -1) {
                        conversationListAdapter.addData(0, conversationInfo)
                        selectConversation(0)
                    } else {
                        conversationListAdapter.data[exist] = conversationInfo
                        conversationListAdapter.notifyItemChanged(exist, 0)
                        selectConversation(exist)
                    }
                }
            }

            override fun onError(s: String?, errCode: Int, errMsg: String?) {
                ToastUtils.showShort("errCode : $errCode errMsg : $errMsg")
            }

        })
    }

    /**
     * Only the first target is kept for the initial page, but each call opens the given account.
     */
    fun  setTargetBean(targetUser: ChatListBean) {
        if (this.chatListBean == null) {
            this.chatListBean = targetUser
        }
        refreshConversation(targetUser.account)
    }

    /**
     * Deletes backward from the cursor, removing a whole emoji token when one ends there. For
     * "ab[ok]" with the cursor at 6, the scan finds '[' at 2 and removes "[ok]" if it is a known
     * emoji. Otherwise only ']' is removed. The scan stops at the first '['. A cursor at 0 deletes
     * nothing.
     */
    fun deleteEmoji() {
        val start = mBinding.chatInput.selectionStart
        val editable = mBinding.chatInput.text
        if (start <= 0) {
            return
        }
        var isDelete = false
        if (']' == editable[start - 1]) {
            // 尝试整体删除表情
            var index = start - 2
            while (index >= 0) {
                if ('[' == editable[index]) {
                    if (AppInitHelper.isEmoji(
                            editable.subSequence(index, start).toString()
                        )
                    ) {
                        editable.delete(index, start)
                        isDelete = true
                    }
                    break
                }
                index--
            }
        }
        if (!isDelete) {
            editable.delete(start - 1, start)
        }
    }

    /**
     * Inserts the emoji's filter text at the cursor, then re-renders the whole input so emoji
     * tokens display as images. Failures are swallowed.
     */
    fun enterEmoji(emoji: Emoji) {
        runCatching {
            val index = mBinding.chatInput.selectionStart
            val editable = mBinding.chatInput.text
            editable.insert(index, emoji.filter)
            AppInitHelper.setEmojiText(
                mBinding.chatInput, editable.toString(),
                true
            )
        }
    }

    fun sendFaceMessage(group: Int, emoji: Emoji) {
        // Builds a custom face message, which goes through the same checks in sendC2CMessage.
        // Nothing is sent when none is built.
        val message = MsgManager.getInstance().createCustomFaceMsg(group, emoji)
        if (message != null) {
            sendC2CMessage(followStatus, message, false, false)
        }
    }

    companion object {

        /**
         * Puts the target under the same key that initView(savedInstanceState) reads.
         */
        fun newInstance(chatInfo: ChatListBean) = RoomChatFragment().apply {
            arguments = Bundle().apply {
                putParcelable("user_chat", chatInfo)
            }
        }
    }
}
