/*
 * Payment contract: init takes an activity and result callback, startPay starts a purchase, and
 * implementations can observe lifecycle events.
 */
package app.pay.google

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.pay.LDPayCallback
import com.ld.smile.pay.bean.LDOrderInfo

interface IPay : DefaultLifecycleObserver {
    fun init(
        activity: ComponentActivity?,
        callback: LDPayCallback?
    )

    fun startPay(productId: String?, data: LDOrderInfo)

    fun getPayType(): String

    fun release()
}
