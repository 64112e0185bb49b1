/*
 * Shows a paged black list. Refresh and load-more call MineViewModel.getBlackList, and a skeleton
 * placeholder covers the list until the first result arrives. initObserver replaces or appends
 * adapter pages. Tapping a row opens DelBlackDialog, whose confirm calls deleteBlack; the delete
 * observer then removes the user from IMsgProvider's list and from the adapter.
 */
package com.lordefen.me.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.lordefen.common.R
import com.lordefen.common.provider.IMsgProvider
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.me.adapter.BlackListAdapter
import com.lordefen.me.databinding.ActivityBlackListBinding
import com.lordefen.me.ui.dialog.DelBlackDialog
import com.lordefen.me.vm.MineViewModel

/**
 * 黑名单
 */
class BlackListActivity : BaseVmActivity<MineViewModel, ActivityBlackListBinding>() {
    @Autowired
    lateinit var msgProvider: IMsgProvider

    private val mAdapter: BlackListAdapter by lazy {
        BlackListAdapter()
    }
    /**
     * Shown at the end of initView and hidden by the first list emission that finds the adapter
     * still empty.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null


    override fun initView(savedInstanceState: Bundle?) {

        mBinding.titleBar.ivLeftBack.setOnClickListener { finish() }
        mBinding.titleBar.tvTitle.setText(getString(R.string.string_black_list))
        mBinding.baseListRecycler.layoutManager = SafeLinearLayoutManager(this@BlackListActivity)
        mBinding.baseListRecycler.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty_star_layout)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val de = DelBlackDialog()
            // Confirming passes both the userId, read at the click, and the clicked row index; the
            // delete result observer uses the userId.
            val userId = mAdapter.data[position].userId
            de.block = {
                mViewModel.deleteBlack(userId, position)
            }
            de.display(supportFragmentManager)
        }

        mBinding.blackListRefresh.setOnRefreshListener {
            // getBlackList(true) serves the first load and pull-to-refresh, and the no-argument
            // call serves load-more. The emitted isRefresh then decides between replacing and
            // appending.
            mViewModel.getBlackList(true)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getBlackList()
        }
        skeletonScreen = Skeleton.bind(mBinding.baseListRecycler)
            .adapter(mAdapter)
            .load(R.layout.layout_skeleton_game_item)
            .color(R.color.color_white)
            .shimmer(false)
            .show()
        mViewModel.getBlackList(true)
    }

    override fun initObserver() {
        mViewModel.blackListInfo.observe(this, {
            if (mAdapter.data.size == 0)
                skeletonScreen?.hide()

            // The refresh indicator is stopped before the null check, so a null emission still
            // ends the spinner.
            if (mBinding.blackListRefresh.isRefreshing)
                mBinding.blackListRefresh.finishRefresh()
            if (it == null) return@observe
            val data = it.data
            if (it.isRefresh)
                mAdapter.setList(data)
            else
                mAdapter.addData(data)
            // When hasMore is false, load-more is ended; passing true hides the end-of-list
            // footer.
            if (it.hasMore())
                mAdapter.loadMoreModule.loadMoreComplete()
            else
                mAdapter.loadMoreModule.loadMoreEnd(true)
        })
        mViewModel.deleteBlackData.observe(this,{
            // it.first is the userId also removed from msgProvider's black list; the row holding
            // that userId is dropped here before a full redraw.
            msgProvider.deleteFromBlackList(it.first)
            val userId = it.first
            // Looking up the row by userId instead of the stored position still drops the right
            // row after earlier removals have shifted the list. With no match the list is left as
            // is, but it is still redrawn.
            val index = mAdapter.data.indexOfFirst { item -> item.userId == userId }
            if (index >= 0)
                mAdapter.data.removeAt(index)
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun isWhiteStatusBar(): Boolean = true
}
