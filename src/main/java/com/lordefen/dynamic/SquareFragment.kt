/*
 * Shows a two-tab feed screen that links a TabLayout to a ViewPager2 over a follow list and a
 * recommend list, and opens on the second tab. Each tab uses an inflated custom view, and the
 * selection listener restyles its title and indicator. A publish button opens the publish screen
 * unless a failed post is still pending. LiveEventBus events, scoped to the view lifecycle, switch
 * to the recommend tab after a post and slide the button away or back as the feed scroll state
 * changes.
 */
package com.lordefen.dynamic

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.base.old.BaseFragment
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.ext.FragmentBindingDelegate
import com.lordefen.dynamic.base.BaseDynamicFragment
import com.lordefen.dynamic.databinding.FragmentSquareBinding
import com.lordefen.dynamic.ui.FollowFragment
import com.lordefen.dynamic.ui.PublishStateActivity
import com.lordefen.dynamic.ui.RecommendFragment
import common.adapter.TabPagerAdapter
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils

@Route(path = "/Dynamic/Home")
class SquareFragment : BaseFragment(R.layout.fragment_square) {

    /**
     * The factory reads requireView, so the binding can only be used once the view exists, from
     * onViewCreated onward.
     */
    private val binding by FragmentBindingDelegate(ViewBindingFactory(this))

    /**
     * Index 0 holds the follow list and index 1 the recommend list, matching tab positions. The
     * field outlives the view, so the isEmpty check below stops duplicates when the view is
     * recreated.
     */
    private val fragments = ArrayList<BaseDynamicFragment>()

    private fun getTabView(tabText: String): View {
        // Passing the tab layout as parent with attachToRoot false gives the view layout params
        // without adding it; the mediator later sets it as the tab's custom view.
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_dynamic_top_tab, binding.tlSquare, false)
            .also {
                // Throws if the tab layout lacks this text view.
                it.findViewById<TextView>(R.id.tv_home_tab_item)!!.text = tabText
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BarUtils.addMarginTopEqualStatusBarHeight(binding.tlSquare)

        if (fragments.isEmpty()) {
            fragments.add(FollowFragment.newInstance())
            fragments.add(RecommendFragment.newInstance())
        }

        binding.ivStatePublish.setOnClickListener {
            ReportUtils.reportEvent("动态列表_发布按钮")
            // A non-empty failed-post record blocks new publishing and shows a toast instead.
            if (PreferenceDef.failStateInfo.isEmpty()) {
                PublishStateActivity.startPublish(requireContext())
            } else ToastUtils.showShort(com.lordefen.common.R.string.state_send_failure_first)
        }

        binding.viewSquareTop.setOnClickListener {
            // The selected tab index picks the fragment directly, so tab 0 scrolls the follow
            // list.
            val currentFragment = fragments[binding.tlSquare.selectedTabPosition]
            currentFragment.scrollToTop()
        }

        binding.vp2Square.adapter = TabPagerAdapter(this, fragments)
        // Starts on the recommend tab without a page animation.
        binding.vp2Square.setCurrentItem(1, false)
        binding.tlSquare.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    ReportUtils.reportEvent("动态列表_关注列表")
                }
                if (tab.position == 1) {
                    ReportUtils.reportEvent("动态列表_推荐")
                }
                // The custom view can be null until the mediator assigns it, hence the null-aware
                // calls.
                val titleTab = tab.customView?.findViewById<TextView>(R.id.tv_home_tab_item)
                titleTab?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
                titleTab?.setTextColor(ColorUtils.getColor(com.lordefen.common.R.color.color_333))
                titleTab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tab.customView?.findViewById<View>(R.id.view_home_tab_indicator)?.visibility =
                    View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val titleTab = tab?.customView?.findViewById<TextView>(R.id.tv_home_tab_item)
                titleTab?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                titleTab?.setTextColor(Color.parseColor("#66171A19"))
                titleTab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                // INVISIBLE keeps the indicator's space, so tab widths do not shift between
                // states.
                tab?.customView?.findViewById<View>(R.id.view_home_tab_indicator)?.visibility =
                    View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Position 0 gets the follow label and every other position the hot label; with two
        // fragments only position 1 takes the else branch.
        TabLayoutMediator(binding.tlSquare, binding.vp2Square) { tab, position ->
            if (position == 0) {
                tab.customView = getTabView(StringUtils.getString(com.lordefen.common.R.string.follow))
            } else {
                tab.customView = getTabView(StringUtils.getString(com.lordefen.common.R.string.square_hot))
            }
        }.attach()

        LiveEventBus.get("blog_publish", SquareBean::class.java).observe(viewLifecycleOwner) {
            // After a post, switches to the recommend tab with animation unless it is already
            // showing.
            if (binding.vp2Square.currentItem != 1) {
                binding.vp2Square.setCurrentItem(1, true)
            }
        }
        LiveEventBus.get("square_scroll_state", Boolean::class.java).observe(viewLifecycleOwner) {
            val dm = resources.displayMetrics
            val heightPixels = dm.heightPixels
            // True moves the button down by screen height minus its own height, e.g. 2000 − 150 =
            // 1850 px; false returns it to its resting position.
            if (it) {
                binding.ivStatePublish.animate()
                    .translationY((heightPixels - binding.ivStatePublish.height).toFloat())
                    .setInterpolator(AccelerateInterpolator(2f)).start()
            } else {
                binding.ivStatePublish.animate().translationY(0f)
                    .setInterpolator(DecelerateInterpolator(2f)).start()
            }
        }
    }
}
