/*
 * Shows a small menu for a voice match user with two actions: report and cancel. initView resolves
 * the channel provider through ARouter, reads the target user id and wires debounced clicks.
 * Report logs an event, asks the provider to open its report dialog for that user with the "VOICE"
 * type, and then closes this menu.
 */
package com.lordefen.lorsafen.ui.dialog

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IChannelProvider
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.lorsafen.databinding.DialogFragmentVoiceOperateBinding
import app.lorsafen.vm.LorsaFenViewModel
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.blankj.utilcode.util.ClickUtils

/**
 * FragmentName: 语音匹配-举报/取消操作弹窗
 */
class VoiceOperateDialog :
    BaseVmDialogFragment<LorsaFenViewModel, DialogFragmentVoiceOperateBinding>() {
    /**
     * Set in initView, which runs before any click handler that uses it.
     */
    private lateinit var channelProvider: IChannelProvider

    companion object {
        private const val AT_ID = "at_id"

        fun newInstance(atId: String) = VoiceOperateDialog().apply {
            arguments = Bundle().apply {
                putString(AT_ID, atId)
            }
        }
    }

    private var atUserId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        channelProvider =
            ARouter.getInstance().navigation(IChannelProvider::class.java)
        // Falls back to an empty id when the argument is absent.
        arguments?.let { atUserId = it.getString(AT_ID, "") }
        ClickUtils.applySingleDebouncing(mBinding.menuReport, ::onReportClick)
        ClickUtils.applySingleDebouncing(mBinding.menuCancel, ::onCancelClick)
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onReportClick(view: View) {
        ReportUtils.report("娱乐房_个人举报")
        // Uses the parent manager so the report dialog does not depend on this menu, which is
        // dismissed on the next line.
        channelProvider.navigateReportDialog("VOICE", atUserId, parentFragmentManager)
        dismiss()
    }
}
