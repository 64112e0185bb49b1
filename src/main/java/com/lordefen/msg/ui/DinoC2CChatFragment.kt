/*
 * Runs a one-to-one chat screen on top of the chat kit's C2C presenter and message adapter.
 * initView reads the ChatInfo from the fragment arguments, wires the presenter, adapter and
 * recycler view to each other, and only then hands the presenter the chat. It fills the input from
 * the activity's greeting or the saved draft. It also hooks up the send, picture and menu buttons.
 * Every outgoing message goes through send, and the input's text is handed back to the presenter
 * as a draft on each pause.
 */
package com.lordefen.msg.ui

import android.net.Uri
import android.view.View
import app.rennevia.OpenSelectPicUtils as PicSelectUtil
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.RoomBean
import com.lordefen.lib_base.base.IBaseView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.blankj.utilcode.util.ClickUtils
import java.io.File

/**
 * The one-to-one chat (in DinoC2CChatActivity): the history with the partner, newest at the bottom and marked
 * read while shown; text and pictures sent from the input bar; the partner's messages arriving live; the
 * greeting the chat was opened with waits in the input; the title bar's menu opens ChatOperateDialog; an invite
 * card's join button asks the main screen to join its room.
 */
class DinoC2CChatFragment : TUIBaseChatFragment(), IBaseView {

    private lateinit var chatInfo: ChatInfo

    private val messageAdapter = MessageAdapter()

    private val presenter = C2CChatPresenter()

    override fun initView() {
        // The cast throws when the arguments hold no "chatInfo".
        chatInfo = requireArguments().getSerializable("chatInfo") as ChatInfo
        titleText.text = chatInfo.chatName

        // The presenter, adapter and recycler view each hold references to one another, so all of
        // them are linked before setChatInfo below.
        presenter.initListener()
        presenter.setMessageListAdapter(messageAdapter)
        messageAdapter.setPresenter(presenter)
        messageRecyclerView.setPresenter(presenter)
        messageRecyclerView.adapter = messageAdapter
        presenter.setMessageRecycleView(messageRecyclerView)
        messageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onInviteJoin(channelId: String, instanceId: String, lockedStatus: Double) {
                // The Double lock status is truncated for RoomBean, so 1.0 and 1.9 both post 1.
                LiveEventBus.get<RoomBean>("Join_Room")
                    .post(RoomBean(channelId, instanceId, lockedStatus.toInt()))
            }
        })
        presenter.setChatInfo(chatInfo)

        val greeting = requireActivity().intent.getStringExtra("chatGreet")
        // A greeting with any non-blank text wins over the draft. With a greeting of "  " the
        // draft is used, or "" when there is no draft.
        inputText.setText(if (greeting.isNullOrBlank()) chatInfo.draftText ?: "" else greeting)

        ClickUtils.applySingleDebouncing(sendButton) {
            val text = inputText.text.toString().trim()
            // A blank message returns without clearing the input. Otherwise the input is emptied
            // before sending, so a failed send shows only a toast and the text is gone.
            if (text.isBlank()) return@applySingleDebouncing
            inputText.setText("")
            send(ChatMessageBuilder.buildTextMessage(text))
        }
        ClickUtils.applySingleDebouncing(imageButton) {
            PicSelectUtil.selectPrivateChat(this, 1, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach { image ->
                        val uri = if (PictureMimeType.isContent(image.availablePath)) Uri.parse(image.availablePath)
                        else Uri.fromFile(File(image.availablePath))
                        // Each picture picked becomes its own image message.
                        send(ChatMessageBuilder.buildImageMessage(uri))
                    }
                }

                override fun onCancel() {
                }
            })
        }
        ClickUtils.applySingleDebouncing(moreButton) {
            ChatOperateDialog.newInstance(chatInfo.id).display(childFragmentManager)
        }
    }

    private fun send(message: TUIMessageBean) {
        presenter.sendMessage(message, false, object : IUIKitCallback<TUIMessageBean>() {
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // The toast shows the IM error code and message as ErrorMessageConverter renders
                // them.
                ToastUtils.showShort(ErrorMessageConverter.convertIMError(errCode, errMsg))
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The input is stored as the draft on every pause, even when it is empty.
        presenter.setDraft(inputText.text.toString())
    }

    override fun getChatInfo(): ChatInfo = chatInfo

    /**
     * Loading is not shown on this screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
