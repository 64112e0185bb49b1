/*
 * Supplies temporary OSS credentials by fetching them from an auth server with HTTP GET whenever
 * the SDK asks for a federation token. The URL carries a session name built from "dino" and the
 * uid, and an optional decoder set through setDecoder transforms the response before JSON parsing.
 * Every failure reaches the caller as a ClientException.
 */
package app.rennevia

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.common.OSSConstants
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.utils.IOUtils
import com.blankj.utilcode.util.LogUtils
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class MyOSSAuthCredentialsProvider(authServerUrl: String, uid: String) :
    OSSAuthCredentialsProvider(authServerUrl) {
    private var mAuthServerUrl: String
    private var mDecoder: OSSAuthCredentialsProvider.AuthDecoder? = null
    override fun getFederationToken(): OSSFederationToken {
        return try {
            val url = URL(mAuthServerUrl)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            // Both the connect and read timeouts are set here.
            conn.connectTimeout = 10 * 1000 //10秒超时
            conn.readTimeout = 10 * 1000
            val `in` = conn.inputStream
            val jsonText = IOUtils.readStreamAsString(`in`, OSSConstants.DEFAULT_CHARSET_NAME)
            //解密回掉
            val result = if (mDecoder == null) jsonText else mDecoder!!.decode(jsonText)
            val jsonObject = JSONObject(result)
            // code is a field in the JSON body, separate from the HTTP status; an HTTP error
            // status makes inputStream throw before this point.
            val code = jsonObject.getInt("code")
            // On 200 the four fields under data build the token; a missing field makes JSONObject
            // throw, which the catch wraps.
            return if (code == 200) {
                val ak = jsonObject.getJSONObject("data").getString("AccessKeyId")
                val sk = jsonObject.getJSONObject("data").getString("AccessKeySecret")
                val token = jsonObject.getJSONObject("data").getString("SecurityToken")
                val expiration = jsonObject.getJSONObject("data").getString("Expiration")
                OSSFederationToken(ak, sk, token, expiration)
            } else {
                val errorCode = jsonObject.getJSONObject("data").getString("ErrorCode")
                val errorMessage = jsonObject.getJSONObject("data").getString("ErrorMessage")
                throw ClientException("ErrorCode: $errorCode| ErrorMessage: $errorMessage")
            }
        } catch (e: Throwable) {
            LogUtils.d(e.message.toString())
            // A ClientException, including the one thrown above, is rethrown as is; anything else
            // is wrapped with its message and cause.
            throw if (e is ClientException) e else ClientException(e.message, e)
        }
    }


    override fun setAuthServerUrl(authServerUrl: String) {
        // This replaces the whole URL, so the sessionname query added in init is not kept.
        mAuthServerUrl = authServerUrl
    }

    override fun setDecoder(decoder: OSSAuthCredentialsProvider.AuthDecoder) {
        mDecoder = decoder
    }


    init {
        this.mAuthServerUrl = authServerUrl + "?sessionname=" + "dino" + uid
    }
}
