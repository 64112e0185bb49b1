package com.lordefen.login.ui

import android.os.Bundle
import android.view.Gravity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.lifecycle.ext.countDown
import app.lifecycle.ext.launch
import app.login.security.SecurityViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.lordefen.common.util.VerificationUtil
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.login.databinding.LoginDlFmSmsInputBinding

/**
 * The SMS code that account security sent before a password is set (SecurityViewModel.sendSms): the four
 * digits typed into the hidden field show in the four boxes; the fourth checks the code with the server
 * (setVerify), and once it passes the dialog closes while the screen opens the password page. A wrong code is
 * cleared for typing again. After a minute the code can be sent again (captcha, then sendSms).
 */
class SmsInputDialog : BaseVbDialogFragment<LoginDlFmSmsInputBinding>() {

    private val viewModel: SecurityViewModel by activityViewModels()

    override fun gravity(): Int = Gravity.CENTER

    override fun initView(savedInstanceState: Bundle?) {
        val boxes = listOf(mBinding.tvSmsCode1, mBinding.tvSmsCode2, mBinding.tvSmsCode3, mBinding.tvSmsCode4)
        mBinding.edCode.doAfterTextChanged { text ->
            val code = text?.toString().orEmpty()
            boxes.forEachIndexed { i, box -> box.text = code.getOrNull(i)?.toString() ?: "" }
            if (code.length == boxes.size) {
                viewModel.setVerify(code)
            }
        }
        mBinding.tvAgainGet.setOnClickListener {
            VerificationUtil.verify(requireActivity(), this) { randStr, ticket -> viewModel.sendSms(randStr, ticket) }
        }
        mBinding.edCode.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.edCode)
    }

    override fun initObserver() {
        // Each code sent (this dialog opens on the first) waits a minute before the next.
        viewModel.smsCodeData.observe(viewLifecycleOwner) { resendCountdown() }
        launch {
            viewModel.verificationData.collect {
                if (it.isSuccess) dismissAllowingStateLoss() else mBinding.edCode.setText("")
            }
        }
    }

    private fun resendCountdown() {
        mBinding.tvAgainGet.isEnabled = false
        countDown(RESEND_SECONDS, end = {
            // Also runs when the dialog closes mid-count, after its views are gone.
            if (view == null) return@countDown
            mBinding.tvAgainGet.isEnabled = true
            mBinding.tvAgainGet.text = StringUtils.getString(com.lordefen.common.R.string.string_resend)
        }) {
            mBinding.tvAgainGet.text = "${StringUtils.getString(com.lordefen.common.R.string.string_resend)} ($it)"
        }
    }

    /** Opens the dialog unless it is open already (a code sent again reaches the open one). */
    fun showDialog(fm: FragmentManager) {
        if (fm.findFragmentByTag(TAG) == null) show(fm, TAG)
    }

    private companion object {
        const val TAG = "SmsInputDialog"
        const val RESEND_SECONDS = 60
    }
}
