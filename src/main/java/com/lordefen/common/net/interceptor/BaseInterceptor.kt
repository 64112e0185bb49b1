/*
 * Adds a fixed set of device, app and session headers to every outgoing OkHttp request and signs
 * it. The signature input is the server time, then a random string of 1 to 5 characters, then that
 * string's length, then the request's parameter values joined in key order. For GET and DELETE the
 * parameters are the query values; for PUT and POST they are the top-level values of a JSON body.
 * That input is MD5-hashed as many times as the random length, and the random string is sent only
 * encrypted, in the aesSalt header.
 */
package com.lordefen.common.net.interceptor

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import app.sdk.common.util.DeviceEnv
import app.rennevia.LanguageUtils
import app.rennevia.PreferenceDef
import app.rennevia.ServerTimeProvider
import app.base.crypto.util.CryptoUtils
import java.io.IOException
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class BaseInterceptor : Interceptor {

    private var baseChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    /**
     * Each is filled on the first intercept of this instance and reused afterwards, because only a
     * blank value triggers the lookup.
     */
    private var version = ""
    private var isEmulator = ""

    companion object {
        const val METHOD_GET = "GET"
        const val METHOD_POST = "POST"
        const val METHOD_PUT = "PUT"
        const val METHOD_DELETE = "DELETE"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val builder = request.url.newBuilder()
        if (version.isBlank()) {
            version = AppUtils.getAppVersionName()
        }
        if (isEmulator.isBlank()) {
            isEmulator = if (DeviceEnv.isEmulator()) "1" else "0"
        }
        requestBuilder.addHeader("languageCode", LanguageUtils.getLanguage())
        requestBuilder.addHeader("deviceId", DeviceUtils.getUniqueDeviceId())
        requestBuilder.addHeader("deviceType", DeviceUtils.getModel())
        requestBuilder.addHeader("deviceCode", DeviceUtils.getManufacturer())
        requestBuilder.addHeader("openid", DeviceEnv.getOpenId())
        requestBuilder.addHeader("networkOperatorCode", DeviceEnv.getNetworkOperatorCode())
        requestBuilder.addHeader("timeZoneName", DeviceEnv.getTimeZoneName())
        requestBuilder.addHeader("areaId", PreferenceDef.areaId.toString())
        requestBuilder.addHeader("version", version)
        requestBuilder.addHeader("port", "0")
        requestBuilder.addHeader("os", "0")
        requestBuilder.addHeader("isEmulator", isEmulator)
        // A null token leaves the token header out entirely.
        val loginToken = PreferenceDef.loginToken
        if (loginToken != null) {
            requestBuilder.addHeader("token", loginToken)
        }
        val hashMap: HashMap<String, String> = HashMap()

        // 生成 1-5 位随机字符串
        val until = Random.nextInt(1, 6)
        val sb = StringBuffer()
        for (i in 1..until) {
            val random = Random.nextInt(baseChars.length)
            sb.append(baseChars[random])
        }
        val timestamp = ServerTimeProvider.getServerTime()
        val s = StringBuilder()
        when (request.method) {
            METHOD_GET, METHOD_DELETE -> {
                // 获取所有查询参数
                for (name in builder.build().queryParameterNames) {
                    // queryParameter returns only the first value of a repeated name, so only that
                    // value enters the signature.
                    val value = builder.build().queryParameter(name) ?: ""
                    hashMap[name] = value
                    if (name == "channelId") {
                        val queryValue = builder.build().queryParameter(name) ?: ""
                        requestBuilder.addHeader(name, queryValue)
                    }
                }
                sortMap(hashMap, s)
            }
            METHOD_PUT, METHOD_POST -> {
                val buffer = Buffer()
                // The body is copied into a local buffer only to read its text, and the request is
                // forwarded with its original body.
                request.body?.writeTo(buffer)
                val content = buffer.readUtf8()
                // An empty body, a body that is not a JSON object, or a method other than
                // GET/DELETE/PUT/POST, leaves s empty, so only timestamp, sb and until are signed.
                if (content.isNotEmpty()) {
                    val bodyJson = try {
                        JsonParser.parseString(content)
                    } catch (e: Exception) {
                        null
                    }
                    // Only a top-level JSON object is signed; a top-level array or primitive adds
                    // nothing to s.
                    if (bodyJson != null && bodyJson.isJsonObject) {
                        val jsonHashMap = jsonToHashMap(bodyJson.asJsonObject, requestBuilder)
                        sortMap(jsonHashMap, s)
                    }
                }
                buffer.close()
            }
        }
        // 再将待加密参数拼接 timestamp + sb + i + s
        val sb2 = timestamp + sb + until + s
        // 判断 次数 再次 MD5 加密sb2
        var tempSb2 = ""
        // The first round hashes sb2 and each later round hashes the previous lowercase hex
        // digest, so until = 3 gives md5(md5(md5(sb2))); because until is at least 1, md5 is never
        // empty.
        for (j in 0 until until) {
            tempSb2 = if (tempSb2.isEmpty()) {
                EncryptUtils.encryptMD5ToString(sb2).lowercase()
            } else {
                EncryptUtils.encryptMD5ToString(tempSb2).lowercase()
            }
        }
        val md5 = tempSb2
        // 加密随机串得到 aesSalt
        val salt = CryptoUtils.encrypt("NjhCZG5lTDFVSU5yeGIwSQ==", sb.toString(), false)
        requestBuilder.addHeader("sign", md5)
        requestBuilder.addHeader("aesSalt", salt)
        requestBuilder.addHeader("timestamp", timestamp)
        val request1 = requestBuilder.build()
        return chain.proceed(request1)
    }

    /**
     * Every top-level key gets an entry. Objects, arrays, JSON null and strings that validate as
     * JSON map to "", so they keep only their place and separator in the signed string. Other
     * primitives go in through asString, so 5 becomes "5" and true becomes "true". The channelId
     * header is copied only from such plain values.
     */
    private fun jsonToHashMap(bodyJson: JsonObject, requestBuilder: Request.Builder): HashMap<String, String> {
        val jsonHashMap = HashMap<String, String>()
        for (me in bodyJson.entrySet()) {
            if (me.value.isJsonObject || me.value.isJsonArray || me.value.isJsonNull) {
                jsonHashMap[me.key] = ""
            } else {
                val asString = me.value.asString
                if (validate(asString)) {
                    jsonHashMap[me.key] = ""
                } else {
                    jsonHashMap[me.key] = me.value.asString
                    if (me.key == "channelId") {
                        requestBuilder.addHeader(me.key, me.value.asString)
                    }
                }
            }
        }
        return jsonHashMap
    }

    /**
     * Keys are sorted in String natural order, which is case-sensitive and puts uppercase first.
     * Only the values are appended, each followed by "&", and the final "&" is then removed. For
     * example, {b: "2", a: "1"} gives "1&2", and {a: "", b: "x"} gives "&x". An empty map leaves s
     * unchanged.
     */
    private fun sortMap(
        map: HashMap<String, String>,
        s: StringBuilder
    ) {
        val keys = map.keys.toTypedArray()
        //字符排序
        keys.sort()

        for (key in keys) {
            map[key]?.let { s.append(it) }
            s.append("&")
        }
        if (s.isNotEmpty()) {
            s.deleteCharAt(s.length - 1)
        }
    }


    /**
     * Both bracket checks look only at the first and last characters, and blank text is never a
     * match.
     */
    private fun isJsonArray(content: String): Boolean {
        if (content.isBlank()) return false
        return content[0] == '[' && content[content.length - 1] == ']'
    }

    private fun isJsonObject(content: String): Boolean {
        if (content.isBlank()) return false
        return content[0] == '{' && content[content.length - 1] == '}'
    }


    /**
     * Returns true when the text parses as a JSON object, array or null, and false for any other
     * primitive.
     */
    private fun validate(content: String): Boolean {
        try {
            val decode: JsonElement? = JsonParser.parseString(content)
            if (decode == null) {
                return false
            } else {
                return decode.isJsonObject || decode.isJsonArray || decode.isJsonNull
            }
        } catch (t: Exception) {
            // Text that fails to parse still counts as JSON when it begins and ends with matching
            // braces or brackets.
            return isJsonArray(content) || isJsonObject(content)
        }
    }
}
