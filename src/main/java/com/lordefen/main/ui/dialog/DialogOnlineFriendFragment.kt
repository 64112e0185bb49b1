/*
 * Shows a paged list of online friends inside a dialog sized by screen height. initView wires the
 * list, pull-to-refresh, load-more and item clicks, then requests the first page. Every result
 * arrives through the friendList observer, which updates the title count and decides between
 * replacing and appending rows. It also decides whether paging can continue. Tapping a row's join
 * button posts a RoomBean on the event bus and closes the dialog.
 */
package com.lordefen.main.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.OnlineFriend
import com.lordefen.common.bean.RoomBean
import com.lordefen.common.widget.NickTextView
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.main.databinding.DialogFragmentOnlineFriendBinding
import app.image.load
import app.main.vm.MainViewModel
import app.push.link.Gender
import app.router.RouterCenter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils

class DialogOnlineFriendFragment : BaseVmDialogFragment<MainViewModel, DialogFragmentOnlineFriendBinding>() {

    /**
     * FriendAdapterFactory is itself a function, so it serves as the lazy initializer; the adapter
     * is built on first access of friendAdapter.
     */
    private val adapterLazy = lazy { FriendAdapterFactory() }
    private val friendAdapter by adapterLazy

    /**
     * For a 2000 px screen this returns 1200.
     */
    override fun getHeight(): Int {
        // The height is 60% of ScreenUtils.getScreenHeight(), truncated to an integer.
        return (ScreenUtils.getScreenHeight() * 0.6).toInt()
    }

    override fun initObserver() {
        mViewModel.friendList.observe(viewLifecycleOwner) {
            // The refresh indicator stops on every emission, including a null one.
            if (mBinding.srlLayout.isRefreshing) {
                mBinding.srlLayout.finishRefresh()
            }
            // A null result ends load-more and leaves the title and rows unchanged.
            if (it == null) {
                friendAdapter.loadMoreModule.loadMoreEnd(true)
                return@observe
            }
            // With friendNum 3 the title reads the online_friend text followed by "(3)".
            mBinding.tvOnlineTitle.text =
                StringUtils.getString(R.string.online_friend) + "(" + it.friendNum + ")"
            // Without friendBos the title still updates, but the rows and load-more state stay as
            // they were.
            val pageInfo = it.friendBos ?: return@observe
            // A refresh page replaces all rows; any other page is appended.
            if (pageInfo.isRefresh) {
                friendAdapter.setList(pageInfo.records)
            } else {
                friendAdapter.addData(pageInfo.records)
            }
            if (pageInfo.hasMore()) {
                friendAdapter.loadMoreModule.loadMoreComplete()
            } else {
                friendAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recycleView.run {
            layoutManager = SafeLinearLayoutManager(requireActivity())
            adapter = friendAdapter
        }
        friendAdapter.setEmptyView(R.layout.empty_star_layout)
        friendAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = friendAdapter.data
            // Guards against a click whose position no longer fits the current data.
            if (data.isNullOrEmpty() || position >= data.size) {
                return@setOnItemChildClickListener
            }

            val item = data[position]
            when (view.id) {
                com.lordefen.main.R.id.iv_online_user_avatar, com.lordefen.main.R.id.tv_online_user_name -> {
                    RouterCenter.navigateUserDetail(item.userId)
                }
                // Missing channel info yields empty ids and lockedStatus 0. The event still posts
                // under "Join_Room", and the dialog closes.
                com.lordefen.main.R.id.btn_online_join -> {
                    val userInChannel = item.userInChannel
                    val channelId = userInChannel?.channelId.orEmpty()
                    val instanceId = userInChannel?.instanceId.orEmpty()
                    val lockedStatus = userInChannel?.lockedStatus ?: 0
                    val bean = RoomBean(channelId, instanceId, lockedStatus = lockedStatus)
                    LiveEventBus.get<RoomBean>("Join_Room").post(bean)
                    this.dismiss()
                }
            }
        }
        mBinding.srlLayout.setOnRefreshListener {
            mViewModel.queryMyOnlineFriends()
        }
        friendAdapter.loadMoreModule.setOnLoadMoreListener {
            // Load-more passes both flags as false; that is the only difference from the refresh
            // and initial calls.
            mViewModel.queryMyOnlineFriends(false, false)
        }
        mViewModel.queryMyOnlineFriends()
    }

    /**
     * Each invoke creates a new adapter bound to the online-friend item layout.
     */
    object FriendAdapterFactory : () -> FriendAdapterFactory.FriendAdapter {
        override fun invoke(): FriendAdapter {
            return FriendAdapter(com.lordefen.main.R.layout.item_online_friend)
        }

        /**
         * Implementing LoadMoreModule is what makes loadMoreModule available to the fragment.
         */
        class FriendAdapter(layoutResId: Int) :
            BaseQuickAdapter<OnlineFriend, BaseViewHolder>(layoutResId), LoadMoreModule {

            override fun convert(holder: BaseViewHolder, item: OnlineFriend) {
                val userInChannel = item.userInChannel
                // A friend counts as offline when either id is null or empty. For example, a
                // channelId with an empty instanceId hides both the room info and the join button.
                val isOffline = userInChannel?.channelId.isNullOrEmpty()
                        || userInChannel?.instanceId.isNullOrEmpty()

                // Any gender value other than Male's ordinal shows the girl icon.
                val genderIcon = if (item.gender == Gender.Male.ordinal) {
                    R.drawable.svg_boy
                } else {
                    R.drawable.svg_girl
                }

                holder.setText(com.lordefen.main.R.id.tv_online_user_name, item.nickname)
                    .setText(com.lordefen.main.R.id.tv_online_room, userInChannel?.channelName)
                    .setGone(com.lordefen.main.R.id.ll_room_info, isOffline)
                    .setGone(com.lordefen.main.R.id.btn_online_join, isOffline)
                    .setImageResource(com.lordefen.main.R.id.iv_online_gender, genderIcon)

                holder.getView<NickTextView>(com.lordefen.main.R.id.tv_online_user_name)
                    .setNickNameColor(
                        item.nicknameColor,
                        R.array.default_noble_color_333333
                    )

                holder.getView<ImageView>(com.lordefen.main.R.id.iv_online_user_avatar).load(item.avatarUrl, AvatarLoader)
            }

            init {
                // Only views registered here deliver clicks to the fragment's
                // setOnItemChildClickListener.
                addChildClickViewIds(com.lordefen.main.R.id.iv_online_user_avatar)
                addChildClickViewIds(com.lordefen.main.R.id.tv_online_user_name)
                addChildClickViewIds(com.lordefen.main.R.id.btn_online_join)
            }

            /**
             * Applied to each avatar's Glide request. The same not_loaded drawable shows while
             * loading and when loading fails.
             */
            object AvatarLoader : (RequestBuilder<Drawable>) -> Unit {
                private fun applyPlaceholder(requestBuilder: RequestBuilder<Drawable>) {
                    val drawableId = R.drawable.not_loaded
                    requestBuilder.placeholder(drawableId)
                    requestBuilder.error(drawableId)
                }

                override fun invoke(builder: RequestBuilder<Drawable>) {
                    applyPlaceholder(builder)
                }
            }
        }
    }

}
