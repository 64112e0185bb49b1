/*
 * Shows the signed-in account's security details and lets the user start setting a login password
 * after proving their identity again. initData asks the view model for account info, and the
 * observer fills the views from it or closes the screen when it is null. Tapping the password row
 * blocks area-limited accounts. LINE, FACEBOOK and GOOGLE identities then sign in through a
 * SmileLoginProxy, whose onSuccess hands the token to setVerify; every other identity goes through
 * phone verification and sendSms instead. Results on verificationData reach SetPwdNavigator, which
 * opens the password screen.
 */
package com.lordefen.login.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.bean.AccountLoginInfo
import app.ui.tipdialog.TipsDialog
import app.router.RouterCenter
import com.lordefen.common.util.VerificationUtil
import app.rennevia.DinoUtils
import com.lordefen.lib_base.base.BaseVmActivity
import app.lifecycle.ext.ErrorHandler
import app.lifecycle.ext.launch
import com.lordefen.lib_base.net.ApiException
import com.lordefen.login.R
import com.lordefen.login.databinding.LoginActivityAccountSecurityBinding
import app.login.security.SecurityViewModel
import com.almefen.login.ILogin
import app.login.LoginCallback
import app.login.LoginData
import app.login.LoginType
import com.almefen.login.SmileLoginProxy
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.lordefen.common.R as CommonR

