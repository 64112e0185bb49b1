/*
 * Shows a paged list of praise notifications and keeps an adapter, a skeleton placeholder and the
 * view model's praise stream in step. Setup clears the stored praises, shows the skeleton and asks
 * for the first page. Pull-to-refresh, load-more and the first load all call queryPraiseList, and
 * every result goes to onPageLoaded. A refresh page replaces the list and records a message about
 * its newest item, while any other page is appended. Tapping an item opens that item's blog
 * detail.
 */
package com.lordefen.msg.ui

import android.os.Bundle
import android.view.View
import app.rennevia.PreferenceDef
import app.database.proxy.DatabaseProxy
import app.message.adapter.MsgPraiseAdapter
import app.message.viewmodel.MessageViewModel
import app.router.RouterCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.lordefen.common.R
import com.lordefen.common.bean.MsgParise
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.net.Page
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.msg.databinding.ActivityMsgNoticeBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.blankj.utilcode.util.TimeUtils

@Route(path = "/Msg/Praise")
class MsgPraiseActivity : BaseVmActivity<MessageViewModel, ActivityMsgNoticeBinding>() {

    /**
     * Lazily built and shared by the RecyclerView, the skeleton screen and the load-more module.
     */
    private val mAdapter by lazy {
        MsgPraiseAdapter()
    }

    /**
     * Stays null until initView binds it, and is hidden once the first page arrives.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    override fun isWhiteStatusBar(): Boolean = true

    override fun initObserver() {
        // Every emission goes to onPageLoaded, including a null page.
        mViewModel.praiseLive.observe(this) {
            onPageLoaded(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Deletes all stored praise records before anything is loaded.
        DatabaseProxy.praiseDao.deleteAllPraises()
        
        mBinding.titleBar.ivLeftBack.setOnClickListener { onBackClick(it) }
        mBinding.titleBar.tvTitle.text = getString(R.string.msg_active_parise)
        mBinding.recyclerView.layoutManager = SafeLinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.adapter = mAdapter

        mAdapter.setEmptyView(R.layout.empty_star_layout)

        mBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        mAdapter.setOnItemClickListener { _, view, position -> onItemClick(view, position) }

        // The skeleton wraps the same adapter and draws placeholder rows until hide() is called.
        skeletonScreen = Skeleton.bind(mBinding.recyclerView)
            .adapter(mAdapter)
            .load(com.lordefen.msg.R.layout.layout_skeleton_msg_item)
            .color(com.lordefen.common.R.color.color_white)
            .shimmer(false)
            .show()

        mViewModel.queryPraiseList(true)
    }

    private fun onPageLoaded(page: Page<MsgParise>?) {
        // An empty adapter means nothing has been shown yet, so the skeleton is hidden; later
        // pages leave it alone.
        if (mAdapter.data.size == 0) skeletonScreen?.hide()
        // Ending the refresh spinner before the early return means a null or empty page still ends
        // it.
        if (mBinding.refreshLayout.isRefreshing) mBinding.refreshLayout.finishRefresh()

        val records = page?.records
        // A null or empty page leaves the adapter content unchanged.
        if (page == null || records.isNullOrEmpty()) return

        // Sorting applies only within this page; records whose times parse to 2000 ms and 1000 ms
        // end up in that order, newest first.
        val list = records.sortedByDescending { TimeUtils.string2Millis(it.createTime) }
        if (page.isRefresh) {
            // list[0] is the newest record: type 0 picks the moment text and any other type picks
            // the comment text, both formatted with the sender's nickname.
            if (list[0].type == 0) {
                val msg = StringUtils.getString(
                    com.lordefen.common.R.string.like_your_moment,
                    list[0].userInfoVo.nickname
                )
                PreferenceDef.newLikeMsg = msg
            } else {
                val msg = StringUtils.getString(
                    com.lordefen.common.R.string.like_your_comment,
                    list[0].userInfoVo.nickname
                )
                PreferenceDef.newLikeMsg = msg
            }

            // A refresh replaces the adapter's data, while later pages are appended.
            mAdapter.setList(list.toMutableList())
        } else {
            mAdapter.addData(list)
        }

        // loadMoreComplete lets the next load-more fire, and loadMoreEnd(true) stops further
        // loading.
        if (page.hasMore()) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefresh(it: RefreshLayout) {
        mViewModel.queryPraiseList(true)
    }

    private fun onLoadMore() {
        // Called without the true flag used for the first load and refresh.
        mViewModel.queryPraiseList()
    }

    private fun onItemClick(view: View, position: Int) {
        // The position indexes the adapter's current, sorted data.
        val blogId = mAdapter.getItem(position).blogId
        RouterCenter.navigateDynamicDetail(blogId)
    }

}
