/*
 * Shows the logged-in user's fan badge and the paged list of their fans. Each resume requests the
 * badge. A successful result with a name shows the badge preview and counts, caches the badge and
 * then requests the first page of fans. A successful result without a name shows the empty layout,
 * and any other result closes the screen. The list observer fills the adapter, and reaching the
 * end of the list requests the next page.
 */
package com.lordefen.me.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.SpanUtils
import com.lordefen.common.R
import com.lordefen.common.bean.FansSealBean
import com.lordefen.common.provider.IUserProvider
import app.router.RouterCenter
import app.storage.UIResult
import app.badge.viewmodel.BadgeViewModel
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import app.me.adapter.FansItemAdapter
import com.lordefen.me.databinding.ActivityFansListBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

/**
 * 粉丝列表页
 */
class MyFansListActivity : BaseVmActivity<BadgeViewModel,ActivityFansListBinding>() {

    /**
     * Assigned by ARouter injection; every getLoginUserId call in this class reads it, and reading
     * it before assignment throws.
     */
    @Autowired
    lateinit var userProvider: IUserProvider
    //用来缓存勋章数据
    private var mFansSealBean: FansSealBean? = null

    /**
     * Built on first access without synchronization; the same instance backs the RecyclerView and
     * the list observer.
     */
    private val mAdapter: FansItemAdapter by lazy (LazyThreadSafetyMode.NONE) {
        FansItemAdapter()
    }

    override fun initObserver() {

        mViewModel.fansSealBean.observe(this) {
            if (it is UIResult.Success) {
                // Example: a success whose data is null gives a null name, so isNullOrBlank is
                // true and the empty layout is shown.
                if (!it.data?.name.isNullOrBlank()) {
                    mFansSealBean = it.data
                    mBinding.editLayout.visibility = View.VISIBLE
                    mBinding.listLayout.visibility = View.VISIBLE
                    mBinding.emptyLayout.visibility = View.GONE

                    // A custom image URL takes precedence over the plain level rendering; both
                    // preview at level 1.
                    if (!it.data?.customMadeUrl.isNullOrBlank()) {
                        mBinding.previewBadgeLevelView.setCustomInfo(
                            1,
                            it.data?.name ?: "",
                            it.data?.customMadeUrl!!
                        )
                    } else {
                        mBinding.previewBadgeLevelView.setLevelInfo(
                            1,
                            it.data?.name ?: ""
                        )
                    }

                    // One spanned text: the fan total in 13sp black, 20 spaces, then the
                    // weekly-new string in 11sp grey.
                    SpanUtils.with(mBinding.fansCountText)
                        .append(it.data?.fansTotal.toString())
                        .setFontSize(13, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.color_black))
                        .appendSpace(20)
                        .append(StringUtils.getString(R.string.weekly_new, it.data?.weekFansNum))
                        .setFontSize(11, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.color_959595))
                        .create()

                    // Requests the first page with the refresh flag set, so every badge result
                    // reloads the list from the start.
                    mViewModel.getFansList(userProvider.getLoginUserId(), true)
                }
                else {
                    mBinding.editLayout.visibility = View.GONE
                    mBinding.listLayout.visibility = View.GONE
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
            }
            else {
                finish()
            }
        }

        mViewModel.myFansList.observe(this) {
            val pagingData = it ?: return@observe
            // A refresh replaces the adapter data; any other page is appended.
            if (pagingData.isRefresh) mAdapter.setList(pagingData.data) else mAdapter.addData(pagingData.data)
            // With no more pages, loadMoreEnd(true) hides the load-more footer.
            if (pagingData.hasMore()) mAdapter.loadMoreModule.loadMoreComplete() else mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.titleBar.tvTitle.text = getString(R.string.tip_fans)
        mBinding.listRecycler.run {
            layoutManager = SafeLinearLayoutManager(this@MyFansListActivity)
            adapter = mAdapter
        }

        mAdapter.run {
            setEmptyView(com.lordefen.me.R.layout.empty_fans_layout)
            loadMoreModule.setOnLoadMoreListener {
                // Passes false, so the page comes back without the refresh flag and the list
                // observer appends it.
                mViewModel.getFansList(userProvider.getLoginUserId(), false)
            }
            setOnItemChildClickListener { _, view, position ->
                if (view.id == com.lordefen.me.R.id.user_rank_icon) {
                    RouterCenter.navigateUserDetail(data[position].userId)
                }
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.titleBar.ivLeftBack) {
            finish()
        }

        ClickUtils.applySingleDebouncing(mBinding.fansCreateButton) {
           // Opens creation in mode 1 with no badge and closes this list.
           MyFansCreateActivity.start(this, 1, null)
            finish()
        }

        ClickUtils.applySingleDebouncing(mBinding.editFansText) {
            // A cached badge with editStatus 0 opens mode 3. Anything else opens mode 2, including
            // a null cache, because null == 0 is false.
            val isDraft = mFansSealBean?.editStatus == 0
            if (isDraft) {
                MyFansCreateActivity.start(this, 3, mFansSealBean)
            }
            else {
                MyFansCreateActivity.start(this, 2, mFansSealBean)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the create screen, so the badge and,
        // through its observer, the list are reloaded.
        mViewModel.getFansSeal(userProvider.getLoginUserId())
    }

    /**
     * 是否使用白色状态栏文字
     */
    override fun isWhiteStatusBar(): Boolean {
        return true
    }
}
