/*
 * Hosts the noble screen as a ViewPager2 whose first tab is MyNobilityFragment, followed by one
 * NobilityPrivilegeFragment per entry in the loaded config. initView reads an optional noble_id
 * extra and then requests the config list. When the config arrives, the tabs are built and the
 * pager jumps to the config's tabIndex, or to noble_id if one was given. A successful open or
 * renew pushes the new info to both providers and broadcasts it on LiveEventBus. It also closes
 * the screen when it was opened with noble_id.
 */
package com.lordefen.me.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import common.adapter.TabPagerAdapter
import com.lordefen.common.bean.NobleUserBo
import com.lordefen.common.provider.IChannelProvider
import com.lordefen.common.provider.IUserProvider
import app.storage.AppConfig
import app.rennevia.DinoToast
import com.lordefen.common.web.BrowserActivity
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.me.databinding.ActivityMyNobilityPrivilegeBinding
import app.mine.vm.NobilityViewModel
import com.blankj.utilcode.util.ClickUtils

/**
 * 我的贵族
 */
@Route(path = "/Me/Noble")
class MyNobilityPrivilegeActivity : BaseVmActivity<NobilityViewModel, ActivityMyNobilityPrivilegeBinding>() {
    // 用户相关
    @Autowired lateinit var userProvider: IUserProvider
    // 渠道相关
    @Autowired lateinit var channelProvider: IChannelProvider

    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()
    /**
     * -1 means no noble_id extra; any other value is used directly as the pager index in
     * jumpToPage.
     */
    private var targetNobleId = -1

    override fun initObserver() {
        super.initObserver()
        // 贵族配置信息变化
        mViewModel.nobleConfig.observe(this) { dto ->
            fragments.clear();tabTitles.clear()
            // Index 0 is always the user's own page, so config i sits at index i + 1.
            fragments.add(MyNobilityFragment())
            tabTitles.add(getString(R.string.mine))
            // Titles follow the order of nobleConfigs, each taken from that config's nobleName.
            dto.nobleConfigs.forEach { bo ->
                fragments.add(NobilityPrivilegeFragment.newInstance(bo))
                tabTitles.add(bo.nobleName)
            }
            mBinding.vp2NobilityTitle.adapter = TabPagerAdapter(this, fragments)
            // Equal to the page count minus one, so every page stays created offscreen; e.g. 3
            // configs give 4 pages and a limit of 4.
            mBinding.vp2NobilityTitle.offscreenPageLimit = tabTitles.size
            TabLayoutMediator(mBinding.tlNobilityTitle, mBinding.vp2NobilityTitle) { tab, pos ->
                tab.text = tabTitles[pos]
            }.attach()
            // 查看指定ID的贵族特权
            if (targetNobleId == -1) jumpToPage(dto.tabIndex)
            else jumpToPage(targetNobleId)
        }
        // 贵族开通续费成功
        mViewModel.nobleOpenOrRenewEvent.observe(this) {
            // 激活消息提示
            if (it.first == 1) DinoToast.showShort(R.string.nobility_activate_success, 17)
            // 更新贵族用户信息
            channelProvider.updateNobleInfo(it.second)
            // The channel provider receives the whole NobleUserBo, while the user provider
            // receives only its nobleId.
            userProvider.updateNobleInfo(it.second.nobleId)
            // 通知贵族开通成功
            LiveEventBus.get("event_noble_open_success", NobleUserBo::class.java).post(it.second)
            // 指定了贵族ID时关闭页面
            if (targetNobleId != -1) finish()
        }
        // 跳转页面
        mViewModel.jumpPage.observe(this) { jumpToPage(it) }
    }

    private fun jumpToPage(pageIndex: Int) {
        // False jumps straight to the page with no smooth-scroll animation.
        mBinding.vp2NobilityTitle.setCurrentItem(pageIndex, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before the config request is made, so it is already set when the nobleConfig
        // observer chooses the start page.
        targetNobleId = intent.getIntExtra("noble_id", -1)
        // 返回
        mBinding.ivNavBack.setOnClickListener { finish() }
        // 规则说明
        ClickUtils.applyGlobalDebouncing(mBinding.ivTitleRight) {
            // The status bar color travels as the String form of the packed ARGB int, because the
            // extras map holds string values.
            BrowserActivity.start(this,
                AppConfig.nobilityRuleUrl(),
                mapOf("extra_status_bar_color" to ContextCompat.getColor(this, R.color.color_1E1D1B).toString())
            )
        }
        // 请求贵族配置数据
        mViewModel.getNobleConfigList()
    }
}
