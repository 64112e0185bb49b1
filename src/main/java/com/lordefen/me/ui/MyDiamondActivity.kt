package com.lordefen.me.ui

import android.os.Bundle
import app.badge.viewmodel.PayViewModel
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.me.databinding.ActivityMyDiamondBinding

/**
 * The me page's recharge entry: the diamonds the wallet holds (PayViewModel.loadUserWallet). The pay ways and
 * goods under it are the payment screens'.
 */
class MyDiamondActivity : BaseVmActivity<PayViewModel, ActivityMyDiamondBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.icBack.setOnClickListener { finish() }
        mViewModel.wallet.observe(this) { mBinding.txDiamondAmount.text = it.diamondsAmount.toLong().toString() }
        mViewModel.loadUserWallet()
    }
}
