package app.base.crypto.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5 with a Base64-given 16-byte key; cipher text travels as Base64. The one-argument
 * forms use the app's own key (values kept in the local settings).
 */
object CryptoUtils {

    private const val LOCAL_KEY = "NjhCZG5lTDFVSU5yeGIwSQ=="

    /** [wrap]: Base64 output broken into lines (Base64.DEFAULT) instead of one line. */
    fun encrypt(key: String, data: String, wrap: Boolean): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES"))
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), if (wrap) Base64.DEFAULT else Base64.NO_WRAP)
    }

    fun decrypt(key: String, data: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES"))
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)))
    }

    fun encrypt(data: String): String = encrypt(LOCAL_KEY, data, false)

    /** Empty or unreadable text decrypts to "". */
    fun decrypt(data: String): String = if (data.isEmpty()) "" else runCatching { decrypt(LOCAL_KEY, data) }.getOrDefault("")
}
