package com.lordefen.me.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.UserVipInfo
import com.lordefen.common.bean.WalletBean
import app.push.link.VipStatus
import app.image.load
import com.lordefen.common.util.DataReportUtils
import com.lordefen.lib_base.base.BaseVmActivity
import app.lifecycle.ext.grid
import app.lifecycle.ext.launch
import app.me.adapter.VipGoodAdapter
import com.lordefen.me.databinding.ActivityMyVipBinding
import app.me.ui.dialog.VipOperateDialog
import com.lordefen.me.vm.MineViewModel
import com.xujiaji.happybubble.BubbleLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NumberUtils
import kotlin.math.abs

@Route(path = "/Me/Vip")
class MyVipActivity : BaseVmActivity<MineViewModel, ActivityMyVipBinding>()  {
    /**
     * Mirrors the auto-renew checkbox; changeAutoState keeps it in step with readButton's selected
     * state, and the continue handler reloads it from readButton before subscribing.
     */
    private var isAutoRenewal = false
    /**
     * Lazy without synchronization, which is enough because it is only touched from UI callbacks
     * on the main thread.
     */
    private val mAdapter: VipGoodAdapter by lazy(LazyThreadSafetyMode.NONE) { VipGoodAdapter() }
    /**
     * Stays 0.0 until a wallet arrives, so until then any good with a positive price fails the
     * balance check in the continue handler.
     */
    private var myDiamond = 0.0
    private var mCurIndex = 0

    /**
     * Starts at -1, which matches no VipStatus branch in setData, until the first server data
     * replaces it.
     */
    private var vipStatus : Int = -1

    /**
     * Updates three things together: the flag, the icon, and the tag (0 when on, 1 when off). The
     * autoLayout click reads that tag to decide the next state, so the tag values must stay in
     * sync with the icon.
     */
    private fun changeAutoState(isAuto : Boolean){
        isAutoRenewal = isAuto
        if (isAuto){
            mBinding.autoVip.setImageResource(R.drawable.vip_selected)
            mBinding.autoVip.tag = 0
            mBinding.readButton.isSelected = true
        } else {
            mBinding.autoVip.setImageResource(R.drawable.vip_normal)
            mBinding.autoVip.tag = 1
            mBinding.readButton.isSelected = false
        }
    }

    /**
     * Builds a borderless white bubble with no pointer, anchored to the tapped view. Tapping the
     * dialog runs select and then dismisses it.
     */
    private  fun getBubbleDialog(showView: View,
        select: () -> Unit): VipOperateDialog{
        val mCustomLookView = BubbleLayout(this)
        mCustomLookView.setBubbleColor(Color.WHITE)
        mCustomLookView.setLookLength(0)
        mCustomLookView.setLookWidth(0)
        mCustomLookView.setBubbleRadius(ConvertUtils.dp2px(8f))
        mCustomLookView.setShadowColor(Color.parseColor("#21000000"))
        mCustomLookView.setShadowX(0)
        mCustomLookView.setShadowRadius(ConvertUtils.dp2px(6f))
        mCustomLookView.setBubblePadding(ConvertUtils.dp2px(2f))
        mCustomLookView.setBubblePadding(ConvertUtils.dp2px(2f))

        val codDialog = (VipOperateDialog(this)
            .setClickedView(showView) as VipOperateDialog)
            .setBubbleLayout(mCustomLookView) as VipOperateDialog
        codDialog.setClickListener {
            select()
            codDialog.dismiss()
        }
        return codDialog
    }

    override fun initObserver() {
        // The pair carries VIP info and wallet; either half may be null and is then skipped,
        // keeping what is already shown.
        mViewModel.infoData.observe(this){ data->
            val userVipInfo = data.first
            val wallet = data.second
            if (userVipInfo != null) {
                setData(userVipInfo)

            }
            if (wallet != null) {
                // The amount is stored even when negative, but the balance text is only refreshed
                // for values of zero or more.
                myDiamond = wallet.diamondsAmount
                if (myDiamond >= 0) {
                    mBinding.balance.text = NumberUtils.format(myDiamond, 0)
                }
            }
        }
        // A second balance source: wallet updates broadcast on this key also refresh the stored
        // amount and text.
        LiveEventBus.get("Wallet_Info", WalletBean::class.java)
            .observe(this){
                myDiamond = it.diamondsAmount
                if (myDiamond >= 0) {
                    mBinding.balance.text = NumberUtils.format(it.diamondsAmount, 0)
                }
            }

        // The toast is chosen by the status from the last setData, not by the emitted value, so a
        // first subscription shows the subscribe message. The info is then reloaded to show the
        // new status.
        mViewModel.vipStatus.observe(this) {
            if (vipStatus == VipStatus.NONE.code){
                DataReportUtils.reportAdjustEvent("2cezgv")
                ToastUtils.showShort(getString(R.string.vip_subscribe_ok))
            } else {
                DataReportUtils.reportAdjustEvent("g33rkf")
                ToastUtils.showShort(getString(R.string.vip_renewal_ok))
            }
            mViewModel.getMyVipInfo()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // verticalOffset is negative while collapsing. For example, with a totalScrollRange of
        // 300, an offset of -90 gives 90/180 = 0.5 alpha and 2.5 dp elevation; from -180 onward it
        // is capped at 1.
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            var alpha: Float = abs(verticalOffset / (appBarLayout.totalScrollRange.toFloat() * 0.6)).toFloat()
            if (alpha > 1) {
                alpha = 1f
            }
            mBinding.toolbar.alpha = alpha
            mBinding.toolbar.elevation = ConvertUtils.dp2px(5 * alpha).toFloat()
        })
        ClickUtils.applySingleDebouncing(arrayOf(mBinding.leftBack, mBinding.toolbarLeft)){
            finish()
        }
        ClickUtils.applySingleDebouncing(arrayOf(mBinding.more, mBinding.toolbarMore)){
            // Cancelling is only offered while auto-renew is on; otherwise a toast explains there
            // is nothing to cancel.
            if (!isAutoRenewal){
                ToastUtils.showShort(R.string.currently_no_cancellations)
                return@applySingleDebouncing
            }
            getBubbleDialog(it) {
                launch {
                    // Each emission of the returned LiveData shows success and switches the local
                    // auto-renew state off; the server is not re-queried here.
                    mViewModel.automaticRenewal().observe(this@MyVipActivity) {
                        ToastUtils.showShort(R.string.success)
                        changeAutoState(false)
                    }
                }
            }.show()
        }

