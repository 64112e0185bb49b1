/*
 * Builds one list with a header of notice entries followed by rows of IM conversations.
 * historyList replaces the rows, while conversationList2 merges changed conversations in by id and
 * re-sorts them. startListening is called only after both are observed. onResume rereads the
 * header texts and the official count, then asks for conversations again. Deleting a row goes
 * through ConversationProvider and removes the row only on success.
 */
package com.lordefen.msg.ui

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import app.database.proxy.DatabaseProxy
import app.image.load
import app.music.vm.ConversationViewModel
import app.rennevia.PreferenceDef
import app.router.RouterCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.widget.NickTextView
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.msg.R
import com.lordefen.msg.databinding.FragmentConversationBinding
import com.lordefen.msg.databinding.LayoutHeaderMsgBinding
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.app.IMManager
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider

/**
 * The messages tab: a header with the official, praise and comment entries (the unread official, praise and
 * comment counts of the user's database, the latest notice texts), then the IM conversations but the official
 * account's (its messages show on the official page), pinned first and newest first, each with its last message,
 * time, unread badge and the peer's online status; a row opens the chat, its delete button removes the conversation.
 * New and changed conversations come in live from the view model.
 */
@Route(path = "/Msg/Conversation")
class ConversationFragment : BaseVmFragment<ConversationViewModel, FragmentConversationBinding>() {

    /**
     * Used only to delete a conversation on the server side of the IM kit.
     */
    private val provider = ConversationProvider()

    private val mAdapter = ConversationAdapter()

    /**
     * Set in initView; initObserver and onResume read it, so both must run after initView.
     */
    private lateinit var header: LayoutHeaderMsgBinding

    override fun initView(savedInstanceState: Bundle?) {
        // The header is added to the adapter, so it scrolls with the rows.
        header = LayoutHeaderMsgBinding.inflate(layoutInflater)
        mAdapter.addHeaderView(header.root)
        mBinding.recyclerView.layoutManager = SafeLinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        header.rlMsgOfficial.setOnClickListener { RouterCenter.navigate("/Msg/Official") }
        header.rlMsgPraise.setOnClickListener { RouterCenter.navigate("/Msg/Praise") }
        header.rlMsgComment.setOnClickListener { RouterCenter.navigate("/Msg/Comment") }
        // The delete button is the only registered child view, so every child click here is a
        // delete.
        mAdapter.addChildClickViewIds(R.id.iv_chat_delete)
        mAdapter.setOnItemClickListener { _, _, position ->
            DinoC2CChatActivity.startChat(mAdapter.getItem(position))
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val info = mAdapter.getItem(position)
            // Only onSuccess is handled; on failure the row stays.
            provider.deleteConversation(info.conversationId, object : IUIKitCallback<Void?>() {
                override fun onSuccess(data: Void?) {
                    mAdapter.remove(info)
                }
            })
        }
    }

    override fun initObserver() {
        // The official account is dropped here and in every merge. A null list clears the rows.
        mViewModel.historyList.observe(viewLifecycleOwner) { mAdapter.setList(it?.filter { c -> c.id != IMManager.OFFICIAL_ACCOUNT }) }
        mViewModel.conversationList2.observe(viewLifecycleOwner) { changed ->
            val list = mAdapter.data.toMutableList()
            changed?.filter { it.id != IMManager.OFFICIAL_ACCOUNT }?.forEach { info ->
                list.removeAll { it.id == info.id }
                list.add(info)
            }
            // Pinned rows come first, then the newest last message; for example, a pinned row at
            // time 100 stays above an unpinned one at 200.
            mAdapter.setList(list.sortedWith(compareByDescending<ConversationInfo> { it.isTop }
                .thenByDescending { it.lastMessageTime }))
        }
        DatabaseProxy.praiseDao.getUnreadNumLiveData().observe(viewLifecycleOwner) {
            showCount(header.tvPraiseNum, it ?: 0)
        }
        DatabaseProxy.commentDao.getUnreadNumLiveData().observe(viewLifecycleOwner) {
            showCount(header.tvCommentNum, it ?: 0)
        }
        // Listening starts after both conversation observers are attached.
        mViewModel.startListening()
    }

    override fun onResume() {
        super.onResume()
        header.tvMsgPraise.text = PreferenceDef.newLikeMsg
        header.tvMsgComment.text = PreferenceDef.newCommentMsg
        // The official badge sums unread counts over all rows of the official table, read each
        // time the page resumes.
        showCount(header.tvOfficialNum, DatabaseProxy.officialDao.getAll().sumOf { it.unReadNum })
        // Conversations are fetched again on every resume, and the result arrives through
        // historyList.
        mViewModel.fetchConversationPage(0, 100)
    }

    private fun showCount(view: android.widget.TextView, count: Int) {
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Counts above 99 show 99+; for example, 150 shows 99+. Zero or less hides the view.
        view.text = if (count > 99) "99+" else count.toString()
    }

    private class ConversationAdapter :
        BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.adapter_item_conversation) {

        override fun convert(holder: BaseViewHolder, item: ConversationInfo) {
            holder.getView<NickTextView>(R.id.conversation_title).run {
                text = item.title
                setNickNameColor(item.titleColor, null)
            }
            holder.getView<ImageView>(R.id.conversation_icon).load(item.iconPath) {
                placeholder(com.lordefen.common.R.drawable.not_loaded)
                error(com.lordefen.common.R.drawable.not_loaded)
            }
            // The last message is parsed to its display text. A draft wins over it, and with
            // neither the text is empty.
            val last = item.lastMessage?.let { ChatMessageParser.parseMessage(it)?.onGetDisplayString() }
            holder.setText(R.id.conversation_last_msg, item.draft?.draftText ?: last ?: "")
            holder.setText(
                R.id.conversation_time,
                if (item.lastMessageTime == 0L) "" else DateFormat.format("MM/dd HH:mm", item.lastMessageTime * 1000)
            )
            // The unread badge hides at zero or below and shows 99+ above 99.
            holder.setGone(R.id.conversation_unread, item.unRead <= 0)
            holder.setText(R.id.conversation_unread, if (item.unRead > 99) "99+" else item.unRead.toString())
            // The online dot shows only for an online peer whose invisible flag is not 1.
            holder.setGone(
                R.id.conversation_online,
                item.statusType != V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE || item.invisibleFlag == 1
            )
        }
    }
}
