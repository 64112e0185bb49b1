/*
 * Shows five outfit category pages in a ViewPager2 with matching tabs, moves the current page's
 * preview into a shared area, and sends that page's checked item to WearViewModel. On confirm, the
 * current page index is recorded before updateFrame is called, and the updateBorder reply is
 * applied to that recorded page and to the buttons. Both observers and upCheck index mFragment by
 * pager position, so the list order must match the tab order.
 */
package com.lordefen.room.ui.dressup

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.lordefen.common.R
import common.adapter.TabPagerAdapter
import com.lordefen.common.bean.UserBorder
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.room.databinding.RoomFragmentDressUpBinding
import room.ui.dressup.vm.WearViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils

@Route(path = "/Room/dressUp")
class DressUpFragment : BaseVmFragment<WearViewModel, RoomFragmentDressUpBinding>() {

    /**
     * Holds the pages in tab order, so an index here equals a pager position.
     */
    private val mFragment = ArrayList<BaseWearFragment<*, *>>()
    /**
     * Stays 0 until the first upCheck that finds a checked item.
     */
    private var submitPage = 0

    override fun initObserver() {
        mViewModel.updateBorder.observe(viewLifecycleOwner) { border ->
            // The page the request was sent from, whichever page shows when the reply arrives.
            val currentFragment = mFragment[submitPage]
            currentFragment.previewWear(border)
            currentFragment.upItemData(border)
            upBottomBtn(border)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(requireActivity())
        mBinding.navBackIcon.setOnClickListener {
            requireActivity().finish()
        }
        mBinding.dressTitleText.text = StringUtils.getString(R.string.my_outfit)

        // Each slot reuses a child fragment already registered under that tag, otherwise it
        // creates a new one.
        mFragment.add(childFragmentManager.findFragmentByTag("f0") as? AvatarFrameFragment ?: AvatarFrameFragment())
        mFragment.add(childFragmentManager.findFragmentByTag("f1") as? ChatBubbleFragment ?: ChatBubbleFragment())
        mFragment.add(childFragmentManager.findFragmentByTag("f2") as? RideFragment ?: RideFragment())
        mFragment.add(childFragmentManager.findFragmentByTag("f3") as? CardDataFragment ?: CardDataFragment())
        mFragment.add(childFragmentManager.findFragmentByTag("f4") as? RippleFragment ?: RippleFragment())

        mBinding.dressUpPager.adapter = TabPagerAdapter(this, mFragment)

        // Keeps up to three pages on each side of the current one created.
        mBinding.dressUpPager.offscreenPageLimit = 3

        mBinding.confirmButton.setOnClickListener {
            upCheck()
        }

        TabLayoutMediator(mBinding.dressUpTabs, mBinding.dressUpPager) { tab, position ->
            tab.text = when (position) {
                // Positions follow mFragment's order, and any position above 3 gets the voice wave
                // title.
                0 -> StringUtils.getString(R.string.avatar_frame)
                1 -> StringUtils.getString(R.string.chat_bubble)
                2 -> StringUtils.getString(R.string.mount)
                3 -> StringUtils.getString(R.string.dress_mini_card)
                else -> StringUtils.getString(R.string.dress_voice_wave)
            }
        }.attach()

        mViewModel.previewView.observe(viewLifecycleOwner) { data ->
            val currentFragment = mFragment[mBinding.dressUpPager.currentItem]
            val previewContainer = currentFragment.preview
            // Clearing first lets the same container be added again, because addView throws if the
            // view still has a parent.
            mBinding.previewLayout.removeAllViews()
            mBinding.previewLayout.addView(previewContainer)
            // A null item gives the same button state that upBottomBtn sets for status 0 or below.
            if (data == null) {
                mBinding.cancelButton.visibility = View.VISIBLE
                mBinding.confirmButton.visibility = View.GONE
            } else {
                upBottomBtn(data)
            }
        }
    }

    private fun upBottomBtn(border: UserBorder?) {
        // A null border leaves both buttons as they were.
        if (border == null) return
        mBinding.confirmButton.text =
            if (border.hasWear) StringUtils.getString(R.string.un_set_dress) else StringUtils.getString(R.string.save_dress)
        // Status 1 shows confirm and hides cancel, while 0 or a negative status does the reverse;
        // hasWear only picks the confirm label.
        if (border.status > 0) {
            mBinding.cancelButton.visibility = View.GONE
            mBinding.confirmButton.visibility = View.VISIBLE
        } else {
            mBinding.cancelButton.visibility = View.VISIBLE
            mBinding.confirmButton.visibility = View.GONE
        }
    }

    private fun upCheck() {
        val currentFragment = mFragment[mBinding.dressUpPager.currentItem]
        val select = currentFragment.getCheckItem()
        // With nothing checked, the user is warned and neither submitPage nor the view model is
        // touched.
        if (select == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.plese_select))
            return
        }
        // Must be set before updateFrame, because the reply handler indexes mFragment with it.
        submitPage = mBinding.dressUpPager.currentItem
        mViewModel.updateFrame(select)
    }
}
