package com.lordefen.main.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.image.load
import app.image.showDialog
import app.main.vm.MainViewModel
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.common.bean.RoomBean
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.main.R
import com.lordefen.main.databinding.FragmentTabMyVisitBinding

/**
 * One tab of my room (MyTabActivity): type 0 the rooms the user follows, a page of 10 at a time, type 1 the rooms
 * the user visited lately. A click on a room asks to join it ("Join_Room"); a long press on a followed room asks
 * whether to unfollow it, and the room leaves the list once the server has unfollowed it.
 */
class VisitFragment : BaseVmFragment<MainViewModel, FragmentTabMyVisitBinding>() {
    private val type: Int
        get() = requireArguments().getInt(KEY_TYPE)
    private val roomAdapter = RoomAdapter()
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.visitList.layoutManager = SafeLinearLayoutManager(requireContext())
        mBinding.visitList.adapter = roomAdapter
        roomAdapter.setEmptyView(if (type == 0) R.layout.empty_attention_layout else com.lordefen.common.R.layout.empty_star_layout)
        roomAdapter.setOnItemClickListener { _, _, position ->
            val item = roomAdapter.getItem(position)
            LiveEventBus.get<RoomBean>("Join_Room")
                .post(RoomBean(item.channelId.orEmpty(), item.instanceId.orEmpty(), lockedStatus = item.lockedStatus ?: 0))
        }
        if (type == 0) {
            roomAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.getMyFollowChannelPage(false) }
            roomAdapter.setOnItemLongClickListener { _, _, position ->
                val item = roomAdapter.getItem(position)
                showDialog(getString(com.lordefen.common.R.string.whether_un_follow), {
                    mViewModel.unAttentionRoom(item.channelId.orEmpty(), position)
                })
                true
            }
        }
    }

    override fun initObserver() {
        mViewModel.privateRoomBean.observe(viewLifecycleOwner) { page ->
            if (mBinding.visitList.adapter is SkeletonAdapter) {
                skeletonScreen?.hide()
            }
            // Null: the request failed; the rooms shown stay.
            if (page == null) {
                roomAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            if (page.isRefresh) {
                roomAdapter.setList(page.records)
            } else {
                roomAdapter.addData(page.records)
            }
            if (page.current < page.pages) {
                roomAdapter.loadMoreModule.loadMoreComplete()
            } else {
                roomAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        mViewModel.unAttentionRoom.observe(viewLifecycleOwner) { position ->
            roomAdapter.removeAt(position)
            ToastUtils.showShort(com.lordefen.common.R.string.unfollow_successfully)
        }
    }

    override fun lazyLoadData() {
        // Placeholder rows until the first answer reaches the observer.
        skeletonScreen = Skeleton.bind(mBinding.visitList)
            .adapter(roomAdapter)
            .load(R.layout.layout_skeleton_my_tab_item)
            .color(com.lordefen.common.R.color.color_white)
            .shimmer(false)
            .show()
        refresh()
    }

    /** Loads the list again from its first page. */
    fun refresh() {
        if (type == 0) mViewModel.getMyFollowChannelPage(true) else mViewModel.getMyVisitChannels()
    }

    /** The tab was selected: its list is loaded again once its view exists, so it shows what changed meanwhile. */
    fun onSelected() {
        if (view != null) {
            refresh()
        }
    }

    /** A room as a row of my room's lists (layout_my_item, as my room's own card, without its marks). */
    class RoomAdapter : BaseQuickAdapter<HomeChannelBean, BaseViewHolder>(R.layout.layout_my_item), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: HomeChannelBean) {
            holder.setText(R.id.tv_tab_my_item_name, item.channelName.orEmpty())
                .setText(R.id.tv_tab_my_item_num, (item.onlineNum ?: 0).toString())
                .setText(R.id.tv_tab_my_item_local, item.area.orEmpty())
                .setText(R.id.tv_home_party_item_tag_name, item.tagConfig?.tagName.orEmpty())
                .setGone(R.id.fl_my_tab_mine, true)
                .setGone(R.id.iv_tab_my_item_attention, true)
                .setGone(R.id.tv_tab_my_item_attention, true)
            holder.getView<ImageView>(R.id.iv_tab_my_item_avatar).load(item.avatarUrl)
        }
    }

    companion object {
        private const val KEY_TYPE = "type"

        /** type 0: the followed rooms; 1: the recently visited ones. */
        fun newInstance(type: Int): VisitFragment = VisitFragment().apply { arguments = bundleOf(KEY_TYPE to type) }
    }
}
