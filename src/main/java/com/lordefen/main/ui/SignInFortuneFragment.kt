/*
 * Hosts a two-page ViewPager2 for daily sign-in: SevenSignInFragment at page 0 and FortuneFragment
 * at page 1. Two text tabs switch pages, and the page-change callback disables the tab for the
 * current page so it shows as selected. The title bar back button calls the activity's back
 * handling.
 */
package com.lordefen.main.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.common.R
import common.adapter.TabPagerAdapter
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.lib_base.base.BaseVbFragment
import com.lordefen.main.databinding.MainSignInFortuneFragmentBinding
import com.blankj.utilcode.util.StringUtils

@Route(path = "/Main/SevenSignIn")
class SignInFortuneFragment : BaseVbFragment<MainSignInFortuneFragmentBinding>() {

    /**
     * Page order here is the index order the tab clicks and onPageSelected depend on.
     */
    private val fragments = ArrayList<Fragment>()

    private fun onBackClick(v : View?){
        requireActivity().onBackPressed()
    }

    private fun showSignInTab(v: View?) {
        mBinding.fortunePager.currentItem = 0
    }

    private fun showFortuneTab(v: View?) {
        mBinding.fortunePager.currentItem = 1
    }

    override fun initView(savedInstanceState: Bundle?) {
        (requireActivity() as ContainerActivity).setFitsSystemWindows2()
        mBinding.titleBar.ivLeftBack.setOnClickListener(this::onBackClick)
        mBinding.titleBar.tvTitle.text = StringUtils.getString(R.string.daily_sign)
        mBinding.sevenSingInText.setOnClickListener(this::showSignInTab)
        mBinding.todayText.setOnClickListener(this::showFortuneTab)
        fragments.add(SevenSignInFragment())
        fragments.add(FortuneFragment())
        mBinding.fortunePager.adapter = TabPagerAdapter(this, fragments)
        // A limit of 2 keeps the neighbouring page created, so switching tabs does not rebuild
        // either fragment.
        mBinding.fortunePager.offscreenPageLimit = 2
        mBinding.fortunePager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Only position 0 is special; any other position counts as the fortune tab.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mBinding.sevenSingInText.isEnabled = false
                    mBinding.todayText.isEnabled = true
                } else {
                    mBinding.sevenSingInText.isEnabled = true
                    mBinding.todayText.isEnabled = false
                }
            }
        })
    }

}
