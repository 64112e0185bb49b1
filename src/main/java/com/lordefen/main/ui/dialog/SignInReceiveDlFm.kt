/*
 * Shows a centered dialog with the reward from one sign-in item, which newInstance stores in the
 * arguments and initView reads back to fill in the icon and the styled name and count. The fortune
 * button opens FortuneDialogFragment, then closes this dialog and the sign-in dialog under it, and
 * reports the click. The confirm button only closes this dialog.
 */
package com.lordefen.main.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import app.image.load
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.blankj.utilcode.util.SpanUtils
import com.lordefen.common.bean.SignInItemBean
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.main.databinding.MainSignInReceiveDlFmBinding

//签到领取弹窗
class SignInReceiveDlFm : BaseVbDialogFragment<MainSignInReceiveDlFmBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Null when the dialog was built without newInstance; the icon and text then stay as the
        // layout defines them.
        val info = arguments?.getParcelable<SignInItemBean>(RECEIVE_INFO)
        info?.let {
            mBinding.signInGiftIcon.load(it.url)
            mBinding.signInGiftNumText.text = it.name
            // Replaces the plain name set just above, and only the count part is colored. For
            // example, name "Coin" with num 5 and unit 0 gives "Coinx5", while any other unit
            // gives "Coinx5h".
            SpanUtils.with(mBinding.signInGiftNumText)
                .append(it.name.orEmpty())
                .append(if (it.unit == 0) "x${it.num}" else "x${it.num}h")
                .setForegroundColor(Color.parseColor("#F9B600"))
                .create()
        }
        mBinding.lookFortuneText.setOnClickListener(::onForecastClick)
        mBinding.confirmText.setOnClickListener(::onCloseClick)
    }

    private fun onForecastClick(view: View) {
        //弹出运势信息
        FortuneDialogFragment.newInstance().show(requireActivity().supportFragmentManager)
        // The sign-in dialog is found only if it was shown with its simple class name as tag;
        // otherwise the safe cast gives null and only this dialog closes.
        dismissAllowingStateLoss()
        (requireActivity().supportFragmentManager.findFragmentByTag(SignInDialogFragment::class.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
        ReportUtils.report("弹窗-点击查看今日运势")
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun gravity(): Int = Gravity.CENTER

    companion object {
        /**
         * Same key for writing in newInstance and reading in initView.
         */
        private const val RECEIVE_INFO = "receive_info"

        fun newInstance(item: SignInItemBean) =
            SignInReceiveDlFm().apply {
                arguments = Bundle().apply {
                    putParcelable(RECEIVE_INFO, item)
                }
            }
    }
}
