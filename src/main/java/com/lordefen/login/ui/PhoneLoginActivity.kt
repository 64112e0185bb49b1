package com.lordefen.login.ui

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.os.bundleOf
import app.lifecycle.ext.ErrorHandler
import app.login.security.LoginViewModel
import app.router.RouterCenter
import app.router.RouterLogin
import app.storage.UIResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.lordefen.common.util.VerificationUtil
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.login.databinding.ActivityPhoneLoginBinding
import java.util.Locale

/**
 * Phone login, first step: the phone number. After the captcha (VerificationUtil) the server sends an SMS code
 * to it (LoginViewModel.sendVerifyCode); then /Login/VerifyCode takes the code, with the number as a
 * libphonenumber PhoneNumber. A number without "+" is read in the device's region, which gives its area code.
 */
@Route(path = RouterLogin.LOGIN_PHONE)
class PhoneLoginActivity : BaseVmActivity<LoginViewModel, ActivityPhoneLoginBinding>() {

    /** The number the last send went to. */
    private var phoneNumber: PhoneNumber? = null

    override fun initObserver() {
        mViewModel.smsData.observe(this) { res ->
            when (res) {
                is UIResult.Success -> phoneNumber?.let {
                    RouterCenter.navigate(RouterLogin.LOGIN_VERIFY, bundleOf("phoneNumber" to it))
                }
                is UIResult.Error -> ErrorHandler.handle(res.exception)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.llPhoneNumber.visibility = View.VISIBLE
        mBinding.llCode.visibility = View.GONE
        mBinding.tvResend.visibility = View.GONE
        mBinding.edPhone.inputType = InputType.TYPE_CLASS_PHONE
        mBinding.edPhone.requestFocus()

        ClickUtils.applySingleDebouncing(mBinding.ivLeftBack) { finish() }
        ClickUtils.applySingleDebouncing(mBinding.tvContinue) {
            val number = parse(mBinding.edPhone.text?.toString().orEmpty()) ?: return@applySingleDebouncing
            VerificationUtil.verify(this, this) { rand, ticket ->
                phoneNumber = number
                mViewModel.sendVerifyCode(number.nationalNumber.toString(), number.countryCode.toString(), rand, ticket)
            }
        }
    }

    /** The typed number, or null when it is blank or no possible phone number. */
    private fun parse(text: String): PhoneNumber? {
        if (text.isBlank()) return null
        val util = PhoneNumberUtil.getInstance()
        return try {
            util.parse(text, Locale.getDefault().country.ifEmpty { "US" }).takeIf { util.isPossibleNumber(it) }
        } catch (e: NumberParseException) {
            null
        }
    }

    override fun showTitleBar(): Boolean = false
}
