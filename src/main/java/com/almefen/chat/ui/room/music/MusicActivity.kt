/*
 * Shows a music screen with two swipeable pages of MusicFragment, local music at index 0 and
 * popular music at index 1, each with a custom tab view. onCreate reads the launch flag and fills
 * the fragment list before initView builds the pager and tabs, so the adapter sees both pages. A
 * playback view is driven by "music_show_play_page" events carrying a Boolean and a MusicBean,
 * falling back to MusicPlayManager's current track.
 */
package com.almefen.chat.ui.room.music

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
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.dino.R
import com.lordefen.dino.databinding.ActivityMusicBinding
import com.almefen.chat.app.base.BaseActivity
import com.almefen.chat.util.MusicPlayManager
import com.almefen.chat.util.StatUtils
import com.almefen.netframe.pojo.MusicBean
import f.d.a.c.f_2
import f.d.a.c.h1
import f.d.a.c.u

class MusicActivity : BaseActivity() {

    companion object {

        /**
         * Intent extra key read in onCreate; true opens the local tab (index 0).
         */
        const val SHOW_MY_LOCAL_MUSIC = "showMy"

        /**
         * showMy defaults to false, so callers that omit it land on the popular tab.
         */
        fun startThis(context: Context, showMy: Boolean = false) {
            context.startActivity(
                Intent(context, MusicActivity::class.java).apply {
                    putExtra(SHOW_MY_LOCAL_MUSIC, showMy)
                }
            )
        }

    }

    /**
     * The first access, in initView, inflates the layout and calls setContentView, so the content
     * view is set only then.
     */
    private val binding: ActivityMusicBinding by lazy {
        ActivityMusicBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val fragments = ArrayList<Fragment>()

    private var showMyMusic = false

    /**
     * Expects a Pair of Boolean and MusicBean; any other types make the casts throw. true shows
     * the view with the given bean; false hides it when nothing is current, otherwise refreshes it
     * with the current track.
     */
    private fun updatePlayPage(t: Pair<*, *>) {
        val showPlay = t.first as Boolean
        val bean = t.second as MusicBean

        if (showPlay) {
            binding.musicView.visibility = View.VISIBLE
            binding.musicView.setMusic(bean)
        } else {
            binding.musicView.visibility =
                if (MusicPlayManager.instance.getCurrentMusic() == null) View.GONE else View.VISIBLE
            val musicBean = MusicPlayManager.instance.getCurrentMusic()
            musicBean?.let { binding.musicView.updateMusic(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        f_2.S(this)

        showMyMusic = intent.getBooleanExtra(SHOW_MY_LOCAL_MUSIC, false)

        // Fragment order must match the labels in configureTab: 0 is local, 1 is popular.
        fragments.add(MusicFragment.newInstance(0))
        fragments.add(MusicFragment.newInstance(1))
        initView()
        StatUtils.onEvent("音乐播放入口")
    }

    private fun initView() {
        binding.back.setOnClickListener { this.onBackClick(it) }

        binding.viewPager.adapter = MusicPagerAdapter(this, fragments)

        // Both states keep 15sp text; only colour, weight and indicator differ. INVISIBLE keeps
        // the indicator's space so tab width stays fixed.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tv_home_tab_item)?.let {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    it.setTextColor(u.a(R.color.color_04DEC8))
                    it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                tab.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)
                    ?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_home_tab_item)?.let {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    it.setTextColor(u.a(R.color.color_50_white))
                    it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                tab?.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)
                    ?.visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Attached after the adapter is set, so one tab exists per fragment, each given its custom
        // view by configureTab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i ->
            configureTab(tab, i)
        }.attach()

        // No smooth scroll. For example, showMy = true selects page 0, otherwise page 1.
        binding.viewPager.setCurrentItem(if (showMyMusic) 0 else 1, false)

        // Pair::class.java cannot carry the element types, which is why updatePlayPage casts. The
        // observer is bound to this activity's lifecycle.
        LiveEventBus.get("music_show_play_page", Pair::class.java)
            .observe(this) { t ->
                updatePlayPage(t)
            }
    }

    /**
     * The tab layout is passed as parent only for layout params (attach is false); text starts in
     * the unselected colour.
     */
    private fun createTabView(s1: String): View {
        val tabView =
            LayoutInflater.from(this).inflate(R.layout.layout_home_top_tab, binding.tabLayout, false)
        tabView.findViewById<TextView>(R.id.tv_home_tab_item).text = s1
        tabView.findViewById<TextView>(R.id.tv_home_tab_item)
            .setTextColor(u.a(R.color.color_50_white))
        return tabView
    }

    override fun initData() {
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Every index other than 0 gets the popular label.
     */
    private fun configureTab(tab: TabLayout.Tab, i: Int) {
        if (i == 0) {
            val s1 = h1.d(R.string.music_local)
            tab.customView = createTabView(s1)
        } else {
            val s1 = h1.d(R.string.music_popular)
            tab.customView = createTabView(s1)
        }
    }

}
