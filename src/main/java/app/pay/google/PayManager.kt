/*
 * Handles the backend side of purchases: it creates orders, fetches pay channels, keeps purchase
 * tokens in a local database and reports purchases to the server, retrying on failure. Each
 * network call builds a PayService from NetWorkClient, enqueues it, and hands the result to a
 * private callback class that relays it to the caller's ApiCallback through runMain.
 * saveAndNotifyPay stores the token locally first, then runs the notify chain, whose attempt count
 * lives in the instance field retryCount. Every notify chain on the same instance reads and resets
 * that one counter. getInstance lazily creates the single instance and then reuses it.
 */
package app.pay.google

import app.database.PayOrder
import app.database.proxy.DatabaseProxy
import app.lifecycle.ext.ErrorHandler
import app.lifecycle.ext.RequestBodies
import app.log.SmileLog
import app.pay.ApiCallback
import app.pay.google.ApiCallback as ApiResponseCallback
import pay.api.PayService
import pay.util.runMain
import app.push.link.ErrorCode
import com.ld.smile.pay.bean.LDOrderInfo
import com.ld.smile.pay.bean.NotifyPay
import com.ld.smile.pay.bean.PayBean
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.net.ApiException

class PayManager {

    /**
     * Attempt number of the current notify chain. It starts at 1, goes up by one after each failed
     * attempt, and goes back to 1 on success or when the chain gives up.
     */
    private var retryCount = 1

    /**
     * 创建订单 [otherPayChannelGoodsId] 获取的商品id,
     * [otherPayChannelId] 渠道id
     * [otherPayConfigId] 配置id
     */
    fun createOrderInfo(
        otherPayChannelGoodsId: Int,
        otherPayChannelId: Int,
        otherPayConfigId: Int,
        callback: ApiCallback<LDOrderInfo>?
    ) {
        // These keys become the fields of the request body built by RequestBodies.fromMap.
        val map = mapOf(
            "otherPayChannelGoodsId" to otherPayChannelGoodsId,
            "otherPayChannelId" to otherPayChannelId,
            "otherPayConfigId" to otherPayConfigId
        )
        NetWorkClient.instance
            .create(PayService::class.java)
            .createOrder(RequestBodies.fromMap(map))
            .enqueue(CreateOrderCallback(callback))
    }

    fun deleteOrder(purchaseToken: String) {
        try {
            // Removes the local record matching the token. The DAO's status is logged, and any
            // exception is logged and swallowed, so callers never see a failure.
            val status = DatabaseProxy.getPayOrderDao().delete(purchaseToken)
            SmileLog.error("deleteOrder -> status = $status purchaseToken = $purchaseToken")
        } catch (e: Exception) {
            e.printStackTrace()
            SmileLog.error("deleteOrder -> failed : $e")
        }
    }

    private fun postNotify(
        orderNo: String,
        productId: String,
        token: String,
        callback: ApiCallback<NotifyPay>?
    ) {
        val params = mapOf(
            "orderNo" to orderNo,
            "otherProductId" to productId,
            "token" to token
        )
        SmileLog.error("notifyPay -> request params = $params")
        NetWorkClient.instance.create(PayService::class.java)
            .notifyPay(RequestBodies.fromMap(params))
            .enqueue(NotifyPayCallback(callback))
    }

    //递归调用通知接口
    fun notifyPayAllowRetry(
        orderNo: String,
        productId: String,
        purchaseToken: String,
        error: ApiException? = null,
        onSuccess: (NotifyPay?, ApiException?) -> Unit
    ) {
        // Empty inputs end the chain at once with an ApiException and send no request.
        if (productId.isEmpty()) {
            onSuccess(null, ApiException("productId is null"))
            return
        }
        if (purchaseToken.isEmpty()) {
            onSuccess(null, ApiException("purchaseToken is null"))
            return
        }
        SmileLog.error("notifyPayAllowRetry -> start count = $retryCount")
        // Trace: the first call has retryCount 1 and posts. A failure makes it 2 and posts again.
        // A second failure makes it 3, which is over 2, so the counter resets and the last error
        // is reported. That gives at most two requests per chain.
        if (retryCount > 2) {
            retryCount = 1
            onSuccess(null, error)
            return
        }
        postNotify(orderNo, productId, purchaseToken, object : ApiCallback<NotifyPay> {
            override fun onResult(pay: NotifyPay?, e: ApiException?) {
                // An error whose code is ERROR_ORDER_STATUS_EXCEPTION is treated as success, so
                // onSuccess gets a null error. Any other error retries, and the error is passed
                // along so it can be reported if the retries run out.
                if (e != null && e.code != ErrorCode.ERROR_ORDER_STATUS_EXCEPTION.code) {
                    SmileLog.error("notifyPayAllowRetry pay failed : $e")
                    retryCount++
                    notifyPayAllowRetry(
                        orderNo,
                        productId,
                        purchaseToken,
                        e,
                        onSuccess
                    )
                } else {
                    retryCount = 1
                    SmileLog.error("notifyPayAllowRetry success")
                    onSuccess.invoke(pay, null)
                }
            }
        })
    }

