/*
 * Shows a report dialog in which each tapped reason string is sent to RoomViewModel.report for the
 * target user and report type. newInstance stores those two values in the arguments, and onCreate
 * copies them into fields before initView wires the click handlers. A reason tap sets reportReason
 * and submits. The dialog closes on cancel, on a blank target, or once the report result arrives.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.View
import app.lifecycle.ext.launch
import app.music.vm.RoomViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.room.databinding.RoomDlFmReportBinding
import com.blankj.utilcode.util.StringUtils

class ReportDialogFragment : BaseVmDialogFragment<RoomViewModel, RoomDlFmReportBinding>() {

    companion object {
        private val REPORT_TYPE = "report_type"
        private val REPORT_TARGET_UID = "report_target_uid"

        /**
         * The arguments bundle outlives recreation, so onCreate can read the values back rather
         * than relying on constructor state.
         */
        fun newInstance(reportType: String, targetUid: String) =
            ReportDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(REPORT_TYPE, reportType)
                    putString(REPORT_TARGET_UID, targetUid)
                }
            }

    }

    /**
     * Holds the localized text of the last tapped reason, which submitReport sends as is.
     */
    private var reportReason: String = ""

    private var targetUid = ""

    private var reportType = ""


    override fun initView(savedInstanceState: Bundle?) {

        binding.incorrectText.setOnClickListener {
            onIncorrectReasonClick(it)
        }
        binding.sexualText.setOnClickListener {
            onSexualReasonClick(it)
        }
        binding.languageText.setOnClickListener {
            onLanguageReasonClick(it)
        }
        binding.unreasonableText.setOnClickListener {
            onUnreasonableReasonClick(it)
        }
        binding.cancelText.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onIncorrectReasonClick(it: View) {
        reportReason = StringUtils.getString(R.string.report_incorrect)
        submitReport()
    }

    private fun onSexualReasonClick(it: View) {
        reportReason = StringUtils.getString(R.string.report_sexual)
        submitReport()
    }

    private fun onLanguageReasonClick(it: View) {
        reportReason = StringUtils.getString(R.string.report_language)
        submitReport()
    }

    private fun onUnreasonableReasonClick(it: View) {
        reportReason = StringUtils.getString(R.string.report_unreasonable)
        submitReport()
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    /**
     * Runs synchronously in the click, so reportReason is already set by the caller.
     */
    private fun submitReport() {
        // Send report
        if (targetUid.isBlank()) {
            dismiss()
            return
        }
        // report returns observable data; observing with viewLifecycleOwner ties the subscription
        // to the dialog's view.
        launch {
                mViewModel.report(reportType, targetUid, reportReason)
                    .observe(viewLifecycleOwner) {
                        ToastUtils.showShort(StringUtils.getString(R.string.tip_report))
                        dismiss()
                    }

        }

    }

    /**
     * Runs before initView, so both fields hold the argument values before any click can submit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportType = arguments?.getString(REPORT_TYPE).toString()
        targetUid = arguments?.getString(REPORT_TARGET_UID).toString()
    }
}
