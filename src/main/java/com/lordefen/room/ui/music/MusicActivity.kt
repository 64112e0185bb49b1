/*
 * Hosts a two-page music screen: a ViewPager2 holds two MusicFragment pages, and TabLayoutMediator
 * gives each page a custom tab view. The launch extra picks the opening page, with true opening
 * page 0 (local) and anything else opening page 1 (popular). The activity registers itself as a
 * listener on the shared MusicPlayManager in onCreate and removes itself in onDestroy. onResume
 * and onResumePlay show musicView while playback is not stopped.
 */
package com.lordefen.room.ui.music

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lordefen.common.R
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.room.databinding.RoomActivityMusicBinding
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.music.vm.MusicViewModel
import com.lordefen.room.manager.MusicPlayManager
import common.adapter.TabPagerAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

/**
 * 音乐入口页。
 */
class MusicActivity : BaseVmActivity<MusicViewModel, RoomActivityMusicBinding>(), MusicPlayManager.MusicPlayListener {

    /**
     * Read from the singleton on each access instead of being cached.
     */
    private val playManager: MusicPlayManager
        get() = MusicPlayManager.instance
    /**
     * Filled in initView before the adapter is built, so a fragment's list index equals its pager
     * and tab position.
     */
    private val mFragments = ArrayList<Fragment>()
    private var showMy = false

    companion object {
        const val SHOW_MY_LOCAL_MUSIC = "showMy"

        /**
         * showMy defaults to false, so callers that omit it land on the popular page.
         */
        fun startThis(context: Context, showMy: Boolean = false) {
            val intent = Intent(context, MusicActivity::class.java)
            intent.putExtra(SHOW_MY_LOCAL_MUSIC, showMy)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        showMy = intent.getBooleanExtra(SHOW_MY_LOCAL_MUSIC, false)
        mFragments.add(MusicFragment.newInstance(0))
        mFragments.add(MusicFragment.newInstance(1))
        ReportUtils.reportEvent("音乐播放入口")
        mBinding.ivMusicBack.setOnClickListener { view -> this.onBackClick(view) }
        mBinding.vp2Music.adapter = TabPagerAdapter(this, mFragments)
        // Selection only toggles color, bold weight and indicator visibility. Both states use
        // 15sp, and the unselected color matches the one set in getTabView.
        mBinding.tlMusic.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tv_home_tab_item)?.let { tabItem ->
                    tabItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    tabItem.setTextColor(ColorUtils.getColor(R.color.color_04DEC8))
                    tabItem.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                tab.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.visibility =
                    View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_home_tab_item)?.let { tabItem ->
                    tabItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    tabItem.setTextColor(ColorUtils.getColor(R.color.color_50_white))
                    tabItem.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                tab?.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.visibility =
                    View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // The mediator calls setupTab for every pager position. attach needs the pager adapter
        // already set, which is why the adapter is assigned above.
        TabLayoutMediator(
            mBinding.tlMusic,
            mBinding.vp2Music
        ) { tab: TabLayout.Tab, position: Int -> this.setupTab(tab, position) }
            .attach()
        // Jumps without scroll animation. For example, showMy=true opens index 0 and showMy=false
        // opens index 1.
        mBinding.vp2Music.setCurrentItem(if (showMy) 0 else 1, false)
    }

    /**
     * Paired with removeListener in onDestroy so the registration lasts exactly the activity's
     * lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注册播放监听
        MusicPlayManager.instance.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除播放监听
        MusicPlayManager.instance.removeListener(this)
    }

    override fun onResume() {
        super.onResume()

        // 显示音乐播放界面
        if (playManager.playState != MusicPlayManager.PlayState.STOP && mBinding.musicView.visibility == View.GONE) {
            mBinding.musicView.visibility = View.VISIBLE
        }
    }

    /**
     * Position 0 gets the local label, and every other position gets the popular label.
     */
    private fun setupTab(tab: TabLayout.Tab, position: Int) {
        if (position == 0) {
            tab.customView = getTabView(StringUtils.getString(R.string.music_local))
            return
        }
        tab.customView = getTabView(StringUtils.getString(R.string.music_popular))
    }

    private fun getTabView(text: String): View {
        // attachToRoot is false because the tab takes the view through customView.
        val view = LayoutInflater.from(this).inflate(
            R.layout.layout_home_top_tab, mBinding.tlMusic, false
        )
        // The !! throws if the inflated layout lacks this id.
        view.findViewById<TextView>(R.id.tv_home_tab_item)!!.text = text
        view.findViewById<TextView>(R.id.tv_home_tab_item)!!
            .setTextColor(ColorUtils.getColor(R.color.color_50_white))
        return view
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Start, pause and stop callbacks leave the player view unchanged. Only onResumePlay reacts.
     */
    override fun onStartPlay() {
    }

    override fun onPausePlay() {
    }

    override fun onStopPlay() {
    }

    /**
     * Shows the player view when playback resumes while the view is GONE.
     */
    override fun onResumePlay() {
        // 显示音乐播放界面
        if (mBinding.musicView.visibility == View.GONE) {
            mBinding.musicView.visibility = View.VISIBLE
        }
    }
}
