/*
 * Shows the user's own noble status card and a small tab pager, both built from the nobleUserInfo
 * value held by mActivityVM. initView draws whatever value exists at creation. The observer
 * redraws only when a later emission differs from the last one drawn. updateOpenInfo switches
 * between the opened layout (active or expired) and the not-opened layout. updateFragment refills
 * the tab lists, sets a new adapter and swaps in a fresh TabLayoutMediator. The renew button
 * fetches diamond-return data and opens a renew dialog when noble info exists; otherwise it asks
 * for a jump to page 1.
 */
package com.lordefen.me.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.lordefen.common.R
import common.adapter.TabPagerAdapter
import com.lordefen.common.bean.NobleUserBo
import app.image.load
import com.lordefen.me.databinding.FragmentMyNobilityBinding
import com.lordefen.me.ui.dialog.NobilityRenewDialog
import app.mine.vm.NobilityViewModel
import com.blankj.utilcode.util.ClickUtils

/**
 * 我的贵族页面
 */
class MyNobilityFragment : BaseNobilityFragment<NobilityViewModel, FragmentMyNobilityBinding>() {
    /**
     * Parallel lists: fragments[i] is shown under tabTitles[i], so updateFragment always clears
     * and refills both together.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()
    /**
     * Held so the previous mediator can be detached before a new one is attached to the same
     * TabLayout and ViewPager2.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun initObserver() {
        super.initObserver()
        // 监听贵族信息数据变化
        var oldValue = mActivityVM.nobleUserInfo.value
        // Compares with the previously shown value, updated on each emission. The
        // replay LiveData sends on observe is skipped when it equals what was already shown.
        mActivityVM.nobleUserInfo.observe(viewLifecycleOwner) { bo ->
            // 数据没有变化则不用更新数据
            if (oldValue == bo) return@observe
            oldValue = bo
            // 更新贵族信息
            updateOpenInfo(bo)
            // 更新Fragment
            updateFragment(bo)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Drawn here directly because the observer skips a replayed value equal to the one it
        // captured, so the initial state would otherwise never be rendered.
        val nobilityInfo = mActivityVM.nobleUserInfo.value
        // 更新贵族信息
        updateOpenInfo(nobilityInfo)
        // 更新Fragment
        updateFragment(nobilityInfo)
        // Vertical gradient running from color_FFEDD4 at the top to color_FFD79A over one line
        // height; REPEAT tiles it again for every further line of the name.
        mBinding.tvNobilityName.paint.shader = LinearGradient(
            0f, 0f, 0f, mBinding.tvNobilityName.lineHeight.toFloat(),
            ContextCompat.getColor(requireContext(), R.color.color_FFEDD4),
            ContextCompat.getColor(requireContext(), R.color.color_FFD79A), Shader.TileMode.REPEAT
        )
        ClickUtils.applyGlobalDebouncing(mBinding.tvRenew) { v ->
            // 已开通则弹出续费弹窗，否则切换到第一个贵族特权页
            val bo = mActivityVM.nobleUserInfo.value
            if (bo != null) {
                // launchWhenResumed suspends until the fragment is resumed, so the diamondsReturn
                // request and the dialog only proceed while it is resumed; childFragmentManager
                // ties the dialog to this fragment.
                lifecycleScope.launchWhenResumed {
                    val data = mViewModel.diamondsReturn(bo.nobleId)
                    NobilityRenewDialog.newInstance(bo, data).display(childFragmentManager)
                }
            } else {
                // In the activity's tab order, index 0 is MyNobilityFragment and index 1 is the
                // first noble config page.
                mActivityVM.jumpPage.value = 1
            }
        }
    }

    private fun updateFragment(bo: NobleUserBo?) {
        fragments.clear();tabTitles.clear()
        // Present and not expired gives two tabs, the privilege switch then the experience card
        // bag. An expired or null bo gives only the card bag tab, so an expired user sees a single
        // tab.
        if (bo != null && !bo.isExpire) {
            fragments.add(NobilityOperateFragment())
            tabTitles.add(getString(R.string.nobility_privilege_switch))
            fragments.add(NobilityExperienceCardFragment())
            tabTitles.add(getString(R.string.nobility_experience_card_bag))
        } else {
            fragments.add(NobilityExperienceCardFragment())
            tabTitles.add(getString(R.string.nobility_experience_card_bag))
        }
        // New fragment instances and a new adapter on every call, so each change of noble state
        // replaces the pages rather than updating them.
        mBinding.viewPager.adapter = TabPagerAdapter(this, fragments)
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, pos ->
            tab.text = tabTitles[pos]
        }
        tabMediator?.attach()
    }

    private fun updateOpenInfo(bo: NobleUserBo?) {
        // A null bo means the user has never opened a noble; an expired bo still uses the opened
        // layout.
        if (bo != null) {
            // 设置过期或未开启标签
            if (bo.isExpire) {
                // Expired users keep their name, deadline and amounts visible under the
                // expireCover overlay, with the expired state text.
                mBinding.expireCover.visibility = View.VISIBLE
                mBinding.tvState.text = getString(R.string.nobility_state_expire)
            } else {
                mBinding.expireCover.visibility = View.GONE
                mBinding.tvState.text = getString(R.string.nobility_state_on)
            }
            // 已开通状态
            mBinding.openInfoGroup.visibility = View.VISIBLE
            mBinding.tvUnOpenTip.visibility = View.GONE
            // 贵族名称
            mBinding.tvNobilityName.text = bo.nobleName
            // 贵族到期时间
            mBinding.tvDeadline.text = bo.expireDate
            // 贵族名称logo
            mBinding.ivNobleLogo.load(bo.nobleIconUrl)
            // 续费钻石
            mBinding.tvRenewAmount.text = bo.renewDiamonds.toString()
            // 过期返还钻石
            mBinding.tvReturnAmount.text = bo.renewReturnDiamonds.toString()
            // 按钮文本
            mBinding.tvRenew.text = getString(R.string.nobility_renew_noble)
        } else {
            // 未开启贵族
            mBinding.expireCover.visibility = View.GONE
            mBinding.tvUnOpenTip.visibility = View.VISIBLE
            mBinding.openInfoGroup.visibility = View.GONE
            // 按钮文本
            mBinding.tvRenew.text = getString(R.string.nobility_go_to_open)
        }
    }
}
