/*
 * Shows an app update prompt for an UpdateBean that newInstance puts in the fragment arguments and
 * initView reads back. When appUpdateMode is 3 the dialog shows the forced confirm row and reports
 * itself as not cancelable. In that mode, once the upgrade starts, it stays open and shows
 * download progress from the service. Other modes show the normal row with a cancel button. Both
 * confirm buttons share one debounced handler that calls IUpgradeService.upgrade.
 */
package com.lordefen.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import com.lordefen.common.bean.UpdateBean
import com.lordefen.common.databinding.DialogUpdateBinding
import com.lordefen.common.provider.IUpgradeService
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.ruffian.library.widget.RTextView
import com.blankj.utilcode.util.ClickUtils
import d.s.f.b_2

class AppUpdateDialog : BaseVbDialogFragment<DialogUpdateBinding>() {

    /**
     * Stays null until initView reads the arguments; setCancelableDialog treats a null bean as
     * cancelable.
     */
    private var mBean: UpdateBean? = null


    override fun initView(savedInstanceState: Bundle?) {

        // Reads the key that newInstance writes; without it mBean stays null and no view below is
        // filled or wired.
        this.mBean = arguments?.getParcelable(UPDATE_BEAN)

        mBean?.let {

            mBinding.tvContent.text = it.updateContent
            mBinding.tvVersion.text = it.versionName

            // 3 为强制更新
            if (it.appUpdateMode == 3) {
                mBinding.llConfirmForce.isGone = false
                mBinding.llConfirmNormal.isGone = true
            } else {
                mBinding.llConfirmForce.isGone = true
                mBinding.llConfirmNormal.isGone = false
            }

            mBinding.btnCancel.setOnClickListener {
                onCloseClick(it)
            }

            // Drops repeated taps on either button so one press starts one upgrade; it inside the
            // handler is still the bean, because the click parameter is named view.
            ClickUtils.applySingleDebouncing(arrayOf<RTextView>(mBinding.btnConfirm, mBinding.btnConfirmForce)) { view ->
                onUpgradeClick(view, it)
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


    private fun onUpgradeClick(view: View, bean: UpdateBean) {


        val service: IUpgradeService = b_2.a.a(IUpgradeService::class.java)

        service.upgrade(requireContext(), bean)

        // For example, mode 1 off the Play channel dismisses, and mode 3 off the Play channel
        // stays open with the bar; on the Play channel neither branch runs.
        if (bean.appUpdateMode != 3 && !service.isGooglePlayChannel()) {
            dismiss()
        }

        if (bean.appUpdateMode == 3 && !service.isGooglePlayChannel()) {
            mBinding.pbDownload.isGone = false
            // Using the dialog as owner ties the subscription to the dialog's lifecycle.
            service.getUpgradeProgress().observe(this, {
                onProgressChanged(it)
            })
        }
    }

    //进度变化
    private fun onProgressChanged(progress: Int) {
        mBinding.pbDownload.setProgress(progress, true)
    }

    override fun setCancelableDialog(): Boolean {
        // Gives false only for mode 3 and true otherwise, including when no bean was read.
        mBean?.let { return it.appUpdateMode != 3 }
        return true
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    companion object {
        private const val UPDATE_BEAN = "update_bean"

        /**
         * 创建更新弹窗实例
         * @param bean 更新实体类
         * @return 弹窗
         */
        fun newInstance(bean: UpdateBean): AppUpdateDialog {
            val dialog: AppUpdateDialog = AppUpdateDialog()
            val args: Bundle = Bundle()
            args.putParcelable(UPDATE_BEAN, bean)

            dialog.arguments = args
            return dialog
        }
    }
}
