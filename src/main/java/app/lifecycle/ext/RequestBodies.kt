/*
 * Gson-based JSON helpers built on GsonUtils. A map becomes an OkHttp request body, and the three
 * RequestBodies methods all produce the same body.
 */
package app.lifecycle.ext

import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun Map<*, *>.toJsonBody(): RequestBody {
    val json = GsonUtils.toJson(this)
    // toMediaTypeOrNull yields null only for an unparsable string, so this fixed literal always
    // gives a JSON media type.
    return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

fun Any?.toJson(): String {
    return GsonUtils.toJson(this)
}

fun <T> String.toBeanList(): List<T> {
    return GsonUtils.fromJson(this, object : TypeToken<List<T>>() {}.type)
}

object RequestBodies {
    fun create(map: Map<*, *>): RequestBody = map.toJsonBody()

    fun fromMap(map: Map<*, *>): RequestBody = map.toJsonBody()

    fun toBody(map: Map<*, *>): RequestBody = map.toJsonBody()
}
