package com.lordefen.room.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.badge.viewmodel.PayViewModel
import app.pay.ApiCallback
import app.pay.LDPay
import app.pay.LDPayCallback
import app.pay.google.LDPayFactory
import app.router.RouterRoom
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.ld.smile.pay.bean.LDOrderInfo
import com.ld.smile.pay.bean.PayBean
import com.ld.smile.pay.bean.PayType
import com.lordefen.common.bean.GoodsVo
import com.lordefen.common.provider.IMeProvider
import com.lordefen.common.web.BrowserActivity
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.databinding.RoomDialogFragmentRechargeBinding
import common.adapter.RechargeItemAdapter

/**
 * 充值弹窗: the pay ways and their goods (from the room's gift panel, the VIP page and the voice match). The
 * wallet is loaded again whenever the dialog shows, so coming back from a checkout page posts "Wallet_Info".
 */
@Route(path = RouterRoom.RECHARGE_DIALOG)
class DiamondsRechargeDialog : BaseVmDialogFragment<PayViewModel, RoomDialogFragmentRechargeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        bindPayWays(requireActivity(), mBinding.rvDiamondsRecharge, true, mViewModel) {
            ARouter.getInstance().navigation(IMeProvider::class.java).navigateOfficeAgentDialog(parentFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadUserWallet()
    }

    companion object {
        /**
         * Lists the pay ways (LDPay.queryPayChannels) in [recycler]. A way's row folds its goods open; the
         * agent way calls [onAgent]. A goods creates the order on the server, then pays through the way's
         * IPay: a web way hands back its checkout page, opened in BrowserActivity; Google Play reloads the
         * wallet once paid.
         */
        fun bindPayWays(
            activity: FragmentActivity,
            recycler: RecyclerView,
            isDialog: Boolean,
            payViewModel: PayViewModel,
            onAgent: () -> Unit
        ) {
            val adapter = RechargeItemAdapter(isDialog)
            recycler.layoutManager = SafeLinearLayoutManager(activity)
            recycler.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                if (item.payWay == "AGENT") {
                    onAgent()
                } else {
                    item.isSelected = !item.isSelected
                    adapter.notifyItemChanged(position, item)
                }
            }
            val payCallback = object : LDPayCallback {
                override fun onPaySuccess(type: String, data: Any) {
                    if (type == PayType.Google.value) {
                        payViewModel.loadUserWallet()
                    } else {
                        BrowserActivity.start(activity, data as String)
                    }
                }

                override fun onPayError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }
            }
            adapter.setRvChildItemGoogleClickListener { payWay, goods ->
                val way = adapter.data.first { it.payWay == payWay }
                LDPay.createPayOrder(goods.id, way.id, way.otherPayConfigId, object : ApiCallback<LDOrderInfo> {
                    override fun onResult(data: LDOrderInfo?, e: ApiException?) {
                        if (data == null) {
                            ToastUtils.showShort(e?.message)
                            return
                        }
                        val pay = LDPayFactory.build(payWay)
                        pay.init(activity, payCallback)
                        pay.startPay(goods.serviceProductId, data)
                    }
                })
            }
            LDPay.queryPayChannels(object : ApiCallback<PayBean> {
                override fun onResult(data: PayBean?, e: ApiException?) {
                    adapter.setList(data?.payChannels)
                    // Google's own prices replace the server's where Play services answer.
                    val google = adapter.data.indexOfFirst { it.payWay == PayType.Google.value }
                    if (google < 0) return
                    LDPay.queryPayPrices(adapter.data[google].goodsVos, object : ApiCallback<MutableList<GoodsVo>> {
                        override fun onResult(data: MutableList<GoodsVo>?, e: ApiException?) {
                            if (data != null) {
                                adapter.data[google].goodsVos = data
                                adapter.notifyItemChanged(google)
                            }
                        }
                    })
                }
            })
        }
    }
}
