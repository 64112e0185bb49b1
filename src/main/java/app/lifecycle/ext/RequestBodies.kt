package app.lifecycle.ext

import com.google.gson.reflect.TypeToken
import d.d.a.c.f0
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun Map<*, *>.toJsonBody(): RequestBody {
    val json = f0.v(this)
    // Sent with a JSON media type that declares UTF-8.
    return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

fun Any?.toJson(): String {
    return f0.v(this)
}

fun <T> String.toBeanList(): List<T> {
    return f0.i(this, object : TypeToken<List<T>>() {}.type)
}

object RequestBodies {
    fun create(map: Map<*, *>): RequestBody = map.toJsonBody()

    fun fromMap(map: Map<*, *>): RequestBody = map.toJsonBody()

    fun toBody(map: Map<*, *>): RequestBody = map.toJsonBody()
}
