/*
 * Shows comment and reply notices as a paged list. initView deletes every stored comment row,
 * wires pull-to-refresh to queryCommentList(true) and load-more to queryCommentList(), shows a
 * skeleton, then issues the first refresh query. Pages arrive through commentLive. handlePage
 * sorts each page newest first and either replaces or appends the adapter rows. On a refresh it
 * also stores a summary of the newest item in PreferenceDef.newCommentMsg.
 */
package com.lordefen.msg.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.lordefen.common.R
import com.lordefen.common.bean.MsgComment
import app.database.proxy.DatabaseProxy
import app.router.RouterCenter
import app.rennevia.PreferenceDef
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.net.Page
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import app.message.adapter.MsgCommentAdapter
import com.lordefen.msg.databinding.ActivityMsgNoticeBinding
import app.message.viewmodel.MessageViewModel
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils

@Route(path = "/Msg/Comment")
class MsgCommentActivity : BaseVmActivity<MessageViewModel, ActivityMsgNoticeBinding>() {

    private val mAdapter by lazy { MsgCommentAdapter() }

    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    override fun initObserver() {
        mViewModel.commentLive.observe(this) { commentList ->
            handlePage(commentList)
        }
    }

    private fun handlePage(page: Page<MsgComment>?) {
        // The skeleton is hidden only while the adapter holds no rows, which is at the first
        // result, even a null or empty one, so the placeholder never outlives the first response.
        if (mAdapter.data.size == 0) skeletonScreen?.hide()
        if (mBinding.refreshLayout.isRefreshing) mBinding.refreshLayout.finishRefresh()
        // A null page or empty records only stops the skeleton and the refresh spinner; adapter
        // rows and load-more state stay as they were.
        if (page != null && !page.records.isNullOrEmpty()) {
            // The sort covers this page only, so records[0] is the newest item of the page, not of
            // the whole list.
            val records = page.records.sortedByDescending { comment ->
                TimeUtils.string2Millis(comment.createTime)
            }
            if (page.isRefresh) {
                // userRole 0 picks the "commented your moment" text and any other role picks the
                // "reply" text, both filled with records[0]'s nickname.
                if (records[0].userRole == 0) {
                    PreferenceDef.newCommentMsg =
                        StringUtils.getString(R.string.commented_your_moment, records[0].userInfoVo.nickname)
                } else {
                    PreferenceDef.newCommentMsg =
                        StringUtils.getString(R.string.reply_your_comment, records[0].userInfoVo.nickname)
                }
                mAdapter.setList(records.toMutableList())
            } else {
                mAdapter.addData(records)
            }
            // hasMore keeps load-more open for the next queryCommentList call; otherwise
            // loadMoreEnd stops further load-more callbacks.
            if (page.hasMore()) {
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    override fun isWhiteStatusBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        DatabaseProxy.commentDao.deleteAllComments()
        mBinding.titleBar.ivLeftBack.setOnClickListener { finish() }
        mBinding.titleBar.tvTitle.text = getString(R.string.msg_active_comment)
        mBinding.recyclerView.apply {
            layoutManager = SafeLinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.queryCommentList() }
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.queryCommentList(true) }
        mAdapter.setEmptyView(R.layout.empty_star_layout)
        mAdapter.setOnItemClickListener { _, _, position ->
            RouterCenter.navigateDynamicDetail(mAdapter.getItem(position).blogId)
        }
        // The placeholder rows cover the RecyclerView until handlePage hides the skeleton on the
        // first response.
        skeletonScreen = Skeleton.bind(mBinding.recyclerView)
            .adapter(mAdapter)
            .load(com.lordefen.msg.R.layout.layout_skeleton_msg_item)
            .color(R.color.color_white)
            .shimmer(false)
            .show()
        // The first load is a refresh, so handlePage replaces the list and updates newCommentMsg.
        mViewModel.queryCommentList(true)
    }
}
