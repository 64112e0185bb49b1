/*
 * Wraps one lazily created Google Play BillingClient to sell in-app products, refresh product
 * prices and recover purchases that were paid but never consumed. launchPay, queryPrices and
 * repairOrder each go through checkClient first, which connects only when the client isn't ready.
 * A purchase launched by querySkuDetail comes back through purchasesUpdatedListener.
 * handlePurchase then notifies the server through PayManager, consumes the purchase with
 * googleConsume, and only after that reports success. The callbacks come from the latest caller.
 * orderNo, consumeRetryCount and reportedOrders are shared by every purchase path, release drops
 * the callbacks, and destory closes the connection.
 */
package app.pay.google

import android.app.Activity
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.database.PayOrder
import app.log.SmileLog
import app.pay.ApiCallback
import app.pay.LDPayCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.blankj.utilcode.util.Utils
import com.ld.smile.pay.bean.PayType
import com.lordefen.common.bean.GoodsVo
import com.lordefen.lib_base.net.ApiException
import pay.util.runMain

class GooglePayHelper private constructor() {
    companion object {
        /**
         * Volatile so that a thread reading instance outside the lock sees a fully built helper.
         */
        @Volatile
        private var instance: GooglePayHelper? = null
        /**
         * consumeRetryCount starts at 1 and googleConsume gives up once it exceeds this, so
         * consumeAsync runs at most twice per chain: count 1, then 2, and a third call sees 3 and
         * reports CONSUME_ERROR.
         */
        const val RETRY_TOTAL_COUNT = 2 // 消耗重试次数
        /**
         * These negative values are passed as ApiException codes for failures detected locally, in
         * place of a billing response code.
         */
        const val QUERY_SKU_NULL = -6 // 查询商品sku，相关code
        const val QUERY_SKU_EMPTY = -7
        const val QUERY_SKU_ERROR = -8
        const val CONSUME_ACKNOWLEDGED = -10 // 购买状态错误
        const val CONSUME_ERROR = -11  //消耗错误

        @JvmStatic
        fun getInstance(): GooglePayHelper {
            if (instance == null) {
                synchronized(this) {
                    // buildClient runs right after construction, so the lateinit billingClient is
                    // set before any other method can use it, although it is not yet connected.
                    instance = GooglePayHelper().also {
                        it.buildClient()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Purchase tokens whose price event was already reported, so each token is reported at most
     * once until release clears the list.
     */
    private val reportedOrders = arrayListOf<String>()
    private lateinit var billingClient: BillingClient
    /**
     * Set true only when setup returns OK, and reset on disconnect or destory.
     */
    var isClientInit = false
    private var payCallback: LDPayCallback? = null
    private var goodsVoCallback: ApiCallback<MutableList<GoodsVo>>? = null
    /**
     * Server order number for the purchase now in the billing flow, read by handlePurchase when
     * Google's result arrives.
     */
    private var orderNo = ""

    /**
     * Receives the result of every billing flow launched by this client, whatever method started
     * it.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        SmileLog.error("purchasesUpdatedListener -> responseCode = ${billingResult.responseCode}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                //用户完成支付
                if (purchases != null) {
                    // Each purchase is handled on its own; an OK result with a null list triggers
                    // no callback at all.
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                payError("Cancel payment", billingResult.responseCode)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Starts an asynchronous repair of owned purchases and reports the error right
                // away, without waiting for the repair to finish.
                handleOwnedPurchase()
                //已拥有但未消耗的商品
                payError("You already owned", billingResult.responseCode)
            }
            else -> {
                payError("Payment failed", billingResult.responseCode)
            }
        }
    }

    // 接口返回的错误
    private fun notifyApiError(e: ApiException) {
        // Server-side exceptions reach the caller unchanged, unlike payError, which builds a new
        // one.
        SmileLog.error("payError -> ApiException = $e")
        runMain {
            payCallback?.onPayError(e)
        }
    }

    // 本地错误处理，其它错误code
    private fun payError(msg: String, code: Int? = null) {
        // A null code becomes -1 in the ApiException.
        SmileLog.error("payError -> msg = $msg , code = $code")
        runMain {
            payCallback?.onPayError(ApiException(code ?: -1, msg))
        }
    }

    // 查询store中已拥有的订单并修复
    private fun handleOwnedPurchase() {
        // Each purchase Google still holds is re-notified and consumed; completion is only logged,
        // and no pay callback fires.
        SmileLog.error("handlerPurchase -> start")
        queryGoogleOrder {
            for (purchase in it) {
                SmileLog.error("handlerPurchase -> purchase = $purchase")
                handleRepairOrder(purchase) {
                    SmileLog.error("handlerPurchase -> end")
                }
            }
        }
    }

    //扣款成功后，通知服务器并消耗商品
    private fun handlePurchase(purchase: Purchase) {
        // Only PURCHASED goes on; a pending or other state is reported as failure with
        // CONSUME_ACKNOWLEDGED.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            //获取第一个 purchase id
            val productId = if (purchase.skus.size > 0) purchase.skus[0] else ""
            val purchaseToken: String = purchase.purchaseToken
            SmileLog.error("handlePurchase -> start notify to server : ${orderNo} <<< ${productId} <<< ${purchaseToken}")
            runMain {
                // Tells the caller that the server notify and consume stage has begun.
                payCallback?.onStartPay()
            }
            // 放入缓存，然后通知支付成功
            PayManager.getInstance().saveAndNotifyPay(orderNo, productId, purchaseToken) { data, e ->
                if (null == e) {
                    SmileLog.error("handlePurchase -> saveAndNotifyPay success , data =  $data")
                    googleConsume(data?.cliPrice, purchase.purchaseToken, purchase.orderId) {
                        SmileLog.error("handlePurchase -> googleConsume success , productId = $productId")
                        runMain {
                            payCallback?.onPaySuccess(PayType.Google.value, purchase)
                        }
                    }
                } else {
                    SmileLog.error("handlePurchase -> saveAndNotifyPay error : $e")
                    notifyApiError(e)
                }
            }
        } else {
            SmileLog.error("handlePurchase -> error , purchaseState =  ${purchase.purchaseState}")
            payError("Payment failed : ${purchase.purchaseState}", CONSUME_ACKNOWLEDGED)
        }

    }

    // 缓存中，没有消耗的订单
    private fun queryCacheOrder() {
        // Orders kept by PayManager are notified again and consumed one by one; a null field
        // becomes an empty string, and failures are only logged.
        val orderList = PayManager.getInstance().queryAllOrder()
        if (!orderList.isNullOrEmpty()) {
            SmileLog.error("queryCacheOrder -> orderList size = ${orderList.size}")
            for (u in orderList) {
                SmileLog.error("queryCacheOrder -> order item = $u")
                val purchasesToken = u.purchaseToken ?: ""
                val productId = u.productId ?: ""
                val orderNo = u.orderNo ?: ""
                PayManager.getInstance().notifyPayAllowRetry(orderNo, productId, purchasesToken) { p, t ->
                    if (null == t) {
                        // The local order number is passed where googleConsume expects the Google
                        // order id used for reporting.
                        googleConsume(p?.cliPrice, purchasesToken, orderNo) {
                            SmileLog.error("queryCacheOrder -> googleConsume success ")
                        }
                    } else {
                        SmileLog.error("queryCacheOrder -> failed : $t")
                    }
                }
            }
            return
        }
        SmileLog.error("queryCacheOrder -> orderList is null")
    }

    // 查询google端订单
    private fun queryGoogleOrder(callback: (MutableList<Purchase>) -> Unit) {
        // The callback runs only on OK; any other result is dropped, so callers hear nothing back.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                SmileLog.error("queryGoogleOrder -> local order size: ${purchases.size}")
                callback(purchases)
            }
        }
    }


    // 查询SKU并发起支付
    private fun querySkuDetail(activity: Activity, purchaseId: String?, orderNo: String) {
        // A null id fails at once with QUERY_SKU_NULL, without querying Google.
        if (purchaseId == null) {
            payError("purchaseId is null", QUERY_SKU_NULL)
            return
        }
        SmileLog.error("querySkuDetail -> start query sku ...")
        val skuIds = mutableListOf<String>()
        skuIds.add(purchaseId)
        val skuDetailParams =
            SkuDetailsParams.newBuilder().setSkusList(skuIds).setType(BillingClient.SkuType.INAPP).build()
        billingClient.querySkuDetailsAsync(skuDetailParams) { billingResult, skuList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuList != null) {
                // Keeps only an exact id match, and the first match is launched.
                val skum = skuList.filter {
                    it.sku == purchaseId
                }
                if (skum.isNullOrEmpty()) {
                    payError("Payment failed", QUERY_SKU_ERROR)
                    return@querySkuDetailsAsync
                }
                val purchaseFlowRequestParams = BillingFlowParams.newBuilder().setSkuDetails(skum[0]).build()
                //启动支付
                val billingResult = billingClient.launchBillingFlow(activity, purchaseFlowRequestParams)
                SmileLog.error("querySkuDetail -> launchBillingFlow result code = ${billingResult.responseCode}")
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    payError(
                        "Payment failed : ${billingResult.debugMessage}",
                        billingResult.responseCode
                    )
                    return@querySkuDetailsAsync
                }
                SmileLog.error("querySkuDetail -> launchBillingFlow success")
                // orderNo is stored only once launchBillingFlow returns OK, before handlePurchase
                // reads it from the listener.
                this.orderNo = orderNo
            } else {
                // An OK result with a null list maps to QUERY_SKU_EMPTY; any other failure keeps
                // the billing response code.
                payError(
                    if (skuList == null) "Payment failed : skuList is empty" else "Payment failed : ${billingResult.debugMessage}",
                    if (skuList == null) QUERY_SKU_EMPTY else billingResult.responseCode
                )
            }
        }
    }

    /**
     * Asks Google for all products in one call and answers goodsVoCallback with only the goods
     * Google returned.
     */
    private fun querySkuDetails(goodsList: MutableList<GoodsVo>) {
        val skuIds = goodsList.map {
            it.serviceProductId
        }.toMutableList()
        val skuDetailParams =
            SkuDetailsParams.newBuilder().setSkusList(skuIds).setType(BillingClient.SkuType.INAPP).build()
        billingClient.querySkuDetailsAsync(skuDetailParams) { billingResult, skuList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuList != null) {

                val serviceGoods = arrayListOf<GoodsVo>()
                serviceGoods.clear()
                // 用google返回的价格和币种更新商品
                for (sku in skuList) {
                    // Every good sharing a serviceProductId is updated; goods with no matching sku
                    // are left out of serviceGoods.
                    val l = goodsList.filter {
                        it.serviceProductId == sku.sku
                    }
                    if (l.isNotEmpty()) {
                        for (g in l) {
                            // The old price moves to usdPrice before being overwritten. price
                            // becomes micros as text, so a 0.99 price reads "990000", and
                            // currencyType takes Google's code.
                            g.usdPrice = g.price
                            g.price = sku.priceAmountMicros.toString()
                            g.currencyType = sku.priceCurrencyCode
                        }
                        serviceGoods.addAll(l)
                    }
                }
                runMain {
                    goodsVoCallback?.onResult(serviceGoods, null)
                }
            } else {
                runMain {
                    goodsVoCallback?.onResult(
                        null,
                        ApiException(
                            if (skuList == null) QUERY_SKU_EMPTY else billingResult.responseCode,
                            if (skuList == null) "Payment failed : skuList is empty" else "Payment failed : ${billingResult.debugMessage}"
                        )
                    )
                }
            }
        }
    }

    // 如果客户端没有连接则连接，然后回调
    private fun checkClient(onSuccess: (Boolean, ApiException?) -> Unit) {
        // The Boolean is true when a connection was just attempted, false when the client was
        // already ready.
        if (!billingClient.isReady) {
            connect {
                onSuccess(true, it)
            }
        } else {
            onSuccess(false, null)
        }
    }

    // 连接
    private fun connect(callback: ((e: ApiException?) -> Unit)?) {
        // Does nothing when already ready, and the callback is then never invoked.
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    isClientInit = result.responseCode == BillingClient.BillingResponseCode.OK
                    if (isClientInit) {
                        callback?.invoke(null)
                    } else {
                        callback?.invoke(
                            ApiException(
                                result.responseCode,
                                result.debugMessage
                            )
                        )
                    }
                }

                // Reconnecting with this same listener means the next setup result invokes the
                // original callback again.
                override fun onBillingServiceDisconnected() {
                    isClientInit = false
                    //断开后重新连接
                    billingClient.startConnection(this)
                }
            })
        }
    }

