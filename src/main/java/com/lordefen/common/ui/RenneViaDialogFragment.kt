/*
 * Shows a dialog holding a two-page pager whose tabs show icons, with one RenneViaFragment per
 * page, and passes the face a user picks to a listener set by the caller. A click in either page's
 * grid reaches onClickFaceItem, which calls mFaceClickListener. setFaceOnClickListener should be
 * called before clicks can happen. The listener is dropped in onDestroy.
 */
package com.lordefen.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lordefen.common.R
import common.adapter.TabPagerAdapter
import com.lordefen.common.bean.RenneViaBean
import com.lordefen.common.databinding.CommonDlFmRenneViaBinding
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.ruffian.library.widget.RConstraintLayout
import com.blankj.utilcode.util.ColorUtils

/**
 * Two-tab picker, one RenneViaFragment per tab; face clicks from either tab arrive through
 * onClickFaceItem.
 */
class RenneViaDialogFragment : BaseVbDialogFragment<CommonDlFmRenneViaBinding>() {

    private var mFaceClickListener: ((RenneViaBean) -> Unit)? = null
    private val mFragments = mutableListOf<Fragment>()
    /**
     * The tab mediator reads this list by page position, so it needs at least as many entries as
     * mFragments.
     */
    private val mTabIcons = listOf(R.drawable.ic_face_brow, R.drawable.ic_face_gestures)

    private fun createTabView(icon: Int): View {
        // The view is not attached here, because the mediator installs it as the tab's custom
        // view.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.common_face_top, binding.tabLayout, false)
        view.findViewById<ImageView>(R.id.iv_face_item)?.setImageResource(icon)
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Clearing first means a second call to initView on the same instance does not leave four
        // pages.
        mFragments.clear()
        mFragments.add(RenneViaFragment.newInstance("renneVia"))
        mFragments.add(RenneViaFragment.newInstance("localFace"))
        binding.viewPager.adapter = TabPagerAdapter(this, mFragments)
        // With only two pages, this keeps both pages alive, so each one loads its data before the
        // user first switches to it.
        binding.viewPager.offscreenPageLimit = 2
        // Tint the background of the selected tab and clear it on the others
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<RConstraintLayout>(R.id.container)?.helper?.setBackgroundColorNormal(ColorUtils.getColor(R.color.color_20_white))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<RConstraintLayout>(R.id.container)?.helper?.setBackgroundColorNormal(ColorUtils.getColor(R.color.transparent))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        // The listener is added before attach, so the tab selected during attach is tinted as
        // well.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
            tab.customView = createTabView(mTabIcons[position])
        }.attach()
        // Page 0 opens without a scroll animation.
        binding.viewPager.setCurrentItem(0, false)
    }

    override fun onDestroy() {
        // This stops the dialog from keeping the caller's lambda after it is destroyed.
        mFaceClickListener = null
        super.onDestroy()
    }

    /**
     * The child pages call this with the item that was clicked.
     */
    fun onClickFaceItem(bean: RenneViaBean?) {
        // Items that are not a RenneViaBean arrive as null and are ignored.
        if (bean == null) return
        mFaceClickListener?.invoke(bean)
    }

    /**
     * It returns this so the call can be chained when the dialog is built.
     */
    fun setFaceOnClickListener(listener: (RenneViaBean) -> Unit): RenneViaDialogFragment {
        mFaceClickListener = listener
        return this
    }
}
