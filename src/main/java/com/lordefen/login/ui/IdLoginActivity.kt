/*
 * Each edit of either field updates the continue button, and continue sends the login. A
 * successful loginData result saves the current id and password with addAccount before
 * processLogin picks the next screen. localUsers decides the prefill at start and whether the
 * dropdown arrow shows. getAccountPwd reads a saved password back whenever an account is filled
 * in.
 */
package com.lordefen.login.ui

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.login.security.LoginViewModel
import app.router.RouterCenter
import app.router.RouterLogin
import app.storage.UIResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.login.R
import com.lordefen.login.databinding.LoginActivityIdLoginBinding
import login.account.popup.AccountPopWindow

/**
 * Log in with the account id and password (LoginViewModel.accountLogin). The accounts that logged in here
 * before (PreferenceDef.localAccounts, with their passwords) drop down under the id field; picking one fills
 * both fields, its delete icon forgets it.
 */
@Route(path = RouterLogin.LOGIN_BY_ID)
class IdLoginActivity : BaseVmActivity<LoginViewModel, LoginActivityIdLoginBinding>() {

    /**
     * Whether the password shows in plain text; the eye icon flips it.
     */
    private var pwdVisible = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.leftBackIcon.setOnClickListener { finish() }
        // This is the ID login; the phone login is the row's other screen.
        mBinding.includeOtherLogin.idLoginIcon.visibility = View.GONE
        mBinding.includeOtherLogin.phoneLoginIcon.setOnClickListener { RouterCenter.navigate(RouterLogin.LOGIN_PHONE) }
        mBinding.accountMoreIcon.setOnClickListener { showAccounts() }
        mBinding.pwdGoneIcon.setOnClickListener { showPwd(!pwdVisible) }
        // Starts masked, so a saved password filled in below is hidden.
        showPwd(false)
        mBinding.accountInput.doAfterTextChanged { updateContinue() }
        mBinding.pwdInput.doAfterTextChanged { updateContinue() }
        mBinding.continueText.setOnClickListener { login() }
        // The last account that logged in here comes first.
        mViewModel.localUsers.value?.firstOrNull { it.isNotBlank() }?.let { fill(it) }
        // Runs after the prefill, so a filled account with a saved password enables continue at
        // once.
        updateContinue()
    }

    override fun initObserver() {
        mViewModel.localUsers.observe(this) { accounts ->
            mBinding.accountMoreIcon.visibility = if (accounts.any { it.isNotBlank() }) View.VISIBLE else View.GONE
        }
        mViewModel.loginData.observe(this) {
            if (it is UIResult.Success) {
                // The fields are read when the result arrives, not taken from the request that was
                // sent.
                mViewModel.addAccount(account(), mBinding.pwdInput.text.toString())
            }
            // Every result is handed on, success or not.
            LoginViewModel.processLogin(this, it)
        }
    }

    /**
     * Trimmed, so " abc " and "abc" are the same account; the password is never trimmed.
     */
    private fun account() = mBinding.accountInput.text.toString().trim()

    private fun login() {
        val pwd = mBinding.pwdInput.text.toString()
        // Same rule as updateContinue: an id of only spaces trims to empty and is not sent.
        if (account().isEmpty() || pwd.isEmpty()) return
        // accountLogin sends the password's MD5.
        mViewModel.accountLogin(account(), pwd)
    }

    private fun updateContinue() {
        mBinding.continueText.isEnabled = account().isNotEmpty() && mBinding.pwdInput.text.isNotEmpty()
    }

    private fun fill(account: String) {
        mBinding.accountInput.setText(account)
        mBinding.accountInput.setSelection(account.length)
        // Setting the text fires the change watchers, so continue updates after a fill.
        mBinding.pwdInput.setText(mViewModel.getAccountPwd(account))
    }

    private fun showAccounts() {
        // Nothing opens until localUsers holds a value.
        val accounts = mViewModel.localUsers.value ?: return
        AccountPopWindow(mBinding.inputIdLayout, accounts)
            .setSelectListener { account -> fill(account) }
            .setDelListener { account ->
                mViewModel.delAccount(account)
                // Clears the fields only when the deleted account is the one shown; a different
                // typed id stays.
                if (account() == account) {
                    mBinding.accountInput.setText("")
                    mBinding.pwdInput.setText("")
                }
            }
            .show()
    }

    private fun showPwd(visible: Boolean) {
        pwdVisible = visible
        mBinding.pwdInput.transformationMethod =
            if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Keeps the cursor at the end after the transformation changes.
        mBinding.pwdInput.setSelection(mBinding.pwdInput.text.length)
        mBinding.pwdGoneIcon.setImageResource(if (visible) R.drawable.login_ic_pwd_yes else R.drawable.login_ic_pwd_no)
    }
}
