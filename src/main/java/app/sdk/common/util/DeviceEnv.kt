package app.sdk.common.util

import android.content.Context
import android.telephony.TelephonyManager
import app.rennevia.PreferenceDef
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import java.util.TimeZone

/**
 * Device facts sent with every request (BaseInterceptor headers).
 */
object DeviceEnv {

    fun isEmulator(): Boolean = DeviceUtils.isEmulator()

    /** The advertising id read at start (SplashActivity), "" until then. */
    fun getOpenId(): String = PreferenceDef.gAdId

    /** MCC+MNC of the mobile network, "" without one. */
    fun getNetworkOperatorCode(): String =
        (Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperator ?: ""

    fun getTimeZoneName(): String = TimeZone.getDefault().id
}