    //查询本地支付凭证
    fun queryAllOrder(): List<PayOrder>? {
        return try {
            // Returns null when the query throws, after passing the error to ErrorHandler. Callers
            // must tell this apart from an empty list.
            DatabaseProxy.getPayOrderDao().queryAllPayOrders()
        } catch (e: Throwable) {
            ErrorHandler.handle(e)
            null
        }
    }

    fun queryPayChannels(callback: ApiCallback<PayBean>?) {
        NetWorkClient.instance
            .create(PayService::class.java)
            .queryPayChannels()
            .enqueue(QueryChannelsCallback(callback))
    }

    //保存并通知后台
    fun saveAndNotifyPay(
        orderNo: String,
        productId: String,
        purchaseToken: String,
        error: ApiException? = null,
        onSuccess: (NotifyPay?, ApiException?) -> Unit
    ) {
        if (productId.isEmpty()) {
            onSuccess(null, ApiException("productId is null"))
            return
        }
        if (purchaseToken.isEmpty()) {
            onSuccess(null, ApiException("purchaseToken is null"))
            return
        }
        SmileLog.error("saveAndNotifyPay -> orderNo = $orderNo")
        // The local record is written before notifying and stays whether or not the notify
        // succeeds.
        saveOrder2Local(orderNo, productId, purchaseToken)
        notifyPayAllowRetry(orderNo, productId, purchaseToken, error, onSuccess)
    }

    //保存支付凭证到本地
    fun saveOrder2Local(orderNo: String, productId: String, purchaseToken: String): PayOrder {
        // The order is built before the lookup, so it is still returned if database access throws,
        // even though it was never stored.
        val order = PayOrder()
        order.setOrderNo(orderNo)
        order.setProductId(productId)
        order.setPurchaseToken(purchaseToken)
        try {
            val local = DatabaseProxy.getPayOrderDao().queryByPurchaseToken(purchaseToken)
            // An existing record with the same token is returned as it is, and nothing is
            // inserted, so repeated saves add no duplicate rows.
            if (local == null) {
                DatabaseProxy.insertPayOrder(order)
                SmileLog.error("saveOrder2Local -> purchaseToken =  $purchaseToken ")
            } else {
                SmileLog.error("saveOrder2Local -> local is existed")
                return local
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SmileLog.error("saveOrder2Local -> failed : $e")
        }
        return order
    }

    companion object {
        @Volatile private var instance: PayManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PayManager {
            if (instance == null) {
                instance = PayManager()
            }
            return instance!!
        }
    }

    private class QueryChannelsCallback(private val callback: ApiCallback<PayBean>?) :
        ApiResponseCallback<PayBean?>() {
        override fun handleResult(bean: PayBean?, error: ApiException?) {
            // Results are delivered through runMain. A null callback drops the result.
            runMain { callback?.onResult(bean, error) }
        }
    }

    private class CreateOrderCallback(private val callback: ApiCallback<LDOrderInfo>?) :
        ApiResponseCallback<LDOrderInfo?>() {
        override fun handleResult(info: LDOrderInfo?, error: ApiException?) {
            runMain { callback?.onResult(info, error) }
        }
    }

    private class NotifyPayCallback(private val callback: ApiCallback<NotifyPay>?) :
        ApiResponseCallback<NotifyPay?>() {
        override fun handleResult(pay: NotifyPay?, error: ApiException?) {
            runMain { callback?.onResult(pay, error) }
        }

    }
}
