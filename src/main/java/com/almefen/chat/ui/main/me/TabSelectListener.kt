/*
 * Restyles TabLayout tabs whose custom view holds a title text and an indicator image. The
 * selected tab gets a bold title in color_333 and a visible indicator. The deselected tab goes
 * back to a normal-weight translucent title with a hidden indicator. Selecting the tab at position
 * 1 or 2 also records an analytics event.
 */
package com.almefen.chat.ui.main.me

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lordefen.dino.R
import com.almefen.chat.statistics.StatisticsUtils

class TabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 1) {
            StatisticsUtils.track("个人资料页_礼物墙")
        }
        if (tab.position == 2) {
            StatisticsUtils.track("个人主页_动态tab访问")
        }
        // The safe calls skip tabs without a custom view, and views that lack these ids.
        tab.customView?.findViewById<TextView>(R.id.tv_home_tab_item)
            ?.apply {
                setTextColor(f.d.a.c.u.a(R.color.color_333))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        tab.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)
            ?.apply {
                visibility = View.VISIBLE
            }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tv_home_tab_item)
            ?.apply {
                setTextColor(Color.parseColor("#66171A19"))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        tab?.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)
            ?.apply {
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab's custom view
                // keeps its size when it switches state.
                visibility = View.INVISIBLE
            }
    }

    /**
     * Reselecting an already selected tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
