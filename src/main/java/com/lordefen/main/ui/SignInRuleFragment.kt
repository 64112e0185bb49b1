/*
 * Shows the daily sign-in rule screen: initView sets the title bar text and makes the title bar's
 * back arrow trigger the hosting activity's back handling.
 */
package com.lordefen.main.ui

import android.os.Bundle
import android.view.View
import com.lordefen.common.R
import com.lordefen.lib_base.base.BaseVbFragment
import com.lordefen.main.databinding.MainSignInRuleFragmentBinding

class SignInRuleFragment : BaseVbFragment<MainSignInRuleFragmentBinding>() {
    private fun goBack(view: View) {
        // Goes through the activity so the back press follows the activity's own back stack.
        this.requireActivity().onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.tvTitle.setText(R.string.rule_of_daily_sign)
        mBinding.titleBar.ivLeftBack.setOnClickListener {
            goBack(it)
        }
    }
}
