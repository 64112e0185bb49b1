package app.pay.google

import com.ld.smile.pay.bean.PayType
import com.ld.smile.pay.impl.GooglePay
import com.ld.smile.pay.impl.H5Pay

object LDPayFactory {
    // Google Play billing for the Google type, a web checkout for every other type.
    @JvmStatic
    fun build(type: String): IPay = if (type == PayType.Google.value) {
        GooglePay()
    } else {
        H5Pay(type)
    }
}
