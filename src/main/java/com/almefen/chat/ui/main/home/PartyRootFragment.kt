/*
 * Runs the party home screen, which has a banner carousel, a region picker popup and a tab strip
 * whose pages come from the chosen region's tags. onViewCreated wires the views and calls
 * initData, which loads banners and regions. The region result picks a default region, fills
 * tabList and calls initView to rebuild the pages, tabs and mediator. Closing the popup repeats
 * that rebuild through checkArea. tabList and mFragments stay index-aligned, so the selected tab
 * position indexes both, and defaultTab picks the page shown after each rebuild.
 */
package com.almefen.chat.ui.main.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.dino.R
import com.lordefen.dino.databinding.FragmentPartyRootBinding
import com.ruffian.library.widget.RTextView
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.extend.FragmentBindingDelegate
import com.almefen.chat.rx.RxHelper
import com.almefen.chat.ui.main.adapter.FragmentListAdapter
import com.almefen.chat.ui.main.home.pop.CountryScreenPopupWindow
import com.almefen.chat.util.EventTracker
import com.almefen.netframe.ApiServer.HomeService
import com.almefen.netframe.net.NetCallBack
import com.almefen.netframe.net.NetWorkClient
import com.almefen.netframe.pojo.AreaTag
import com.almefen.netframe.pojo.BannerBean
import com.almefen.netframe.pojo.BigGiftNoticeBean
import com.almefen.netframe.pojo.YuleArea
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import io.reactivex.Observable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PartyRootFragment : BaseFragment(R.layout.fragment_party_root) {
    private val bindingDelegate = FragmentBindingDelegate(FragmentPartyRootBinding::bind)
    private val binding: FragmentPartyRootBinding by bindingDelegate

    /**
     * Index into tabList that initView selects after each rebuild; switchKaiHei changes it,
     * otherwise it stays 0.
     */
    private var defaultTab = 0
    
    private val areaList = ArrayList<YuleArea>()
    private val mBannerAdapter by lazy {
        object : BannerImageAdapter<BannerBean>(ArrayList()) {
            override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
                Glide.with(holder.itemView).load(data.imageUrl).into(holder.imageView)
            }
        }
    }
    private val screenPopupWindow: CountryScreenPopupWindow by lazy {
        CountryScreenPopupWindow(requireContext())
    }
    /**
     * Emits every 30 seconds; RxHelper.bindLifecycle(this) is composed in, and nothing emits until
     * lazyData subscribes.
     */
    private val mObserver: Observable<Long> by lazy {
        return@lazy Observable.interval(30, TimeUnit.SECONDS)
            .compose(RxHelper.bindLifecycle(this))
    }
    private val tabList = ArrayList<AreaTag>()
    private val mFragments = ArrayList<Fragment>()
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    @SuppressLint("CheckResult")
    override fun lazyData() {
        mObserver.subscribe(
            { 
                val pos = binding.tabLayout.selectedTabPosition
                // TabLayout reports -1 while no tab is selected, such as before the first rebuild,
                // so indexing mFragments is skipped.
                if (pos < 0) return@subscribe
                val fragment = mFragments[pos]
                // Only HomePartyFragment pages are refreshed by the timer; a GamingTabFragment
                // page is left alone here, unlike in refreshTabData.
                if (fragment is HomePartyFragment) {
                    fragment.refreshData(true)
                }
            },
            {}
        )
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? HomeRootFragment)?.refreshPageState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.banner.run {
            setIndicator(RectangleIndicator(requireContext()))
            adapter = mBannerAdapter
            addBannerLifecycleObserver(this@PartyRootFragment)
            setOnBannerListener { data, position ->
                LiveEventBus.get("banner_Jump").post(mBannerAdapter.getData(position))
                EventTracker.onEvent("Party_banner点击")
            }
        }

        binding.screenLayout.run {
            // Set before any click so every dismissal, chosen or cancelled, goes through
            // checkArea.
            screenPopupWindow.setOnDismissListener {
                checkArea()
            }

            this.setOnClickListener {
                // Hands over the latest region list on each open, since getAreaList may have
                // replaced it after the popup was built.
                screenPopupWindow.setAreaList(areaList)
                screenPopupWindow.showAsDropDown(binding.refreshLayout)
            }
            this.setEmptyText("No Region")
        }
        // The lambda reloads banners, refreshes the page at the selected tab and asks a
        // HomeRootFragment parent, if any, to update its state.
        binding.refreshLayout.z { 
            getBannerList()
            // 刷新当前Tab数据
            refreshTabData()
            (parentFragment as? HomeRootFragment)?.refreshPageState()
        }
        initData()
    }

    private fun checkArea() {
        // A null selection leaves the header, tabs and pages unchanged.
        screenPopupWindow.getSelectedArea()?.let {
            binding.screenLayout.setArea(it.areaName, it.areaUrl)
            // 切换分区，重置 Tabs
            tabList.clear()
            tabList.addAll(it.tagList)
            initView()
        }
    }

    private fun refreshTabData() {
        val pos = binding.tabLayout.selectedTabPosition
        if (pos >= 0) {
            // Assumes mFragments matches the tab count built by the latest initView.
            val fragment = mFragments[pos]
            when (fragment) {
                is HomePartyFragment -> fragment.refreshData(true)
                is GamingTabFragment -> fragment.refreshData(true)
            }
        }
    }

    private fun initData() {
        getBannerList()
        getAreaList()
    }

    private fun getBannerList() {
        NetWorkClient.getInstance().create(HomeService::class.java).getBanner()
            .compose(RxHelper.bindRequest(this))
            .subscribe(
                NetCallBack({ res ->
                    mBannerAdapter.setDatas(res)
                    mBannerAdapter.notifyDataSetChanged()
                },
                    {}
                )
            )
    }

    private fun getAreaList() {
        NetWorkClient.getInstance().create(HomeService::class.java).getAreaList()
            .compose(RxHelper.bindRequest(this))
            .subscribe(NetCallBack({ data ->
                if (data.isNotEmpty() && view != null) {
                    areaList.clear()
                    areaList.addAll(data)
                    // 默认选择 isSelect=1 的，没有则选第一个
                    val defaultArea = areaList.find { it.isSelect() == 1 } ?: areaList.first()
                    screenPopupWindow.setSelectedArea(defaultArea)
                    binding.screenLayout.setArea(defaultArea.areaName, defaultArea.areaUrl)
                    
                    tabList.clear()
                    tabList.addAll(defaultArea.tagList)
                    initView()
                }
            }))
    }

    private fun initView() {
        // Rebuilt from scratch so each tag maps to one page at the same index, e.g. tags of types
        // [0, 1, 0] give party, gaming, party pages.
        mFragments.clear()
        tabList.forEach {
            if (it.tagType == 1) {
                mFragments.add(GamingTabFragment())
            } else {
                mFragments.add(HomePartyFragment.newInstance(it.id))
            }
        }

        val adapter = FragmentListAdapter(this, mFragments)
        binding.viewPager.adapter = adapter
        // ViewPager2 rejects a limit of 0, so an empty tab list falls back to 1; with 4 tabs all 4
        // pages stay alive.
        binding.viewPager.offscreenPageLimit = if (tabList.isNotEmpty()) tabList.size else 1
        
        // The old mediator is detached first so it stops syncing the tab strip against the
        // replaced adapter.
        tabMediator?.detach()
        // Removing the previous listener keeps one registered instance however often initView
        // runs.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }.also { tabSelectedListener = it })

        // Each tab gets a custom view labelled with the tag name at the same position.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = geTabItem(tabList[position].tagName)
        }.apply { attach() }
        
        // The jump is not animated, and a defaultTab past the last page is clamped by ViewPager2.
        binding.viewPager.setCurrentItem(defaultTab, false)
    }

    private fun geTabItem(name: String): View {
        // Inflated against tabLayout without attaching so the root gets matching layout params,
        // then the mediator adds it.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.tab_item_party, binding.tabLayout, false)
        view.findViewById<RTextView>(R.id.tv_tab_name).text = name
        return view
    }

    fun refreshFinish() {
        binding.refreshLayout.s()
    }

    fun showFullScreen(vararg it: BigGiftNoticeBean) {
        // Forwards all notices to bigGiftView using the spread operator.
        binding.bigGiftView.show(*it)
    }

    override fun clearData() {
    }

    // 默认显示Gaming板块
    fun switchKaiHei() {
        // Example: tags of types [0, 0, 1] give index 2; without a type 1 tag nothing changes.
        val index = tabList.indexOfFirst { it.tagType == 1 }
        if (index < 0) return
        defaultTab = index
        // When not resumed the index is only stored, and the next initView applies it.
        if (!isResumed) return
        binding.viewPager.setCurrentItem(defaultTab, false)
    }
}
