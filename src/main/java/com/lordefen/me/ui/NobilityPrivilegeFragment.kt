/*
 * Shows one noble tier's privileges and the user's subscription state for that tier. initView
 * reads the NobleConfigBo from the arguments, builds the header view and the three-column grid,
 * and fills the bottom bar from the current value of mActivityVM.nobleUserInfo. lazyLoadData shows
 * a skeleton and asks mViewModel for the tier's privileges; the first observer then fills the
 * header with the first two privileges and puts the rest in the grid. The second observer refills
 * the bottom bar each time the user info changes. The item decoration spaces grid rows and treats
 * adapter position 0 as the header.
 */
package com.lordefen.me.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import app.image.load
import app.rennevia.DinoUtils
import com.lordefen.common.R
import com.lordefen.common.bean.NobleConfigBo
import com.lordefen.common.bean.NobleUserBo
import com.lordefen.lib_base.view.SafeGridLayoutManager
import com.lordefen.me.adapter.NobilityPrivilegeAdapter
import com.lordefen.me.databinding.FragmentNobilityPrivilegeBinding
import com.lordefen.me.databinding.ItemNobilityPrivilegeHeaderBinding
import com.lordefen.me.ui.dialog.NobilityRenewDialog
import com.lordefen.me.ui.dialog.NobilityRenewRuleDialog
import com.lordefen.me.ui.dialog.OpenNobilityConfirmDialog
import app.mine.vm.NobilityViewModel
import com.blankj.utilcode.util.ClickUtils

/**
 * 贵族-特权
 */
class NobilityPrivilegeFragment : BaseNobilityFragment<NobilityViewModel, FragmentNobilityPrivilegeBinding>() {

    /**
     * Null until lazyLoadData runs; hidden on each privilege-list result.
     */
    private var skeletonScreen: ViewSkeletonScreen? = null

    private lateinit var nobilityRightAdapter: NobilityPrivilegeAdapter
    /**
     * Attached as the adapter's header, so it sits at adapter position 0, which
     * NobilityRightItemDecoration assumes.
     */
    private lateinit var headerBinding: ItemNobilityPrivilegeHeaderBinding

    /**
     * Set in initView from the arguments written by newInstance, and read by both observers and
     * lazyLoadData, so those must run after initView.
     */
    private lateinit var config: NobleConfigBo

    override fun initObserver() {
        super.initObserver()
        mViewModel.noblePrivilegeConfig.observe(viewLifecycleOwner, {

            skeletonScreen?.hide()

            //贵族图标
            headerBinding.nobilityLogo.load(config.nobleIconUrl)
            //贵族名称
            headerBinding.titleName.text = config.nobleName
            //贵族描述
            headerBinding.titleGroup.visibility = View.VISIBLE
            headerBinding.privilegeTitle.text = config.nobleDesc

            //第一个权益icon
            if (it.privileges.isNotEmpty()) {
                headerBinding.renewRightLayout.visibility = View.VISIBLE
                headerBinding.privilegeIcon.load(it.privileges[0].privilegeTopIconUrl)
                //第一个权益名称
                headerBinding.privilegeName.text = it.privileges[0].privilegeName
                //第一个权益描述
                headerBinding.privilegeDesc.text = it.privileges[0].privilegeDesc
            }

            //第二个权益icon
            if (it.privileges.size > 1) {
                headerBinding.nobilityRightLayout.visibility = View.VISIBLE

                //第二个权益icon
                headerBinding.privilegeIconSecond.load(it.privileges[1].privilegeTopIconUrl)
                //第二个权益名称
                headerBinding.privilegeNameSecond.text = it.privileges[1].privilegeName
                //第二个权益描述
                headerBinding.privilegeDescSecond.text = it.privileges[1].privilegeDesc
            }

            //列表数据
            if (it.privileges.size > 2) {
                // With five privileges, indices 0 and 1 go to the header and subList(2, 5) gives
                // the grid three items; with two or fewer, the adapter list is not set here.
                nobilityRightAdapter.setList(it.privileges.subList(2, it.privileges.size))
            }
        })

        mActivityVM.nobleUserInfo.observe(viewLifecycleOwner, {
            // Uses the tier from the arguments, so the bar only shows "current" when the user's
            // tier matches this page's tier.
            refreshOpenInfo(config, it)
        })
    }

