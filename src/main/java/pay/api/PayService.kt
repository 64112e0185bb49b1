/*
 * Retrofit calls for creating an order, posting a payment notification and fetching pay channels,
 * each wrapped in ApiResponse.
 */
package pay.api

import com.ld.smile.pay.bean.LDOrderInfo
import com.ld.smile.pay.bean.NotifyPay
import com.ld.smile.pay.bean.PayBean
import com.lordefen.lib_base.net.ApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PayService {

    /**
     * The caller builds the body; nothing is sent until the Call is executed or enqueued.
     */
    @POST("rest/otherPay/createOrder")
    fun createOrder(@Body rb: RequestBody): Call<ApiResponse<LDOrderInfo?>>

    @POST("rest/otherPay/google/notify")
    fun notifyPay(@Body rb: RequestBody): Call<ApiResponse<NotifyPay?>>

    @GET("rest/otherPay/payChannels")
    fun queryPayChannels(): Call<ApiResponse<PayBean?>>
}
