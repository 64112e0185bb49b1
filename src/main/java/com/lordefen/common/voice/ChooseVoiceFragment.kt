/*
 * Shows a two-page pager with a tab strip for picking how to record audio, and forwards the pages'
 * events to one host listener. Page 0 holds ShowAudioFragment and page 1 holds
 * VoiceRecordFragment, matched by position to the im_talk and im_record tab labels. When either
 * page starts or stops, the call routes through startRecord or stopRecord. Those hide or restore
 * the tabs, lock or unlock swiping and notify the listener. onViewCreated must build the pages
 * before wiring their callbacks, because both steps use the same lateinit fields.
 */
package com.lordefen.common.voice

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lordefen.common.R
import com.lordefen.common.base.old.BaseFragment
import com.lordefen.common.databinding.FragmentChooseVoiceBinding
import com.lordefen.common.widget.DinoRecordView
import common.adapter.TabPagerAdapter
import app.lifecycle.ext.TabLayoutHelper
import lib.util.android.res.ColorUtils

class ChooseVoiceFragment: BaseFragment() {
    /**
     * Completion events are told apart by source: voice results come from VoiceRecordFragment and
     * audio results from ShowAudioFragment, each passing the time and file path it reports.
     */
    interface OnRecordCompleteListener {
        fun voiceCompleteListener(duration: Int, voicePath: String)
        fun audioCompleteListener(duration: Int, audioPath: String)

        fun startRecord()

        fun stopRecord()
    }


    companion object {
        fun newInstance(): ChooseVoiceFragment {
            return ChooseVoiceFragment()
        }
    }

    private lateinit var mBinding: FragmentChooseVoiceBinding
    private lateinit var voiceRecordFragment: VoiceRecordFragment
    private lateinit var showAudioFragment: ShowAudioFragment
    /**
     * List order fixes each page's position, which onTabSelected and the tab labels rely on.
     */
    private val mFragments = arrayListOf<Fragment>()
    private var listener: OnRecordCompleteListener? = null


    /**
     * The pager is passed only to supply layout params; attachToRoot is false, so
     * TabLayoutMediator attaches the view. The indicator lookup uses a safe call, so a layout
     * without that view is tolerated.
     */
    private fun createTabView(name: String): View {
        val tabView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_home_top_tab, mBinding.viewPager, false)
        tabView.findViewById<TextView>(R.id.tv_home_tab_item).text = name
        tabView.findViewById<TextView>(R.id.tv_home_tab_item).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
        tabView.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.visibility = View.GONE
        return tabView
    }


    /**
     * Reads voiceRecordFragment and showAudioFragment, so it throws if called before initTabView
     * has assigned them.
     */
    private fun initListener() {

        showAudioFragment.startAudioListener = {
            startRecord()
        }
        showAudioFragment.stopAudioListener = {
            stopRecord()
        }

        showAudioFragment.setOnAudioCompleteListener = { time, filePath ->
            listener?.audioCompleteListener(time, filePath)
        }

        voiceRecordFragment.setStartVoiceListener {
            startRecord()
        }

        voiceRecordFragment.setStopVoiceListener {
            stopRecord()
        }

        voiceRecordFragment.setOnVoiceCompleteListener { time, filePath ->
            listener?.voiceCompleteListener(time, filePath)
        }
    }

    private fun initTabView() {
        voiceRecordFragment = VoiceRecordFragment(2)
        showAudioFragment = ShowAudioFragment()

        // Clearing first stops a repeated initTabView from leaving stale or duplicate pages in the
        // list.
        mFragments.clear()
        mFragments.add(showAudioFragment)
        mFragments.add(voiceRecordFragment)

        mBinding.viewPager.adapter = TabPagerAdapter(this, mFragments)
        // With two pages and a limit of 2, both fragments stay created, so a reset on the hidden
        // page reaches a live fragment.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.isSaveEnabled = false

        mBinding.tabTxt.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    this.findViewById<TextView>(R.id.tv_home_tab_item)
                        ?.setTextColor(ColorUtils.getColor(R.color.color_B0B0B0))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    this.findViewById<TextView>(R.id.tv_home_tab_item)
                        ?.setTextColor(ColorUtils.getColor(R.color.color_52CCC4))
                }
                // Each selection resets the other page. Choosing tab 0 resets the recorder, and
                // choosing tab 1 resets the audio page.
                if (tab != null) {
                    if (tab.position == 0) {
                        voiceRecordFragment.reset()
                    }
                    if (tab.position == 1) {
                        showAudioFragment.reset()
                    }
                }
            }
        })

        // Indexed by the mediator's position, so this order must match mFragments.
        val tabList = arrayListOf(getString(R.string.im_talk), getString(R.string.im_record))
        TabLayoutMediator(mBinding.tabTxt, mBinding.viewPager) { tab, position ->
            tab.customView = createTabView(tabList[position])
        }.attach()

        mBinding.viewPager.setCurrentItem(0, false)
    }

    /**
     * Gives false before the views exist or while the recorder page isn't visible. Otherwise any
     * status other than STATUS_INIT counts as recording.
     */
    fun isRecordingStatus(): Boolean {
        return if (this::voiceRecordFragment.isInitialized && voiceRecordFragment.isVisible) {
            return voiceRecordFragment.getStatus() != DinoRecordView.RecordStatus.STATUS_INIT
        } else {
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentChooseVoiceBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTabView()
        initListener()
    }

    fun setListener(listener: OnRecordCompleteListener) {
        this.listener = listener
    }

    /**
     * The tabs are hidden and swiping is locked even when no listener is set, which keeps the user
     * on the active page.
     */
    fun startRecord() {
        listener?.startRecord()
        //hide tabLayout
        TabLayoutHelper.setGone(mBinding.tabTxt, true)
        //disable swipe event
        mBinding.viewPager.setUserInputEnabled(false)
    }

    /**
     * Undoes startRecord, making the tabs visible and allowing swipes again.
     */
    fun stopRecord() {
        listener?.stopRecord()
        //unhide tabLayout
        mBinding.tabTxt.visibility = View.VISIBLE
        //enable swipe event
        mBinding.viewPager.setUserInputEnabled(true)
    }
}
