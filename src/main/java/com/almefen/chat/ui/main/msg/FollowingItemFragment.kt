/*
 * Shows the logged-in user's paged following list and lets each row open a profile, start a
 * private chat, or follow and unfollow. getNetDate fetches pages: onResume, pull-to-refresh and a
 * successful follow call it with refresh to restart at page 1, and load-more calls it to append
 * the next page. After each non-empty page, synchLocaUser copies names and avatars into the
 * activity-scoped chat list. A new follow can also push a greeting into the shared chatting view
 * model, either directly or only when little local history exists.
 */
package com.almefen.chat.ui.main.msg

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.lordefen.dino.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.common.HttpTransformer
import com.almefen.chat.common.MessageDialog
import com.almefen.chat.ui.chat.PrivateChatActivity
import com.almefen.chat.ui.room.vm.ChatListViewModel
import com.almefen.chat.ui.room.vm.ChattingViewModel
import com.almefen.chat.util.ChatRouter
import com.almefen.im.chat.ChatManager
import com.almefen.im.chat.model.ChatItem
import com.almefen.model.Models
import com.almefen.netframe.ApiServer.ApiServer
import com.almefen.netframe.JsonReceivingFormat.Page
import com.almefen.netframe.net.NetCallBack
import com.almefen.netframe.net.NetWorkClient
import com.almefen.netframe.pojo.FriendInfo
import com.almefen.netframe.util.toJsonBody

/**
 * 正在关注的粉丝列表
 */
