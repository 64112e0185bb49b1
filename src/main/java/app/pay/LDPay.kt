/*
 * Offers static payment entry points. Order creation and channel listing go to PayManager, while
 * price lookup and order repair go to GooglePayHelper. queryPayPrices checks for Google support
 * and a non-empty goods list first. If either check fails, it returns early and reports an
 * ApiException with a null result on the main thread.
 */
package app.pay

import app.rennevia.DinoUtils
import app.database.PayOrder
import app.pay.google.GooglePayHelper
import app.pay.google.PayManager
import pay.util.runMain
import com.ld.smile.pay.bean.LDOrderInfo
import com.ld.smile.pay.bean.PayBean
import com.lordefen.common.R
import com.lordefen.common.bean.GoodsVo
import com.lordefen.lib_base.net.ApiException
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils

object LDPay {

    @JvmStatic
    fun createPayOrder(
            otherPayChannelGoodsId: Int,
            otherPayChannelId: Int,
            otherPayConfigId: Int,
            callback: ApiCallback<LDOrderInfo>?
    ) {

        PayManager.getInstance().createOrderInfo(
                otherPayChannelGoodsId,
                otherPayChannelId,
                otherPayConfigId,
                callback
        )
    }

    @JvmStatic
    fun queryPayChannels(callback: ApiCallback<PayBean>?) {


        PayManager.getInstance().queryPayChannels(callback)
    }

    /**
     * 检测修复订单
     */
    @JvmStatic
    fun repairOrder() {
        // runCatching discards any exception thrown while starting the repair, so callers of this
        // overload never see one.
        runCatching {
            // Logs completion only when the reported count equals the list size, e.g. size 3 with
            // three orders; any other pair is ignored.
            repairOrder { size, list ->
                if (size == list.size) {
                    //修复完成
                    LogUtils.e("repairOrder is finish")
                }
            }
        }
    }

    /**
     * 查询商品价格，需要手机上已安装Google Play服务
     */
    @JvmStatic
    fun queryPayPrices(list: MutableList<GoodsVo>?, callback: ApiCallback<MutableList<GoodsVo>>?) {

        //宿主没有Google 服务
        if (!DinoUtils.isSupportGoogle(ActivityUtils.getTopActivity())) {
            // A null callback means the failure is silently dropped, but the method still returns
            // here.
            runMain {
                callback?.onResult(
                        null,
                        ApiException(StringUtils.getString(R.string.google_service))
                )
            }
            return
        }

        // Both a null and an empty list fail with code -1, so GooglePayHelper never receives an
        // empty list.
        if (list.isNullOrEmpty()) {
            runMain {
                callback?.onResult(
                        null,
                        ApiException(-1, "Goods is null")
                )
            }
            return
        }

        // Reached only when both checks pass, and the helper delivers the result to the same
        // callback.
        GooglePayHelper.getInstance().queryPrices(list, callback)
    }

    /**
     * 检测并修复订单
     */
    @JvmStatic
    fun repairOrder(callback: (Int, List<PayOrder>) -> Unit) {
        GooglePayHelper.getInstance().repairOrder(callback)
    }
}