@Route(path = "/Login/AccountSecurity")
class AccountSecurityActivity : BaseVmActivity<SecurityViewModel, LoginActivityAccountSecurityBinding>(),
    LoginCallback {

    /**
     * Holds the provider login started by startLogin, so onActivityResult can pass provider
     * results back to it.
     */
    private var mLogin: ILogin? = null

    override fun initData() {
        // onNewIntent repeats this load, so accountInfoData can emit more than once while the
        // activity lives.
        mViewModel.loginAccountInfo()
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        // A null emission closes the screen, and any non-null one rewrites every field below.
        mViewModel.accountInfoData.observe(this) { accountInfo ->
            accountInfo?.let {
                it.identifier.let { account ->
                    if (account.isNullOrBlank()) {
                        mBinding.accountText.text = ""
                    } else {
                        // For an email, only the part before the first @ goes through hidePhone
                        // and the text after the last @ is kept; with more than one @, the middle
                        // parts are not shown.
                        if (RegexUtils.isEmail(account)) {
                            val arr = account.split("@")
                            mBinding.accountText.text = DinoUtils.hidePhone(arr.first()) + "@" + arr.last()
                        } else {
                            if (it.mobileCode.isNullOrBlank()) {
                                mBinding.accountText.text = DinoUtils.hidePhone(account)
                            } else {
                                // Example: mobileCode "81" gives "+81 " followed by the hidePhone
                                // result for the number.
                                mBinding.accountText.text = "+${it.mobileCode} ${DinoUtils.hidePhone(account)}"
                            }
                        }
                    }
                }
                mBinding.accountIdText.text = it.accountId.toString()
                // Only 0 counts as not set; any other value shows the set text and the
                // update-password entry.
                if (it.isSetIdLogin == 0) {
                    mBinding.accountPwdText.text = StringUtils.getString(CommonR.string.not_set)
                    mBinding.accountPwdText.setTextColor(ColorUtils.getColor(CommonR.color.color_52CCC4))
                    mBinding.upPwdText.isVisible = false
                } else {
                    mBinding.accountPwdText.text = StringUtils.getString(CommonR.string.have_set)
                    mBinding.accountPwdText.setTextColor(ColorUtils.getColor(CommonR.color.color_212121))
                    mBinding.upPwdText.isVisible = true
                }

                // Unknown identity types get the phone icon through getIconRes's fallback.
                mBinding.loginTypeIcon.setImageResource(getIconRes(it.identityType))
            } ?: let {
                finish()
            }

        }

        // The code went out: the dialog takes it.
        mViewModel.smsCodeData.observe(this) {
            SmsInputDialog().showDialog(supportFragmentManager)
        }
        launch {
            // Each emission of verificationData is handled by SetPwdNavigator inside this
            // activity's launch scope.
            mViewModel.verificationData.collect(SetPwdNavigator(this@AccountSecurityActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, Color.WHITE)

        mBinding.titleBar.tvTitle.text = StringUtils.getString(CommonR.string.account_security)
        mBinding.titleBar.ivLeftBack.setOnClickListener {
            onBackPressed()
        }

        // 跳转到注销页面
        ClickUtils.applySingleDebouncing(mBinding.cancellationLayout) {
            // Debounced so repeated quick taps open the cancellation page only once.
            RouterCenter.navigate("/Me/Cancellation")
        }

        // 设置登录密码
        mBinding.setPwdLayout.setOnClickListener {
            // Taps made before account info has loaded are ignored.
            val account = mViewModel.accountInfoData.value ?: return@setOnClickListener
            if (account.isAreaLimit == 1) {
                ToastUtils.showShort("此功能不对大陆用户开放")
                return@setOnClickListener
            }

            // Third-party identities see an explanation dialog first; startLogin branches on these
            // same three types.
            if (account.identityType == "LINE" || account.identityType == "FACEBOOK" || account.identityType == "GOOGLE") {
                // The confirm text sits on the cancel-side button, and that button's listener is
                // the one that goes on, so the other button only closes the dialog.
                TipsDialog(this)
                    .setTitleText(StringUtils.getString(CommonR.string.require_login_verification))
                    .setIconRes(getIconRes(account.identityType))
                    .setConfirmText(CommonR.string.string_cancel)
                    .setCancelText(CommonR.string.string_confirm)
                    .setCancelListener {
                        // 跳转一键登录
                        startLogin(account)
                    }.show()
            } else {
                // 跳转短信验证
                startLogin(account)
            }
        }
    }

    /**
     * Hides the loading indicator and shows the failure string followed by the exception message.
     */
    override fun onFailure(e: ApiException) {
        dismissLoading()
        ToastUtils.showShort(getString(CommonR.string.fail) + ":" + e.message)
    }

    @DrawableRes
    private fun getIconRes(type: String): Int {
        // MOBILE_PHONE and any unmatched type share the phone icon.
        return when (type) {
            "GOOGLE" -> R.drawable.login_svg_google_logo
            "FACEBOOK" -> R.drawable.login_svg_facebook_logo
            "LINE" -> R.drawable.login_svg_line_logo
            "MOBILE_PHONE" -> R.drawable.login_svg_phone_logo
            else -> R.drawable.login_svg_phone_logo
        }
    }

    /**
     * 开启登录流程
     */
    private fun startLogin(info: AccountLoginInfo){
        mLogin = SmileLoginProxy(LoginType.GOOGLE)
        // Any type other than the three providers shows the phone verification dialog and returns
        // early, so no proxy is initialised or started on that path.
        when (info.identityType) {
            "GOOGLE" -> {
                mLogin = SmileLoginProxy(LoginType.GOOGLE)
            }
            "LINE" -> mLogin = SmileLoginProxy(LoginType.LINE)
            "FACEBOOK" -> {
                mLogin = SmileLoginProxy(LoginType.FACEBOOK)
            }
            else -> {
                TipsDialog(this)
                    .setTitleText(StringUtils.getString(CommonR.string.setting_password_requires_phone_verification))
                    .setContentText(mBinding.accountText.text.toString())
                    .setConfirmText(CommonR.string.string_cancel)
                    .setCancelText(CommonR.string.string_confirm)
                    .setCancelListener {
                        // The verification step supplies randStr and ticket to sendSms; a sent
                        // code then arrives on smsCodeData.
                        VerificationUtil.verify(this, this) { randStr, ticket ->
                            mViewModel.sendSms(randStr, ticket)
                        }
                    }.show()
                return
            }
        }

        // init must come before login; this activity is both the host and the LoginCallback, so
        // onSuccess and onFailure come back here.
        mLogin?.init(this, this)
        mLogin?.login()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Provider sign-in screens return their result here, and forwarding it lets the proxy
        // finish its flow.
        mLogin?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSuccess(type: LoginType, result: LoginData) {
        // A null token is sent as an empty string (googleToken carries every provider's token).
        mViewModel.setVerify(result.googleToken ?: "")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads account info when an existing instance receives a new intent, so the status
        // texts are refreshed.
        mViewModel.loginAccountInfo()
    }

}
