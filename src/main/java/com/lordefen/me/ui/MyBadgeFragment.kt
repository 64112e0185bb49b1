/*
 * Lists the user's badges a page at a time from BadgeViewModel and keeps one badge selected in
 * currentBadge, which the bottom bar shows and the wear button acts on. initView sets up the list
 * and asks for the first page. initObserver fills the list and, after a refresh, selects the first
 * record. A wear result updates the isOn flags in the adapter's data and redraws every row. Taps
 * and wear results both go through showBottomView, so currentBadge and the bar always change
 * together.
 */
package com.lordefen.me.ui

import android.os.Bundle
import android.view.View
import app.badge.viewmodel.BadgeViewModel
import app.image.load
import app.me.adapter.MyBadgeAdapter
import app.router.RouterCenter
import com.lordefen.common.R
import com.lordefen.common.bean.BadgeBean
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.me.databinding.FragmentMyBadgeBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

/**
 * 我的徽章: the fan-club badges the user holds (opened in ContainerActivity from the me page). Tapping a badge
 * selects it; the bar below shows its club's owner and wears or takes off the selected badge.
 */
class MyBadgeFragment : BaseVmFragment<BadgeViewModel, FragmentMyBadgeBinding>() {

    /**
     * Created on first use without a lock; it is only touched from view setup and UI callbacks.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { MyBadgeAdapter() }

    /**
     * The badge the bottom bar shows. It stays null until a page with records arrives or a row is
     * tapped, and the wear button does nothing while it is null.
     */
    private var currentBadge: BadgeBean? = null

    override fun initObserver() {
        mViewModel.myBadgeList.observe(viewLifecycleOwner) { page ->
            adapter.setEmptyView(com.lordefen.me.R.layout.empty_layout_my_badge)
            // A null page or null records ends here, leaving the list and the load-more state as
            // they were.
            val records = page?.records ?: return@observe
            // A refresh replaces the list and hides the bottom bar when it is empty. For example,
            // a refresh with 3 records shows the bar and selects the first record.
            if (page.isRefresh) {
                mBinding.llWearUser.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
                records.firstOrNull()?.let { showBottomView(it) }
                adapter.setList(records)
            } else {
                adapter.addData(records)
            }
            // loadMoreEnd(true) ends paging with the end view hidden; otherwise the footer is
            // reset so the next scroll can load again.
            if (page.hasMore()) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd(true)
        }
        mViewModel.wearStatus.observe(viewLifecycleOwner) { wear ->
            ToastUtils.showShort(if (wear) R.string.my_badge_wear_success else R.string.my_badge_unwear_success)
            // Only one badge is worn at a time.
            if (wear) adapter.data.forEach { it.isOn = 0 }
            // Only the selected badge's flag is set. On take-off, the other badges keep the flags
            // they already had.
            currentBadge?.isOn = if (wear) 1 else 0
            currentBadge?.let { showBottomView(it) }
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = StringUtils.getString(R.string.my_badge)
        mBinding.ivLeftBack.setOnClickListener { requireActivity().finish() }
        mBinding.rvBadgeList.layoutManager = SafeLinearLayoutManager(requireContext())
        mBinding.rvBadgeList.adapter = adapter
        // Load-more asks for the next page without isRefresh, passing isGetRank = 1 as the first
        // load does.
        adapter.loadMoreModule.setOnLoadMoreListener { mViewModel.getMyBadgeList(isGetRank = 1) }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEach { it.isCheck = false }
            showBottomView(adapter.getItem(position))
            adapter.notifyDataSetChanged()
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            RouterCenter.navigateUserDetail(adapter.getItem(position).anchorUserId)
        }
        mBinding.tvWear.setOnClickListener {
            currentBadge?.let {
                // isOn 1 means worn, so the button takes off a worn badge and wears any other.
                if (it.isOn != 1) mViewModel.wearBadge(it) else mViewModel.unWearBadge(it)
            }
        }
        mViewModel.getMyBadgeList(isRefresh = true, isGetRank = 1)
    }

    // Shows the owner and wear state of the selected badge below the list.
    private fun showBottomView(badge: BadgeBean) {
        currentBadge = badge
        badge.isCheck = true
        mBinding.tvCurrentName.text = badge.userInfoBo?.nickname ?: ""
        mBinding.ivCurrentAvatar.load(badge.userInfoBo?.avatarUrl) {
            placeholder(R.drawable.common_placeholder_avatar)
        }
        // A worn badge gets the worn text and one background colour; any other isOn value gets the
        // wear text and the other colour.
        val worn = badge.isOn == 1
        mBinding.tvWear.text = StringUtils.getString(if (worn) R.string.my_badge_weared else R.string.my_badge_wear)
        mBinding.tvWear.helper.setBackgroundColorNormal(ColorUtils.getColor(if (worn) R.color.color_666666 else R.color.color_52CCC4))
    }
}
