/*
 * Shows the square screen as two swipeable feed pages with custom tabs and a floating publish
 * button. The ViewPager and TabLayout are linked by TabLayoutMediator, and a selection listener
 * restyles each tab's custom view as it gains or loses selection. Event-bus messages, observed for
 * the view's lifetime, either jump to the second page after a blog is published or slide the
 * publish button away while the feed scrolls.
 */
package com.almefen.chat.ui.main.square

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.dino.R
import com.lordefen.dino.databinding.FragmentSquareBinding
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.extend.binding
import com.almefen.chat.ui.main.adapter.ViewPagerFragmentAdapter
import com.almefen.chat.util.StatUtils
import com.almefen.common.data.PublishStateStore
import f.d.a.c.f_2
import f.d.a.c.h1
import f.d.a.c.o1
import f.d.a.c.u

/**
 * 广场
 */
class SquareFragment : BaseFragment(R.layout.fragment_square) {

    private val binding: FragmentSquareBinding by binding()

    /**
     * Held by the fragment, not the view, so it outlives a view rebuild; the isEmpty check below
     * keeps a rebuilt view from adding the pages twice.
     */
    private val mFragments = arrayListOf<Fragment>()

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        f_2.a(binding.tablayout)

        if (mFragments.isEmpty()) {
            // Page order matters: index 0 is newInstance(1) and pairs with the follow tab, and
            // index 1 is newInstance(0) and pairs with the hot tab.
            mFragments.add(PopularFragment.newInstance(1)) // 关注
            mFragments.add(PopularFragment.newInstance(0)) // 推荐
        }

        binding.ivPublish.setOnClickListener {
            StatUtils.onEvent("动态列表_发布按钮")
            // Publishing is only allowed when no earlier failed state is pending
            if (PublishStateStore.getFailedState().isNullOrEmpty()) {
                startActivity(Intent(o1.a(), PublishStateActivity::class.java))
            } else {
                ToastUtils.T(R.string.state_send_failure_first)
            }
        }
        binding.vp.adapter = ViewPagerFragmentAdapter(this, mFragments)
        // Opens on index 1 without a scroll animation.
        binding.vp.setCurrentItem(1, false)
        // Only tabs whose custom view holds these ids are restyled. A selected tab gets 21sp bold
        // text and a visible indicator, and an unselected one gets 15sp normal text and an
        // INVISIBLE indicator, so the tab's space stays reserved.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    StatUtils.onEvent("动态列表_关注列表")
                }
                if (tab.position == 1) {
                    StatUtils.onEvent("动态列表_推荐")
                }
                tab.customView?.findViewById<TextView>(R.id.tv_home_tab_item)?.run {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
                    setTextColor(u.a(R.color.color_333))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                tab.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_home_tab_item)?.run {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setTextColor(Color.parseColor("#66171A19"))
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

                tab?.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Any position other than 0 falls to the hot label, which is enough while mFragments holds
        // exactly two pages.
        TabLayoutMediator(binding.tablayout, binding.vp) { tab, position ->
            if (position == 0) {
                tab.customView = getTabView(h1.d(R.string.follow))
            } else {
                tab.customView = getTabView(h1.d(R.string.square_hot))
            }
        }.attach()


        // After a blog is published, the fragment moves to the hot page with animation, unless
        // that page is already showing.
        LiveEventBus.get<Any>("blog_publish").observe(viewLifecycleOwner) {
            if (binding.vp.currentItem != 1) {
                binding.vp.setCurrentItem(1, true)
            }
        }

        // When true, the button moves down by the screen height less its own height. For example,
        // a 2000px screen and a 150px button give translationY 1850, which takes it off the
        // bottom. When false, it goes back to 0.
        LiveEventBus.get("square_scroll_state", Boolean::class.java).observe(viewLifecycleOwner) { isScroll ->
            val metrics = resources.displayMetrics
            val height = metrics.heightPixels
            if (isScroll) {
                binding.ivPublish.animate()
                    .translationY((height - binding.ivPublish.height).toFloat())
                    .setInterpolator(AccelerateInterpolator(2f))
                    .start()
            } else {
                binding.ivPublish.animate()
                    .translationY(0f)
                    .setInterpolator(DecelerateInterpolator(2f))
                    .start()
            }
        }
    }

    private fun getTabView(text: String): View {
        // Inflated with the tab layout as parent for layout params but not attached, because the
        // mediator sets the view as the tab's custom view.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_home_top_tab, binding.tablayout, false)
        view.findViewById<TextView>(R.id.tv_home_tab_item).text = text
        return view
    }

}
