package com.lordefen.login.ui

import android.content.Intent
import android.os.Bundle
import app.login.LoginCallback
import app.login.LoginData
import app.login.LoginManager2
import app.login.LoginResult
import app.login.security.LoginViewModel
import app.login.LoginType
import app.router.RouterCenter
import app.router.RouterLogin
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.net.ApiException
import com.lordefen.login.databinding.ActivityLoginBinding
import com.blankj.utilcode.util.LogUtils

/**
 * The login screen: the Google and Facebook buttons and the other sign-ins (include_other_login). The buttons
 * start their sign-in themselves; this screen is the LoginCallback they report to and hands activity results
 * on to the running sign-in. A provider's account signs in with the app's server (LoginViewModel.thirdLogin);
 * processLogin then opens the profile setup for a new user or the main screen.
 */
@Route(path = RouterLogin.LOGIN_LOGIN)
class LoginActivity : BaseVmActivity<LoginViewModel, ActivityLoginBinding>(), LoginCallback {

    override fun initView(savedInstanceState: Bundle?) {
        // The buttons take the callback from LoginManager2 when clicked; without it they cannot start.
        LoginManager2.getInstance().setCallback(this)
        ClickUtils.applySingleDebouncing(mBinding.includeOtherLogin.phoneLoginIcon) { RouterCenter.navigate(RouterLogin.LOGIN_PHONE) }
        mBinding.includeOtherLogin.idLoginIcon.setOnClickListener { RouterCenter.navigate(RouterLogin.LOGIN_BY_ID) }
    }

    override fun initObserver() {
        mViewModel.loginData.observe(this) { LoginViewModel.processLogin(this, it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LoginManager2.getInstance().dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun onSuccess(loginType: LoginType, loginData: LoginData) {
        LogUtils.i("LoginActivity", "$loginType sign-in succeeded for ${loginData.userId}")
        // The provider's user id and token (googleToken carries every provider's token).
        mViewModel.thirdLogin(loginType, LoginResult(loginData.userId, loginData.googleToken))
    }

    override fun onFailure(e: ApiException) {
        LogUtils.eTag("LoginActivity", e.msg)
        ToastUtils.showShort(e.msg)
        // A failed or cancelled sign-in lets its button start another.
        mBinding.llGoogleLogin.isEnabled = true
        mBinding.llFacebookLogin.isEnabled = true
    }

    override fun onDestroy() {
        LoginManager2.getInstance().detachCallback()
        LoginManager2.getInstance().setActivityListener(null)
        super.onDestroy()
    }
}
