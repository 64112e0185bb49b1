/*
 * Shows a dialog for extending a voice match with diamonds: a two-column grid of extension goods,
 * the current diamond balance, a confirm button and a recharge button. initView reads the channel
 * id from the arguments and asks the view model for goods. The infoData observer fills the list,
 * preselects its first item and sets the balance. Wallet events on the bus refresh the balance
 * later, for example after a recharge. Item taps keep exactly one item selected, and confirm sends
 * that item's id with the channel id.
 */
package com.lordefen.lorsafen.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import app.lifecycle.ext.RecyclerViewUtils
import com.lordefen.common.R
import com.lordefen.common.bean.DelayGoods
import com.lordefen.common.bean.DelayProductGoods
import com.lordefen.common.bean.WalletBean
import com.lordefen.lib_base.base.BaseVmDialogFragment
import lorsafen.adapter.MatchDelayGoodsAdapter
import com.lordefen.lorsafen.databinding.DialogFragmentMatchRechargeBinding
import app.lorsafen.vm.LorsaFenViewModel
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.NumberUtils

/**
 * FragmentName: 语音匹配-钻石充值购买时长弹窗
 */
class LorsaFenRechargeDialog :
    BaseVmDialogFragment<LorsaFenViewModel, DialogFragmentMatchRechargeBinding>() {

    companion object {
        /**
         * Puts the channel id in the arguments so initView can read it back, even after the
         * fragment is recreated.
         */
        fun newInstance(channelId: String) = LorsaFenRechargeDialog().apply {
            arguments = Bundle().apply {
                putString(CHANNEL_ID, channelId)
            }
        }

        private const val CHANNEL_ID = "channel_id"
    }

    private val mAdapter by lazy {
        MatchDelayGoodsAdapter()
    }

    private var privateChannelId = ""

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string, which is still sent to matchDelay on
        // confirm.
        privateChannelId = arguments?.getString(CHANNEL_ID) ?: ""
        RecyclerViewUtils.setGridManager(mBinding.mRecycler, 2).adapter = mAdapter
        mViewModel.getMatchDelayGoods()
        mAdapter.setOnItemClickListener(::onGoodsItemClick)
        ClickUtils.applySingleDebouncing(mBinding.llOvertime, ::onConfirmClick)
        ClickUtils.applySingleDebouncing(mBinding.tvDiamondsRechargeItem, ::onRechargeClick)
    }

    override fun initObserver() {
        mViewModel.infoData.observe(viewLifecycleOwner, ::bindGoodsAndBalance)
        // Refreshes the balance shown here when any part of the app posts wallet info, such as the
        // recharge dialog opened below.
        LiveEventBus.get<WalletBean>("Wallet_Info").observe(viewLifecycleOwner, ::bindBalance)
    }

    override fun gravity() = Gravity.CENTER

    private fun bindGoodsAndBalance(it: Pair<DelayProductGoods?, WalletBean?>) {
        it.first?.let { bean ->
            bean.delayGoods?.firstOrNull()?.isSelected = true
            mAdapter.setList(bean.delayGoods)
        }
        it.second?.let { bean ->
            mBinding.tvDiamondNum.text = getString(R.string.balance) +
                    NumberUtils.format(bean.diamondsAmount, 0)
        }
    }

    private fun bindBalance(bean: WalletBean) {
        mBinding.tvDiamondNum.text = getString(R.string.balance) +
                NumberUtils.format(bean.diamondsAmount, 0)
    }

    private fun onGoodsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clearing every flag before setting one keeps a single selection. The full refresh is
        // needed because both the old and the new row change.
        mAdapter.data.forEach {
            it.isSelected = false
        }
        mAdapter.data[position].isSelected = true
        mAdapter.notifyDataSetChanged()
    }

    private fun onConfirmClick(view: View) {
        // With no selected item, for example an empty list, the click does nothing and the dialog
        // stays open.
        val data = mAdapter.data.firstOrNull { it.isSelected } ?: return
        mViewModel.matchDelay(
            data.id.toString(), privateChannelId
        )
        dismiss()
    }

    private fun onRechargeClick(view: View) {
        val fragment = ARouter.getInstance().build("/Room/rechargeDialog").navigation() as DialogFragment
        // Shown on the parent manager, so it appears alongside this dialog and can post wallet
        // updates back to it.
        fragment.show(parentFragmentManager, fragment.javaClass.simpleName)
    }
}
