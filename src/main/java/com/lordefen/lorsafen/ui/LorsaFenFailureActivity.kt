/*
 * Shows the screen after a voice match fails. It displays the remaining-match count or an
 * unlimited notice taken from the "match_info" extra, a "call anytime" switch, and a list of
 * recommended users. initView reads the location once and passes that same bean to both the switch
 * handler and the recommendation request. Results from the ViewModel come back through the two
 * observers in initObserver. List taps open a chat or a user detail page, and retry posts on the
 * "Voice_Match" bus before closing.
 */
package com.lordefen.lorsafen.ui

import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.LocationBean
import com.lordefen.common.bean.MatchInfoBean
import com.lordefen.common.bean.UserRecommendBean
import com.lordefen.common.provider.IUserProvider
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.net.Page
import com.lordefen.lorsafen.databinding.ActivityMatchFailureBinding
import lorsafen.adapter.MatchConverseAdapter
import app.lorsafen.vm.LorsaFenViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.location.LocationManager2
import app.push.link.VipStatus
import app.lifecycle.ext.RecyclerViewUtils
import app.router.RouterCenter

class LorsaFenFailureActivity :
    BaseVmActivity<LorsaFenViewModel, ActivityMatchFailureBinding>() {

    @Autowired
    lateinit var userProvider: IUserProvider

    private var matchInfoBean: MatchInfoBean? = null

    private val mAdapter by lazy { MatchConverseAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // as? yields null when the extra is missing or is not a MatchInfoBean, so the count text
        // then falls back to 0.
        matchInfoBean = intent.getParcelableExtra<Parcelable>("match_info") as? MatchInfoBean
        // The location may be null; the recommend request then gets null coordinates and the
        // switch handler gets a null bean.
        val bean = LocationManager2.getInstance().getLocation()
        // Any value other than 0 or 1 leaves the image unset and asks the ViewModel for status 1.
        // The switch image is then set when updateInviteVoice reports back.
        when (userProvider.getLorsaFenRecom()) {
            0 -> mBinding.ivCallAnytime.setImageResource(R.drawable.switch_off)
            1 -> mBinding.ivCallAnytime.setImageResource(R.drawable.switch_on)
            else -> mViewModel.updateUserRecommend(1, bean)
        }
        mBinding.tvCallAnytime.text =
            Html.fromHtml(getString(R.string.turn_on_call_anytime))
        mViewModel.loadMatchState()
        // A null matchInfoBean never equals the code, so it takes the remaining-count branch.
        if (matchInfoBean?.vipStatus == VipStatus.GOING.code) {
            mBinding.tvMatchCount.text = getString(R.string.vip_has_unlimited_matching_times)
        } else {
            mBinding.tvMatchCount.text = getString(
                R.string.the_rest_of_chances,
                matchInfoBean?.todayUserRemainNum ?: 0
            )
        }
        mBinding.ivLeftBack.setOnClickListener {
            onCloseClicked(it)
        }
        RecyclerViewUtils.setup(mBinding.recyclerView).adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onConverseItemClick(adapter, view, position)
        }
        // applySingleDebouncing drops rapid repeated taps, so a double tap cannot post the retry
        // event twice.
        ClickUtils.applySingleDebouncing(mBinding.tvToMatch) {
            onRetryClicked(it)
        }
        ClickUtils.applySingleDebouncing(mBinding.ivCallAnytime) {
            onSwitchClicked(bean, it)
        }
        mViewModel.recommendUserList(bean?.latitude, bean?.longitude)
    }

    private fun onSwitchClicked(bean: LocationBean?, view: View) {
        // Location is only checked, never requested here; the microphone check goes through
        // checkPermission with a callback.
        if (!PermissionUtils.isGranted("LOCATION")) {
            ToastUtils.showShort(getString(R.string.get_permission_of_location))
            return
        }
        checkPermission("MICROPHONE") { allow ->
            if (allow) {
                //开关：1开启0关闭
                val status = if (!userProvider.getIsLorsaFenRecom()) 1 else 0
                mViewModel.updateUserRecommend(status, bean)
            } else {
                ToastUtils.showShort("no permission")
            }
        }
    }

    private fun onRetryClicked(it: View?) {
        //点击去匹配
        LiveEventBus.get<Boolean>("Voice_Match").post(true)
        finish()
    }

    private fun onConverseItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexes mAdapter.data directly; the adapter parameter is not used.
        val dto = mAdapter.data[position]
        if (view.id == com.lordefen.lorsafen.R.id.iv_match_chat) {
            // With an empty selection the third argument is "Hello~". Otherwise one entry from
            // selectedUserIds() is picked at random via shuffled().first().
            if (mViewModel.selectedUserIds().isEmpty()) {
                RouterCenter.navigateChat(
                    dto.userId ?: "",
                    dto.userRecommendDto?.nickname ?: "",
                    "Hello~"
                )
            } else {
                RouterCenter.navigateChat(
                    dto.userId ?: "",
                    dto.userRecommendDto?.nickname ?: "",
                    mViewModel.selectedUserIds().shuffled().first()
                )
            }
        } else if (view.id == com.lordefen.lorsafen.R.id.cl_user) {
            RouterCenter.navigateUserDetail(dto.userId)
        }
    }

    private fun onCloseClicked(view: View?) {
        finish()
    }

    override fun initObserver() {
        mViewModel.userRecommendBean.observe(this) {
            applyPageData(it)
        }
        mViewModel.updateInviteVoice.observe(this) {
            onLorsaFenRecomChanged(it)
        }
    }

    /**
     * true flips the stored flag, then reports and sets the image from its new value. false forces
     * the flag and image to off.
     */
    private fun onLorsaFenRecomChanged(it: Boolean) {
        if (it) {
            userProvider.updateLorsaFenRecom(!userProvider.getIsLorsaFenRecom())
            if (userProvider.getIsLorsaFenRecom()) {
                ReportUtils.report("语音匹配_失败后_打开随时接听")
                mBinding.ivCallAnytime.setImageResource(R.drawable.switch_on)
            } else {
                ReportUtils.report("语音匹配_失败后_关闭随时接听")
                mBinding.ivCallAnytime.setImageResource(R.drawable.switch_off)
            }
        } else {
            userProvider.updateLorsaFenRecom(false)
            mBinding.ivCallAnytime.setImageResource(R.drawable.switch_off)
        }
    }

    private fun applyPageData(page: Page<UserRecommendBean>?) {
        // A null page leaves the current list untouched.
        if (page == null)
            return
        mAdapter.setList(page.data)
    }
}