    /**
     * A null info, or info for a different nobleId, takes the open branch, which shows open prices
     * and this tier's renew prices from config. A matching nobleId takes the renew branch and
     * shows the user's own expiry and renew figures.
     */
    private fun refreshOpenInfo(config: NobleConfigBo, info: NobleUserBo?) {
        val requestId = config.nobleId
        if (info != null && requestId == info.nobleId) {
            //已开通过本等级贵族
            mBinding.llCurrentInfoLayout.visibility = View.VISIBLE
            mBinding.llFirstMonthLayout.visibility = View.GONE

            //贵族状态
            mBinding.tvState.text = if (info.isExpire) {
                getString(R.string.nobility_state_expire)
            } else {
                getString(R.string.nobility_state_on)
            }

            //贵族名称
            mBinding.tvTitleName.text = info.nobleName
            //到期时间
            mBinding.tvExpireDate.text = info.expireDate
            mBinding.tvSubscribe.text = getString(R.string.nobility_renew_noble)
            mBinding.tvRenewDiamonds.text = info.renewDiamonds.toString()
            mBinding.tvRenewReturnDiamonds.text =
                info.renewReturnDiamonds.toString()

            //续费
            ClickUtils.applyGlobalDebouncing(mBinding.tvSubscribe) {
                // diamondsReturn is awaited inside a coroutine that only runs while the fragment
                // is resumed, and its result goes into the renew dialog.
                lifecycleScope.launchWhenResumed {
                    val calculateDiamondsReturn = mViewModel.diamondsReturn(config.nobleId)
                    NobilityRenewDialog.newInstance(info, calculateDiamondsReturn)
                        .display(childFragmentManager)
                }
            }
        } else {
            //还未开通过本等级贵族
            mBinding.llCurrentInfoLayout.visibility = View.GONE
            mBinding.llFirstMonthLayout.visibility = View.VISIBLE

            mBinding.tvSubscribe.text = getString(R.string.nobility_open_noble)
            mBinding.tvOpenDiamonds.text = config.openDiamonds.toString()
            mBinding.tvOpenReturnDiamonds.text =
                config.openReturnDiamonds.toString()

            mBinding.tvRenewDiamonds.text = config.renewDiamonds.toString()
            mBinding.tvRenewReturnDiamonds.text =
                config.renewReturnDiamonds.toString()

            //开通、续费
            ClickUtils.applyGlobalDebouncing(mBinding.tvSubscribe) {
                // info may be null or belong to another tier here.
                OpenNobilityConfirmDialog.newInstance(config, info)
                    .display(childFragmentManager)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // If the arguments hold no config, nothing else in initView runs.
        config = arguments?.getParcelable(NOBLE_CONFIG) ?: return
        headerBinding = ItemNobilityPrivilegeHeaderBinding.inflate(LayoutInflater.from(requireContext()))

        mBinding.rvRightList.apply {
            layoutManager = SafeGridLayoutManager(requireContext(), gridSpanCount)
            addItemDecoration(NobilityRightItemDecoration(gridSpanCount))
        }

        nobilityRightAdapter = NobilityPrivilegeAdapter().also {
            it.addHeaderView(headerBinding.root)
        }
        mBinding.rvRightList.adapter = nobilityRightAdapter

        // Fills the bar right away from the current value, since the observer may not have fired
        // yet.
        refreshOpenInfo(config, mActivityVM.nobleUserInfo.value)

        ClickUtils.applyGlobalDebouncing(mBinding.ivRenewQuestion) {
            NobilityRenewRuleDialog().display(childFragmentManager)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Overlays mBinding.skeleton until the privilege list arrives.
        skeletonScreen = Skeleton.bind(mBinding.skeleton)
            .load(com.lordefen.me.R.layout.layout_skeletion_privilege)
            .color(R.color.color_302926)
            .show()
        mViewModel.getNoblePrivilegeConfigList(config.nobleId)
    }

    class NobilityRightItemDecoration(private val spanCount: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, itemPosition: Int, parent: RecyclerView
        ) {
            val adapter = parent.adapter

            if (adapter == null) {
                return
            }

            val itemCount = adapter.itemCount

            if (isHeader(itemPosition)) {
                outRect.set(0, 0, 0, 0)
                return
            }

            // First-row spacing is checked before last-row spacing. With one to three items, there
            // is a single row, which gets 25dp on top and no 16dp bottom margin.
            if (isFirstRow(itemPosition)) {
                outRect.set(0, DinoUtils.getPxByDp(25f), 0, 0)
                return
            }

            if (isLastRow(itemPosition, itemCount)) {
                outRect.set(0, DinoUtils.getPxByDp(20f), 0, DinoUtils.getPxByDp(16f))
                return
            }

            outRect.set(0, DinoUtils.getPxByDp(20f), 0, 0)
        }

        private fun isFirstRow(position: Int): Boolean {
            // The header takes position 0, so with three columns positions 1, 2 and 3 form the
            // first row.
            return position in 1..spanCount
        }

        private fun isLastRow(position: Int, itemCount: Int): Boolean {
            //不含头部的数据个数
            val dataCount = itemCount - 1

            //最后一行的数据个数
            val mod = dataCount % spanCount
            // itemCount 8 gives dataCount 7, mod 1 and lastRows 1, so only position 7 counts.
            // itemCount 7 gives mod 0 and lastRows 3, so positions 4 to 6 count.
            val lastRows = if (mod != 0) mod else spanCount

            return position >= itemCount - lastRows
        }

        private fun isHeader(position: Int) = position == 0
    }

    companion object {

        /**
         * Shared by the layout manager and the decoration, so the decoration's row math matches
         * the grid's columns.
         */
        private const val gridSpanCount = 3

        private const val NOBLE_CONFIG = "NOBLE_CONFIG"

        /**
         * Puts the tier config under NOBLE_CONFIG, where initView reads it.
         */
        fun newInstance(config: NobleConfigBo): NobilityPrivilegeFragment {
            val fragment = NobilityPrivilegeFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(NOBLE_CONFIG, config)
            }
            return fragment
        }
    }
}