    //建立client
    private fun buildClient() {
        // Built on the application context from Utils.getApp; the billing library requires
        // enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(Utils.getApp())
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener)
            .build()
    }


    // 发起支付 ， 依赖初始化
    fun launchPay(activity: Activity, productId: String, orderNo: String, callback: LDPayCallback?) {
        // Replaces any earlier callback, so only the latest caller receives pay events.
        this.payCallback = callback
        //检测客户端是否连接
        checkClient { _, e ->
            if (e == null) {
                querySkuDetail(activity, productId, orderNo)
            } else {
                //连接错误回调
                notifyApiError(e)
            }
        }
    }

    // 查询商品价格
    fun queryPrices(goodsList: MutableList<GoodsVo>, callback: ApiCallback<MutableList<GoodsVo>>?) {
        this.goodsVoCallback = callback
        checkClient { isInit, e ->
            if (e == null) {
                // Cached orders are retried only when this call had to connect, not on every price
                // query.
                if (isInit) {
                    queryCacheOrder()
                }
                querySkuDetails(goodsList)
            } else {
                //连接错误回调
                runMain {
                    goodsVoCallback?.onResult(null, e)
                }
            }
        }
    }

    //释放回调
    fun release() {
        // The billing connection stays open; destory closes it.
        payCallback = null
        goodsVoCallback = null
        reportedOrders.clear()
    }

    /**
     * The callback fires once per purchase that was repaired and consumed, with Google's total and
     * the growing list. With 3 purchases where 2 succeed, it gets (3, [a]) then (3, [a, b]). A
     * connection error is ignored.
     */
    fun repairOrder(callback: (total: Int, repairOrderParam: MutableList<PayOrder>) -> Unit?) {
        checkClient { _, e ->
            if (e == null) {
                val l = arrayListOf<PayOrder>()
                l.clear()
                SmileLog.error("repairOrder -> start query :${l.size}")
                queryGoogleOrder {
                    for (purcase in it) {
                        SmileLog.error("repairOrder -> purchase = $purcase")
                        handleRepairOrder(purcase) { data ->
                            l.add(data)
                            callback(it.size, l)
                            SmileLog.error("repairOrder -> handleRepairOrder success : list size = ${it.size} , info size = ${l.size}")
                        }
                    }
                }
            }
        }
    }

    private fun handleRepairOrder(purchase: Purchase, callback: ((data: PayOrder) -> Unit)?) {
        // Purchases not in PURCHASED state, or with a blank token or product id, are skipped
        // without any callback.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val purchasesToken: String = purchase.purchaseToken
            //获取第一个 purchase id
            val productId = if (purchase.skus.size > 0) purchase.skus[0] else ""
            if (purchasesToken.isBlank() || productId.isBlank()) {
                SmileLog.error("handleRepairOrder -> token or productId is null")
                return
            }
            // Saved through PayManager before notifying, with an empty order number since none is
            // at hand here.
            val d = PayManager.getInstance().saveOrder2Local("", productId, purchasesToken)
            SmileLog.error("handleRepairOrder -> saved info = $d")
            PayManager.getInstance().notifyPayAllowRetry("", productId, purchasesToken) { pay, e ->
                if (null == e) {
                    googleConsume(pay?.cliPrice, purchase.purchaseToken, purchase.orderId) {
                        SmileLog.error("handleRepairOrder -> googleConsume success ")
                        callback?.invoke(d)
                    }
                } else {
                    SmileLog.error("handleRepairOrder -> failed : $e")
                }
            }
        } else {
            SmileLog.error("handleRepairOrder -> no need repair : ${purchase.purchaseState}")
        }
    }

    /**
     * One counter shared by every consume chain, reset to 1 on success or when retries run out.
     */
    private var consumeRetryCount = 1

    /**
     * errorCode carries the last failed response code into the final error message.
     */
    private fun googleConsume(price: String?, purchaseToken: String, orderId: String, errorCode: Int? = null, onSuccess: () -> Unit) {
        // A blank token fails through payError with CONSUME_ERROR, without calling Google.
        if (purchaseToken.isNullOrBlank()) {
            payError("purchaseToken is null", CONSUME_ERROR)
            return
        }
        SmileLog.error("googleConsume -> start <<<<<<<<<<< mConsumeRetryCount = $consumeRetryCount , purchaseToken =  $purchaseToken")
        // Resetting here lets the next purchase start with a fresh count.
        if (consumeRetryCount > RETRY_TOTAL_COUNT) {
            consumeRetryCount = 1
            payError("Payment consume error : $errorCode", CONSUME_ERROR)
            return
        }
        //消耗商品
        val cp = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        billingClient.consumeAsync(cp) { r, _ ->
            if (r.responseCode == BillingClient.BillingResponseCode.OK) {
                consumeRetryCount = 1
                SmileLog.error("googleConsume -> success <<<<<<<<<<< purchaseToken = $purchaseToken")
                // The record stored under this token is deleted only after Google confirms the
                // consume.
                PayManager.getInstance().deleteOrder(purchaseToken)
                if (!reportedOrders.contains(purchaseToken)) {
                    //上报价格
                    ReportUtils.reportGooglePayEvent(price, orderId)
                    reportedOrders.add(purchaseToken)
                } else {
                    SmileLog.error("googleConsume success -> no need report ,reported size =  ${reportedOrders.size}")
                }
                onSuccess()
            } else {
                SmileLog.error("googleConsume -> error responseCode = ${r.responseCode}")
                // Retries straight away with no delay, passing on the failed response code.
                consumeRetryCount++
                //重试
                googleConsume(price, purchaseToken, orderId, r.responseCode, onSuccess)
            }
        }
    }

    fun destory() {
        // endConnection is called only while ready; isClientInit is cleared either way.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        isClientInit = false
    }

}
