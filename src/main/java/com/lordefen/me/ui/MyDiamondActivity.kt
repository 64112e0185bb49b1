package com.lordefen.me.ui

import android.os.Bundle
import app.badge.viewmodel.PayViewModel
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.me.databinding.ActivityMyDiamondBinding
import com.lordefen.me.ui.dialog.OfficialAgencyDialog
import com.lordefen.room.ui.dialog.DiamondsRechargeDialog

/**
 * The me page's recharge entry: the diamonds the wallet holds (PayViewModel.loadUserWallet, again each time the
 * page shows, e.g. back from a checkout page) and the pay ways with their goods, as in DiamondsRechargeDialog.
 */
class MyDiamondActivity : BaseVmActivity<PayViewModel, ActivityMyDiamondBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.icBack.setOnClickListener { finish() }
        mViewModel.wallet.observe(this) { mBinding.txDiamondAmount.text = it.diamondsAmount.toLong().toString() }
        DiamondsRechargeDialog.bindPayWays(this, mBinding.mRecycler, false, mViewModel) {
            OfficialAgencyDialog.newInstance(OfficialAgencyDialog.ENTRANCE_MINE).display(supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadUserWallet()
    }
}
