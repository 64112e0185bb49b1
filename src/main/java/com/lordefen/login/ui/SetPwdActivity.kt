/*
 * Lets the user set or change the password of the account passed in the intent under ACC_INFO.
 * Each of the two inputs has a watcher that shows its clear button when the input is non-empty and
 * re-checks whether submit may be enabled. Clearing an input goes through that same watcher.
 * Submitting hands both raw strings to the view model's setPwd, and each setPwdData emission shows
 * a success toast and navigates to the account security screen.
 */
package com.lordefen.login.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.bean.AccountLoginInfo
import app.router.RouterCenter
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.login.databinding.LoginActivitySetPwdBinding
import app.login.security.SecurityViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils

class SetPwdActivity : BaseVmActivity<SecurityViewModel, LoginActivitySetPwdBinding>() {

    private var accInfo: AccountLoginInfo? = null

    companion object {
        /**
         * Intent extra key under which callers must put a parcelable AccountLoginInfo.
         */
        const val ACC_INFO = "acc_info"
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, android.graphics.Color.WHITE)
        mBinding.titleBar.ivLeftBack.setOnClickListener(::onBackClicked)
        accInfo = intent.getParcelableExtra(ACC_INFO)
        // Without account info the activity finishes before any text, watcher or click listener
        // below is set up.
        if (accInfo == null) {
            finish()
            return
        }
        // A value of 0 from isSetIdLogin picks the set-password title and prompt; any other value,
        // or a null result, picks the change-password ones.
        mBinding.titleBar.tvTitle.text = StringUtils.getString(if (accInfo?.isSetIdLogin() == 0) R.string.set_password else R.string.change_password)
        mBinding.pwdFirstText.text = StringUtils.getString(if (accInfo?.isSetIdLogin() == 0) R.string.enter_password2 else R.string.enter_new_password)
        // Shows 0 when the account id is null.
        mBinding.accountIdText.text = accInfo?.accountId?.toString() ?: 0.toString()
        mBinding.confirmButton.setOnClickListener(::onSubmitClicked)
        mBinding.firstPwdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // The clear button appears only when the input holds at least one character.
                mBinding.firstPwdCloseLayout.visibility = if ((editable?.length ?: 0) > 0) View.VISIBLE else View.GONE
                updateSubmitEnabled()
            }
        })
        mBinding.lastPwdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                mBinding.lastPwdCloseLayout.visibility = if ((editable?.length ?: 0) > 0) View.VISIBLE else View.GONE
                updateSubmitEnabled()
            }
        })
        mBinding.firstPwdCloseLayout.setOnClickListener(::onClearFirstClicked)
        mBinding.lastPwdCloseLayout.setOnClickListener(::onClearLastClicked)
    }

    override fun initObserver() {
        mViewModel.setPwdData.observe(this, ::onSetPwdSuccess)
    }

    /**
     * Runs on every setPwdData emission; the Unit payload is not read.
     */
    private fun onSetPwdSuccess(unit: Unit?) {
        ToastUtils.showShort(R.string.success)
        RouterCenter.navigate("/Login/AccountSecurity")
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        mViewModel.setPwd(mBinding.firstPwdInput.text.toString(), mBinding.lastPwdInput.text.toString())
    }

    private fun onClearFirstClicked(view: View) {
        // Setting empty text fires the watcher, which hides this clear button and disables submit.
        mBinding.firstPwdInput.setText("")
    }

    private fun onClearLastClicked(view: View) {
        mBinding.lastPwdInput.setText("")
    }

    private fun updateSubmitEnabled() {
        val pwd = mBinding.firstPwdInput.text
        val pwd2 = mBinding.lastPwdInput.text
        // Only the lengths are checked, not whether the two entries match. For example, 6 and 9
        // characters enable submit, while 5 and 20 do not.
        mBinding.confirmButton.isEnabled = pwd!!.length >= 6 && pwd2!!.length >= 6
    }

}