        ClickUtils.applySingleDebouncing(mBinding.continueButton) {
            // Re-reads the choice from readButton so the subscribe flag matches what the user
            // sees.
            isAutoRenewal = mBinding.readButton.isSelected
            val vipGood = mAdapter.data.firstOrNull { it.hasChoose }
            if (vipGood == null){
                ToastUtils.showShort(getString(R.string.vip_choose_tip))
                return@applySingleDebouncing
            }
            val price = vipGood.price
            // The comparison is in diamonds. A good costing more than the stored balance is
            // refused before any report or request.
            if (myDiamond < price) {
                ToastUtils.showShort(getString(R.string.string_dimond_enough))
                return@applySingleDebouncing
            }
            DataReportUtils.report(
                if (vipStatus == VipStatus.NONE.code)
                "VIP_\u7acb\u5373\u5f00\u901a"
                else "VIP_\u7acb\u5373\u7eed\u8d39")

            // Sends 1 or 0 for auto-renew together with the good's validDay; success arrives
            // through the vipStatus observer.
            mViewModel.subscribeVIP(if (isAutoRenewal) 1 else 0,vipGood.validDay)
        }
        // Tag 1 means off, so the first tap on autoLayout turns auto-renew on; setData may
        // overwrite this once data loads.
        mBinding.autoVip.tag = 1
        mBinding.autoLayout.setOnClickListener {
            changeAutoState(mBinding.autoVip.tag == 1)
        }

        ClickUtils.applySingleDebouncing(mBinding.rechargeButton) {
            DataReportUtils.report("VIP_\u7acb\u5373\u5145\u503c")
            val f: DialogFragment =
                ARouter.getInstance().build("/Room/rechargeDialog")
                    .navigation() as DialogFragment

            f.show(supportFragmentManager, f.javaClass.simpleName)
        }

        mBinding.recycler.grid(3).adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty_star_layout)

        // Single selection: every chosen good is cleared first, so the toggle below always ends
        // with the tapped good chosen, even if it was already chosen.
        mAdapter.setOnItemClickListener { _, _, position ->

            val old = mAdapter.data.filter { it.hasChoose }
            old.forEach {
                it.hasChoose = false
            }

            val vipGoods = mAdapter.data[position]
            vipGoods.hasChoose = !vipGoods.hasChoose
            mAdapter.notifyDataSetChanged()
        }
        // Starts the load that feeds the infoData observer.
        mViewModel.getMyVipInfo()
    }

    private fun setData(info: UserVipInfo) {
        val autoR = info.isAutoRenewal ?: 0
        changeAutoState(autoR == 1)
        info.vipGoods?.let {
            // With an empty list, getOrNull returns null and nothing is selected, leaving the
            // continue handler to show its choose-a-good tip.
            if (it.find { vipGoods -> vipGoods.hasChoose } == null) {
                //没有选中的商品时，默认选中第一个
                mCurIndex = 0
                it.getOrNull(mCurIndex)?.hasChoose = true
            }
        }
        mBinding.continueButton.isEnabled = true
        mAdapter.setList(info.vipGoods)
        mBinding.avatarIcon.load(info.avatarUrl){
            placeholder(R.drawable.not_loaded)
        }
        mBinding.nickname.text = info.nickname
        // A missing status counts as not subscribed, which hides the badge and selects the
        // subscribe wording below.
        vipStatus = info.vipStatus ?: VipStatus.NONE.code
        mBinding.vip.visibility = if (vipStatus == VipStatus.NONE.code) View.GONE else View.VISIBLE
        // Active and expired memberships both get the renewal button text and differ only in badge
        // and expiry suffix; any other code falls to the not-subscribed text.
        when(vipStatus){
            VipStatus.GOING.code -> {
                mBinding.vip.setImageResource(R.drawable.svg_vip)
                mBinding.vipInfo.text = getString(R.string.dino_vip) + " : " +  info.expireDate
                mBinding.continueButton.text = getString(R.string.vip_renewal_imme)
            }
            VipStatus.OVERDUE.code -> {
                mBinding.vip.setImageResource(R.drawable.vip_gray)
                mBinding.vipInfo.text = getString(R.string.dino_vip) + " : " +
                        (info.expireDate +" "+getString(R.string.vip_overdue))
                mBinding.continueButton.text = getString(R.string.vip_renewal_imme)
            }
            else -> {
                mBinding.vipInfo.text = getString(R.string.dino_vip) + " : " +
                         getString(R.string.vip_no_subscribe)
                mBinding.continueButton.text = getString(R.string.vip_subscribe_imme)
            }
        }

    }
}
