/*
 * Shows report reasons for a square item and submits the chosen one through SquareViewModel.
 * newInstance puts the reported id and an action string into the arguments. Each reason label maps
 * to a code from 0 to 3. That code is sent together with the logged-in user id, which is fetched
 * from the IUserProvider that ARouter supplies. initObserver watches reportData and either
 * confirms success and closes the dialog or shows a failure toast.
 */
package com.lordefen.dynamic.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.provider.IUserProvider
import com.lordefen.dynamic.databinding.DialogRoomReportBinding
import app.dynamic.square.vm.SquareViewModel
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.blankj.utilcode.util.StringUtils
import com.alibaba.android.arouter.launcher.ARouter

class ReportSquareDialog : BaseVmDialogFragment<SquareViewModel, DialogRoomReportBinding>() {

    companion object {
        private const val REPORTED_ID = "reported_id"
        private const val TYPE = "type"
        fun newInstance(
            reportId: String,
            action: String,
        ) = ReportSquareDialog().apply {
            arguments = bundleOf(REPORTED_ID to reportId, TYPE to action)
        }
    }

    private var mAction: String = ""
    private var mReportId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // newInstance always stores both keys, so these reads normally get the values passed in
        // there.
        mAction = arguments?.getString(TYPE).toString()
        mReportId = arguments?.getString(REPORTED_ID).toString()
        // Reason codes are 0 incorrect, 1 sexual, 2 language and 3 unreasonable, following the
        // view names.
        mBinding.txReportIncorrect.setOnClickListener { initData(0) }
        mBinding.txReportSexual.setOnClickListener { initData(1) }
        mBinding.txReportLanguage.setOnClickListener { initData(2) }
        mBinding.txReportUnreasonable.setOnClickListener { initData(3) }
        mBinding.txReportCancel.setOnClickListener { dismiss() }
    }

    /**
     * Submits a report rather than loading data. Each tap sends its own request.
     */
    private fun initData(reportType: Int) {
        ARouter.getInstance()
            .navigation(IUserProvider::class.java)
            .run {
                // Inside run the provider is the receiver, so getLoginUserId is called on it.
                mViewModel.report(getLoginUserId(), reportType, mReportId, mAction)
            }
    }

    override fun initObserver() {
        mViewModel.reportData.observe(viewLifecycleOwner) {
            // True shows the success toast and closes the dialog. False keeps it open after the
            // failure toast, so another reason can be tapped.
            if (it) {
                ToastUtils.showShort(StringUtils.getString(R.string.tip_report))
                dismiss()
            } else {
                ToastUtils.showShort(StringUtils.getString(R.string.report_failure))
            }
        }
    }
}
