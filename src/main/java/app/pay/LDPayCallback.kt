/*
 * Receives payment progress; onStartPay has an empty default body, so implementers must supply
 * only success and error.
 */
package app.pay

import com.lordefen.lib_base.net.ApiException

interface LDPayCallback {

  /**
   * 开始支付
   */
  fun onStartPay(){}

  fun onPaySuccess(type: String, data: Any)

  fun onPayError(e: ApiException)
}