class FollowingItemFragment : BaseFragment() {
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty page
     * arrives, so an empty response does not skip a page.
     */
    var page = 1
    /**
     * Page size sent with every friendList request.
     */
    var size = 20
    /**
     * Placeholder rows shown from view creation until the first request finishes, successfully or
     * not.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    private lateinit var chatListViewModel: ChatListViewModel
    private lateinit var chattingViewModel: ChattingViewModel
    private val friendAdapter by lazy { FriendListAdapter() }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_followinglist_item, container, false)
    }

    /**
     * Runs on every resume, so coming back to this screen drops any appended pages and reloads
     * from page 1.
     */
    override fun onResume() {
        super.onResume()
        getNetDate(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_msg_friend)?.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = friendAdapter
        }
        view.findViewById<SmartRefreshLayout>(R.id.srl_msg_friend)?.also {
            it.setOnRefreshListener { getNetDate(true) }
        }
        // Bound to the same RecyclerView and adapter, so placeholder rows stand in for real ones
        // until getNetDate's doFinally hides them.
        skeletonScreen = Skeleton.bind(view.findViewById<RecyclerView>(R.id.rv_msg_friend))
                .adapter(friendAdapter)
                .load(R.layout.layout_skeleton_fans_item)
                .color(R.color.white)
                .shimmer(false)
                .show()
        // Routes by clicked child: the avatar opens the profile, the row opens a private chat, and
        // the operation button opens the follow dialog.
        friendAdapter.setOnItemChildClickListener { adapter, view, position ->
            val info = friendAdapter.getItem(position)
            when (view.id) {
                R.id.border_avatar_msg_friend -> {
                    ChatRouter.openProfile(requireContext(), info.followingUserId)
                }
                R.id.friendLl -> {
                    PrivateChatActivity.start(requireContext(), info.followingUserId, info.nickname, info.avatarUrl)
                }
                R.id.operation -> {
                    showFollowDialog(position)
                }
            }

        }
        friendAdapter.loadMoreModule.setOnLoadMoreListener {
            getNetDate()
        }
        // Both view models are scoped to the activity, so their data is shared with other
        // fragments of that activity. They are assigned here, before onResume first runs
        // getNetDate, which reads chatListViewModel through synchLocaUser.
        chatListViewModel = ViewModelProvider(requireActivity())[ChatListViewModel::class.java]
        chattingViewModel = ViewModelProvider(requireActivity())[ChattingViewModel::class.java]
    }

    private fun showFollowDialog(position: Int) {
        val friendInfo = friendAdapter.getItem(position)
        // Any nonzero bothStatus counts as already followed, so the dialog offers unfollow instead
        // of follow.
        val followed = friendInfo.bothStatus != 0
        val followingUserId = friendInfo.followingUserId
        val content = resources.getString(if (followed) R.string.whether_un_follow else R.string.whether_follow)
        val builder = MessageDialog(requireContext()).setTitle(content)
                .setContent(content)
                .setContent(resources.getString(R.string.tip_cancel))
                .setConfirmText(resources.getString(R.string.tip_confirm))
        builder.show()
        builder.setOnConfirmListener {
            if (followed) {
                Models.userModel.unfollowUser(followingUserId) { success, msg ->
                    if (success) {
                        ToastUtils.showShort(resources.getString(R.string.unfollow_successfully))
                        // The row is updated locally and re-bound rather than reloading the list.
                        friendInfo.bothStatus = 0
                        friendAdapter.notifyItemChanged(position)
                    } else {
                        ToastUtils.showShort(resources.getString(R.string.fail) + ":${msg}")
                    }
                }
            } else {
                // The request body pairs the current user's id with the target's id.
                val params = mapOf("userId" to Models.userModel.loggedUser!!.userId, "targetId" to followingUserId)
                NetWorkClient.instance.create(ApiServer::class.java)
                        .follow(params.toJsonBody())
                        .compose(HttpTransformer.transform<Any>(this))
                        .subscribe(NetCallBack<Any>({
                            // The response data is read as a number. Code 1 and code 2 each select
                            // a greeting; any other value gives a blank message, so no chat data
                            // is written.
                            val msg = when ((it as Double).toInt()) {
                                1 -> getString(R.string.hi_have_followed_you_our_friendship_starts_here)
                                2 -> getString(R.string.we_have_followed_each_other_lets_chat)
                                else -> ""
                            }
                            if (msg.isNotBlank()) {
                                // A code 2 result puts the greeting straight into the chatting
                                // view model. A code 1 result goes through the local-history check
                                // below.
                                if (it == 2.0 || it == 3.0) {
                                    val chatItem = ChatItem().apply {
                                        this.userId = followingUserId
                                        this.content = msg
                                        this.nickname = friendInfo.nickname
                                        this.avatarUrl = friendInfo.avatarUrl
                                    }
                                    chattingViewModel.addChatItem(chatItem)
                                } else {
                                    val chatMessages = ChatManager.messageDao().getMessages(followingUserId)
                                    // For example, with 2 stored messages the greeting opens a
                                    // session and is added as a chat item; with 3 or more, nothing
                                    // is added.
                                    if (chatMessages?.size!! < 3) {
                                        // 本地消息少于三条时写入会话
                                        ChatManager.createSession(followingUserId, msg)
                                        insertData(followingUserId, msg, friendInfo.nickname, friendInfo.avatarUrl)
                                    }
                                }
                            }
                            ToastUtils.showShort(R.string.success)
                            // Reloads from page 1, so the followed row shows its new status.
                            getNetDate(true)
                        }, {
                            ToastUtils.showShort(resources.getString(R.string.fail) + "：" + it.msg)
                        }))
            }
        }
    }

    /**
     * Rebuilds the shared chat list from entries whose userId appears in the loaded friends,
     * copying nickname and avatar from the friend data. Chat entries for users not yet loaded
     * follow them unchanged.
     */
    private fun synchLocaUser() {
        val friends = chatListViewModel.chatList.value
        // Nothing to merge when the shared chat list is null or empty.
        if (friends.isNullOrEmpty()) return
        val friendAdapterList = friendAdapter.data
        // Keeps adapter order, which sets the order of the rebuilt list's head.
        val friendInfos = friendAdapterList.filter { adapterFriend ->
            friends.any { it.userId == adapterFriend.followingUserId }
        }
        val chatItems = friendInfos.mapNotNull { friendInfo ->
            chatListViewModel.chatList.value?.firstOrNull { it.userId == friendInfo.followingUserId }?.apply {
                userId = friendInfo.followingUserId
                nickname = friendInfo.nickname
                avatarUrl = friendInfo.avatarUrl
            }
        }
        // Example: chat list [A, B, C] with adapter rows for C then A gives [C, A, B].
        chatListViewModel.setChatList(chatItems + (friends - chatItems.toSet()))
    }

    @SuppressLint("SetTextI18n")
    private fun getNetDate(refresh: Boolean = false) {
        // Refresh restarts at page 1. Load-more keeps the page already advanced by the last
        // non-empty response.
        if (refresh) page = 1
        val userId = Models.userModel.loggedUser?.userId ?: return
        NetWorkClient.instance.create(ApiServer::class.java)
                .friendList(mapOf("current" to page.toString(), "size" to size.toString(), "userId" to userId).toJsonBody())
                .compose(HttpTransformer.transform<Page<FriendInfo>>(this))
                .doFinally {
                    skeletonScreen?.hide()
                    if (refresh) view?.findViewById<SmartRefreshLayout>(R.id.srl_msg_friend)?.finishRefresh()
                }
                .subscribe(NetCallBack<Page<FriendInfo>>({ res ->
                    view?.findViewById<TextView>(R.id.tv_msg_friend_top_num)?.text = resources.getString(R.string.following) + ":" + res.total
                    // Null records count as empty: the empty view is shown and the page counter
                    // stays put.
                    val isEmpty = res.records?.isEmpty() ?: true
                    view?.findViewById<LinearLayout>(R.id.ll_msg_friend_empty)?.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    if (!isEmpty) {
                        // Sorting covers only this page, so appended pages are not re-sorted
                        // together with earlier rows.
                        val list = res.records.sortedByDescending { it.bothStatus }
                        if (refresh) {
                            friendAdapter.setNewData(list)
                        } else {
                            friendAdapter.addData(list)
                        }
                        synchLocaUser()
                        page++
                    }
                    // Example: total 45 with size 20 gives 3 pages. After page 3 loads, current 3
                    // >= pages 3 ends load-more; earlier pages just complete it.
                    if (res.current >= res.pages) {
                        friendAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        friendAdapter.loadMoreModule.loadMoreComplete()
                    }
                }, { friendAdapter.loadMoreModule.loadMoreFail() }))
    }

    /**
     * Builds the same greeting item as the mutual-follow branch; here it is used after a new local
     * session is created.
     */
    private fun insertData(userId: String, content: String, nickname: String, avatarUrl: String?) {
        val chatItem = ChatItem().apply {
            this.userId = userId
            this.content = content
            this.nickname = nickname
            this.avatarUrl = avatarUrl
        }
        chattingViewModel.addChatItem(chatItem)
    }

    override fun onLazyLoad() {
    }
}
