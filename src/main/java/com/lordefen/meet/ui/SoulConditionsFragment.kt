/*
 * Centered dialog with three switches for the meet screen's filters: show my location, only the
 * opposite sex, and only online users. loadSoulConditions fills the soulConditions LiveData, and
 * applyConditions copies each flag into a switch's selected state and icon and stores the VIP
 * status. A click computes the flipped value for one switch and sends all three flags to
 * updateSoulConditions, taking the other two from their current selected state. The click handlers
 * never change the switches; they change only when new data reaches applyConditions. When the
 * dialog is destroyed it posts on "meet_condition_refresh" whether any change was requested.
 */
package com.lordefen.meet.ui

import android.os.Bundle
import android.view.Gravity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.SoulConditionsBean
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.meet.databinding.DialogSoulConditionsBinding
import meet.viewmodel.MeetViewModel

import app.image.showDialog
import app.push.link.VipStatus
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.router.RouterCenter
import com.blankj.utilcode.util.ClickUtils

/**
 * 遇见筛选条件对话框
 *
 * 功能：
 * 1. 显示我的位置开关
 * 2. 仅看异性开关
 * 3. 仅看在线开关（VIP功能）
 */
class SoulConditionsFragment : BaseVmDialogFragment<MeetViewModel, DialogSoulConditionsBinding>(
) {
    override fun gravity(): Int { return Gravity.CENTER }
    /**
     * Stays 0 until applyConditions copies the loaded value; the online switch compares it with
     * VipStatus.GOING.code.
     */
    private var vipStatus = 0
    /**
     * Set by every accepted toggle click but not by a blocked online click; onDestroy posts it
     * once.
     */
    private var isConditions = false
    companion object {
        /**
         * 创建 SoulConditionsFragment 实例
         * @return SoulConditionsFragment 实例
         */
        fun newInstance() = SoulConditionsFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 1.0 获取会员状态
        mViewModel.loadSoulConditions()

        // 3.2 显示我的位置开关
        ClickUtils.applySingleDebouncing(mBinding.tvHasShowLocation) {
            isConditions = true
            // The requested value is the inverse of what the switch shows. For example, a selected
            // switch sends false.
            val hasShowLocation = !mBinding.tvHasShowLocation.isSelected
            if (hasShowLocation){
                ReportUtils.report("遇见_点击显示我的位置_打开")
            }else{
                ReportUtils.report("遇见_点击显示我的位置_关闭")

            }
            mViewModel.updateSoulConditions(mBinding.tvHasOnlyOnline.isSelected,
                mBinding.tvHasOnlyOppositeSex.isSelected,hasShowLocation)
        }

        // 3.3 仅看异性开关
        ClickUtils.applySingleDebouncing(mBinding.tvHasOnlyOppositeSex) {
            isConditions = true
            // Only this flag is flipped; online and location are resent unchanged.
            val hasOnlyOppositeSex =!  mBinding.tvHasOnlyOppositeSex.isSelected
            if (hasOnlyOppositeSex){
                ReportUtils.report("遇见_点击仅看异性_打开")
            }else{
                ReportUtils.report("遇见_点击仅看异性_关闭")

            }
            mViewModel.updateSoulConditions(mBinding.tvHasOnlyOnline.isSelected,
                hasOnlyOppositeSex,mBinding.tvHasShowLocation.isSelected)
        }

        // 3.4 仅看在线开关
        ClickUtils.applySingleDebouncing(mBinding.tvHasOnlyOnline) {
            // Without the VIP status only a prompt is shown, and its join button opens "/Me/Vip"
            // and dismisses this dialog. Nothing is sent and isConditions stays unchanged.
            if (vipStatus != VipStatus.GOING.code){
                val title = getString(R.string.see_online_only_vip)
                val joinVip = getString(R.string.join_vip)
                showDialog(title,{
                    RouterCenter.navigate("/Me/Vip")
                    this@SoulConditionsFragment.dismiss()
                },rightText = joinVip)
            }else{
                isConditions = true
                val hasOnlyOnline = !mBinding.tvHasOnlyOnline.isSelected
                if (hasOnlyOnline){
                    ReportUtils.report("遇见_仅看在线_打开")
                }else{
                    ReportUtils.report("遇见_仅看在线_关闭")

                }
                mViewModel.updateSoulConditions(
                    hasOnlyOnline,mBinding.tvHasOnlyOppositeSex.isSelected,
                    mBinding.tvHasShowLocation.isSelected
                )
            }
        }
    }

    override fun onDestroy() {
        // Listeners get true if any change was requested while the dialog was open, and false
        // otherwise.
        LiveEventBus.get<Boolean>("meet_condition_refresh").post(isConditions)
        super.onDestroy()
    }
    /**
     * Observing with viewLifecycleOwner stops updates once the dialog's view is gone.
     */
    override fun initObserver() {
        // 订阅筛选条件数据变化
        mViewModel.soulConditions.observe(viewLifecycleOwner) { list ->
            applyConditions(list)
        }
    }

    private fun applyConditions(data: SoulConditionsBean?) {
        // Null data is ignored, which leaves the switches and vipStatus as they were.
        data ?: return
        vipStatus = data.vipStatus
        // Only exactly 1 counts as on; 0 or any other value shows the switch off.
        val hasOnlyOnline = data.hasOnlyOnline == 1
        val hasShowLocation = data.hasShowLocation == 1
        val hasOnlyOppositeSex = data.hasOnlyOppositeSex == 1

        // 1 = 开启, 0 = 关闭
        mBinding.tvHasOnlyOnline.isSelected = hasOnlyOnline
        mBinding.tvHasShowLocation.isSelected = hasShowLocation
        mBinding.tvHasOnlyOppositeSex.isSelected = hasOnlyOppositeSex

        // Icons are set together with isSelected, because the click handlers read isSelected as
        // the current state, so the two must agree.
        mBinding.tvHasOnlyOnline.setImageResource(if (hasOnlyOnline) R.drawable.switch_on else R.drawable.switch_off)
        mBinding.tvHasShowLocation.setImageResource(if (hasShowLocation) R.drawable.switch_on else R.drawable.switch_off)
        mBinding.tvHasOnlyOppositeSex.setImageResource(if (hasOnlyOppositeSex) R.drawable.switch_on else R.drawable.switch_off)
    }

}
