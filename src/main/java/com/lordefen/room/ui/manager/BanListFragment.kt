/*
 * Shows the room's ban lists as four pages in a swipeable pager with a matching tab strip, one
 * page per ban kind. initView builds one BanItemFragment per tabData entry, keyed by the entry's
 * first string, and hands the pages to TabPagerAdapter. TabLayoutMediator then gives each tab a
 * custom view titled from the same index of tabData, so tabData and the page list must stay in the
 * same order. BanTabListener restyles those custom views: a selected tab gets opaque text and a
 * visible indicator, while an unselected one gets faded text and a hidden indicator.
 */
package com.lordefen.room.ui.manager

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lordefen.common.R
import common.adapter.TabPagerAdapter
import com.lordefen.lib_base.base.BaseVbFragment
import com.lordefen.room.databinding.RoomFragmentBanBinding
import com.blankj.utilcode.util.StringUtils

class BanListFragment : BaseVbFragment<RoomFragmentBanBinding>() {

    /**
     * Each pair holds the key passed to BanItemFragment and the tab title, and its order sets both
     * the page order and the tab order.
     */
    private val tabData = arrayOf(
        "CLOSE_WORD" to StringUtils.getString(R.string.ban_title_ban),
        "CLOSE_PHONIC" to StringUtils.getString(R.string.ban_title_mute),
        "KICK_OUT" to StringUtils.getString(R.string.ban_title_kick),
        "BLACK" to StringUtils.getString(R.string.ban_title_block)
    )

    /**
     * Holds the pages in tabData order, so pager position n shows the page for tabData[n].
     */
    private val fragments = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {

        for (data in tabData) {
            fragments.add(BanItemFragment.newInstance(data.first))
        }

        mBinding.leftBackIcon.setOnClickListener { onBackPressed(it) }

        // The listener only changes how the custom tab view looks, and page switching is left to
        // the mediator.
        mBinding.roomBanTabs.addOnTabSelectedListener(BanTabListener())

        mBinding.roomBanPager.adapter = TabPagerAdapter(this, fragments)
        TabLayoutMediator(mBinding.roomBanTabs, mBinding.roomBanPager) { tab, position ->
            val title = tabData[position]
            // A custom view replaces the default tab text, which is why BanTabListener must style
            // the text itself.
            tab.customView = createTabView(title.second)
        }.attach()
    }

    private fun createTabView(title: String): View {
        val tabView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_home_top_tab, mBinding.roomBanTabs, false)
        // Throws if the inflated layout lacks tv_home_tab_item.
        val tv = tabView.findViewById<TextView>(R.id.tv_home_tab_item)!!
        tv.text = title
        return tabView
    }

    private fun onBackPressed(view: View) {
        requireActivity().onBackPressed()
    }

    class BanTabListener : TabLayout.OnTabSelectedListener {


        override fun onTabSelected(tab: TabLayout.Tab) {

            tab.customView?.let { customView ->
                customView.findViewById<TextView>(R.id.tv_home_tab_item)?.apply {
                    // Text size is 15f in both states, so only the colour and the indicator mark
                    // the selection. The unselected colour's leading 66 is an alpha of about 40
                    // percent.
                    textSize = 15f
                    val color = Color.parseColor("#171A19")
                    setTextColor(color)
                }
            }
            tab.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.apply {
                visibility = View.VISIBLE
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let { customView ->
                customView.findViewById<TextView>(R.id.tv_home_tab_item)?.apply {
                    textSize = 15f
                    val color = Color.parseColor("#66171A19")
                    setTextColor(color)
                }
            }
            tab?.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.apply {
                visibility = View.INVISIBLE
            }
        }

        /**
         * Reselecting a tab leaves its styling as it is.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
