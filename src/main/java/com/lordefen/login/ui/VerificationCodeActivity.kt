/*
 * Runs the screen where the user types the SMS code to log in by phone, using the number passed in
 * the intent. A text watcher enables the continue button once the field has text. Tapping continue
 * calls phoneLogin, and tapping resend goes through VerificationUtil and then sendVerifyCode. A
 * one-second Timer counts down on the resend button; it starts when the screen opens and again
 * after each successful resend. The shared timer reference is cancelled on login success and in
 * onDestroy.
 */
package com.lordefen.login.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import app.lifecycle.ext.ErrorHandler
import com.lordefen.common.util.VerificationUtil
import com.lordefen.lib_base.base.BaseVmActivity
import app.storage.UIResult
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.login.R
import com.lordefen.login.databinding.ActivityVerificationCodeBinding
import app.login.security.LoginViewModel
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.util.Timer
import java.util.TimerTask

@Route(path = "/Login/VerifyCode")
class VerificationCodeActivity :
    BaseVmActivity<LoginViewModel, ActivityVerificationCodeBinding>() {
    // 倒计时
    private var timer: Timer? = null

    /**
     * Null when the extra is missing or not a PhoneNumber. Kotlin's nullable toString then yields
     * the text "null" for every nationalNumber used below. NONE is enough because the shown reads
     * happen in main-thread observers and click handlers.
     */
    private val phoneNumber: PhoneNumber? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getSerializableExtra("phoneNumber") as? PhoneNumber
    }

    /**
     * 更新确认按钮样式
     */
    private fun updateConfirmButtonStyle(isInput: Boolean) {
        mBinding.tvContinue.isEnabled = isInput
        mBinding.tvContinue.setBackgroundResource(
            if (isInput)
                R.drawable.shape_gradient_next_clickable
            else
                R.drawable.shape_gradient_next_not_clickable
        )

        // The border colour changes only when the view has a helper; a null helper is skipped.
        mBinding.llCode.helper?.let { helper ->
            helper.setBorderColorNormal(
                ColorUtils.getColor(
                    if (isInput) com.lordefen.common.R.color.color_52CCC4 else com.lordefen.common.R.color.color_F2F5F5
                )
            )
        }
    }

    /**
     * 更新获取验证码按钮样式
     */
    fun updateSendCodeButtonStyle(isSending: Boolean, countDown: Int = 0) {
        // While sending, the button is disabled and shows the seconds left, e.g. "Resend (59)" on
        // the first tick.
        mBinding.tvResend.isEnabled = !isSending
        mBinding.tvResend.text = if (isSending) {
            "${StringUtils.getString(com.lordefen.common.R.string.string_resend)} (${countDown})"
        } else {
            StringUtils.getString(com.lordefen.common.R.string.string_resend)
        }
        mBinding.tvResend.setTextColor(
            ColorUtils.getColor(if (isSending) com.lordefen.common.R.color.color_b2b2b2 else com.lordefen.common.R.color.color_52CCC4)
        )
    }

    /**
     * 开启倒计时
     */
    private fun verificationCodeCountdown() {
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            // The counter lives inside the task. The first run fires at delay 0 and drops it to
            // 59, so the label counts 59…1, and the 60th tick hits 0 and re-enables the button.
            var countdownSeconds: Int = 60
            override fun run() {
                // Timer runs on its own thread, so the counter change and the view updates are
                // posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    countdownSeconds--
                    if (countdownSeconds == 0) {
                        updateSendCodeButtonStyle(false, 0)
                        try {
                            timer?.cancel()
                        } catch (ignored: Exception) {
                        }
                    } else {
                        updateSendCodeButtonStyle(true, countdownSeconds)
                    }
                }
            }
        }, 0, 1000L)
    }

    override fun initObserver() {
        // smsData carries the result of a resend request. Success restarts the countdown, and an
        // error is reported with its message and then passed to ErrorHandler.
        mViewModel.smsData.observe(this) { res ->
            when (res) {
                is UIResult.Success -> {
                    verificationCodeCountdown()
                }

                is UIResult.Error -> {
                    ReportUtils.report("验证码提交失败", Bundle().apply {
                        putString("reason", res.exception.msg)
                    })
                    ErrorHandler.handle(res.exception)
                }

                else -> Unit
            }
        }

        // Only a successful login stops the resend countdown.
        mViewModel.loginData.observe(this) { res ->
            if (res is UIResult.Success) try {
                timer?.cancel()
            } catch (ignored: Exception) {
            }

            // On success, the national number is stored as the user's phone.
            when (res) {
                is UIResult.Success -> {
                    PreferenceDef.userPhone =
                        phoneNumber?.nationalNumber.toString()
                }

                else -> Unit
            }

            // Every result, not just success, is handed to processLogin.
            LoginViewModel.processLogin(this, res)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitleContent.text =
            resources.getString(com.lordefen.common.R.string.string_sent_verification_code)

        mBinding.viewTitleBar.tvTitle.visibility = View.GONE
        mBinding.llPhoneNumber.visibility = View.GONE
        mBinding.llCode.visibility = View.VISIBLE
        // Continue starts disabled until the code field has text.
        updateConfirmButtonStyle(false)
        mBinding.etCode.requestFocus()

        KeyboardUtils.showSoftInput()

        mBinding.etCode.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
        }.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) = Unit

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) = Unit

            override fun afterTextChanged(p0: Editable?) {
                // Any non-empty text, even spaces, enables the button. The click handler's isBlank
                // check keeps whitespace-only input from logging in.
                updateConfirmButtonStyle(!p0?.toString().isNullOrEmpty())
            }
        })

        // The countdown starts as soon as the screen opens, so resend is locked for the first 60
        // ticks.
        verificationCodeCountdown()

        // 单击事件
        ClickUtils.applySingleDebouncing(mBinding.viewTitleBar.ivLeftBack) {
            finish()
        }

        ClickUtils.applySingleDebouncing(mBinding.tvContinue) {
            if (!mBinding.etCode.text.isBlank()) {
                // Country code falls back to 0 when phoneNumber is null.
                mViewModel.phoneLogin(
                    phoneNumber?.nationalNumber.toString(),
                    mBinding.etCode.text.toString(),
                    (phoneNumber?.countryCode ?: 0).toString()
                )
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.tvResend) {
            // VerificationUtil hands rand and ticket to the callback, which forwards them with the
            // number. Here the country code has no fallback, unlike the login call.
            VerificationUtil.verify(this, this) { rand, ticket ->
                mViewModel.sendVerifyCode(
                    phoneNumber?.nationalNumber.toString(),
                    phoneNumber?.countryCode.toString(),
                    rand,
                    ticket
                )
            }
        }

    }

    override fun showTitleBar(): Boolean = false

    override fun onDestroy() {
        try {
            // Stops the task so no more updates are posted to this activity's views after it is
            // destroyed.
            timer?.cancel()
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

}
