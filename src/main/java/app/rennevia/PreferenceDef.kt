/*
 * Exposes typed app settings as properties backed by the private "appdata" preferences file,
 * accessed through SPUtils. Each getter reads a fixed key and falls back to a default, and each
 * setter writes the same key straight back. Some text values go through CryptoUtils on the way in
 * and out, and the string lists are stored as JSON. A second store, created lazily with
 * EncryptedSharedPreferences, holds passwords per account. If that store cannot be created, the
 * password functions do nothing and return empty text.
 */
package app.rennevia

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import app.log.SmileLog
import app.base.crypto.util.CryptoUtils
import app.push.link.LoginMethod

object PreferenceDef {
    /**
     * Name of the plain store used by every property; changing it points all properties at a new,
     * empty file.
     */
    private const val SP_NAME_DINO = "appdata"
    /**
     * Kept apart from the plain file, so the encrypted entries and the plain entries never share
     * one file.
     */
    private const val ENCRYPT_FILE_NAME: String = "dino_encrypt_sp_data"

    /**
     * Looked up again on every access rather than held in a field, so each property always goes
     * through the same named private file.
     */
    private val preferences: SPUtils
        get() = SPUtils.getInstance(SP_NAME_DINO, Context.MODE_PRIVATE)

    /**
     * The key strings are the stored identity: renaming a key leaves the old value behind, and the
     * getter then returns its default.
     */
    var anonymousConfig: String
        get() = preferences.getString("ANONYMOUS_CONFIG", "")
        set(value) = preferences.put("ANONYMOUS_CONFIG", value)

    var mysteryManConfig: String
        get() = preferences.getString("MYSTERY_MAN_CONFIG", "")
        set(value) = preferences.put("MYSTERY_MAN_CONFIG", value)

    var homeConfig: String
        get() = preferences.getString("HOME_CONFIG", "")
        set(value) = preferences.put("HOME_CONFIG", value)

    var loginToken: String
        get() = preferences.getString("USER_TOKEN", "")
        set(value) = preferences.put("USER_TOKEN", value)

    var failStateInfo: String
        get() = preferences.getString("failStateInfo", "")
        set(value) = preferences.put("failStateInfo", value)

    var newBadgeList: String
        get() = preferences.getString("newBadge", "")
        set(value) = preferences.put("newBadge", value)

    /**
     * Defaults to "[]" rather than "", so callers parsing it as a JSON array get an empty array
     * when nothing was saved.
     */
    var nobleConfigs: String
        get() = preferences.getString("NOBLE_CONFIGS", "[]")
        set(value) = preferences.put("NOBLE_CONFIGS", value)

    var nobleId: Int
        get() = preferences.getInt("NOBLE_ID", 0)
        set(value) = preferences.put("NOBLE_ID", value)

    var softKeyHeight: Int
        get() = preferences.getInt("soft_key_board_height", 0)
        set(value) = preferences.put("soft_key_board_height", value)

    var areaId: Int
        get() = preferences.getInt("areaId", 0)
        set(value) = preferences.put("areaId", value)

    var premiereCount: Int
        get() = preferences.getInt("premiereCount", 0)
        set(value) = preferences.put("premiereCount", value)

    /**
     * Volume-style settings read 50 until first written; the 0–100 scale is not enforced here.
     */
    var setSignalVolume: Int
        get() = preferences.getInt("SignalVolume", 50)
        set(value) = preferences.put("SignalVolume", value)

    var micVoice: Int
        get() = preferences.getInt("MicVoice", 50)
        set(value) = preferences.put("MicVoice", value)

    /**
     * Reads 1 when unset rather than 0.
     */
    var multiple: Int
        get() = preferences.getInt("Multiple", 1)
        set(value) = preferences.put("Multiple", value)

    var musicVoice: Int
        get() = preferences.getInt("MusicVoice", 50)
        set(value) = preferences.put("MusicVoice", value)

    /**
     * Uses the one-argument getString, so the fallback comes from SPUtils and not from this
     * object.
     */
    var sensitiveVersion: String
        get() = preferences.getString("sensitive_version")
        set(value) = preferences.put("sensitive_version", value)

    /**
     * The property name and the stored key differ; the key "voice_match_show_count" is what
     * existing data is read by.
     */
    var lorsaFenShowCount: Int
        get() = preferences.getInt("voice_match_show_count", 0)
        set(value) = preferences.put("voice_match_show_count", value)

    var invisibleFlag: Int
        get() = preferences.getInt("INVISIBLE_FLAG", 0)
        set(value) = preferences.put("INVISIBLE_FLAG", value)

    var newOfficialMsg: String
        get() = preferences.getString("newOfficialMsg", "")
        set(value) = preferences.put("newOfficialMsg", value)

    var newCommentMsg: String
        get() = preferences.getString("newCommentMsg", "")
        set(value) = preferences.put("newCommentMsg", value)

    var newLikeMsg: String
        get() = preferences.getString("newLikeMsg", "")
        set(value) = preferences.put("newLikeMsg", value)

    var closeQuickList: String
        get() = preferences.getString("closeQuickList", "")
        set(value) = preferences.put("closeQuickList", value)

    var mCurLocation: String
        get() = preferences.getString("location", "")
        set(value) = preferences.put("location", value)

    /**
     * Audio and notification toggles default on (true) until the user changes them.
     */
    var enableLocalAudio: Boolean
        get() = preferences.getBoolean("enableLocalAudio", true)
        set(value) = preferences.put("enableLocalAudio", value)

    var muteAudioInChannel: Boolean
        get() = preferences.getBoolean("MuteAudioInChannel", false)
        set(value) = preferences.put("MuteAudioInChannel", value)

    var enableOpenNotification: Boolean
        get() = preferences.getBoolean("enable_open_notification", true)
        set(value) = preferences.put("enable_open_notification", value)

    /*** 耳返状态 */
    var earReturn: Boolean
        get() = preferences.getBoolean("EarReturn", false)
        set(value) = preferences.put("EarReturn", value)

    /*** 混响状态 */
    var reverberation: Boolean
        get() = preferences.getBoolean("Reverberation", false)
        set(value) = preferences.put("Reverberation", value)

    /**
     * Also defaults to true, unlike the neighbouring effect toggles.
     */
    var belCanto: Boolean
        get() = preferences.getBoolean("BelCanto", true)
        set(value) = preferences.put("BelCanto", value)

    var disableEffects: Boolean
        get() = preferences.getBoolean("MuteEffects", false)
        set(value) = preferences.put("MuteEffects", value)

    var publicScreen: Boolean
        get() = preferences.getBoolean("public_screen", false)
        set(value) = preferences.put("public_screen", value)

    var netOptimization: Boolean
        get() = preferences.getBoolean("network_optimization", false)
        set(value) = preferences.put("network_optimization", value)

    var publicScreenTips: Boolean
        get() = preferences.getBoolean("public_screen_tips", true)
        set(value) = preferences.put("public_screen_tips", value)

    /**
     * Kept as a JSON array string; a missing key parses "[]" to an empty list.
     */
    var searchHistory: List<String>
        get() = runCatching {
            // Any parse failure, such as stored text that is not a JSON string array, is caught
            // and turned into an empty list.
            GsonUtils.fromJson<List<String>>(
                preferences.getString("search_history", "[]"),
                object : TypeToken<List<String>>() {}.type
            )
        }.getOrDefault(emptyList())
        set(value) {
            // Serialization or write errors are swallowed, so a failed write leaves the previous
            // value in place without notice.
            runCatching {
                preferences.put("search_history", GsonUtils.toJson(value))
            }
        }

    /** 隐藏广场/圈子的列表 */
    var hateSquareIds: List<String>
        get() = runCatching {
            // Same scheme as the search history under the key "hateIds": malformed stored text
            // reads back as an empty list.
            GsonUtils.fromJson<List<String>>(
                preferences.getString("hateIds", "[]"),
                object : TypeToken<List<String>>() {}.type
            )
        }.getOrDefault(emptyList())
        set(value) {
            runCatching {
                // Errors are dropped here as well, so callers cannot tell a failed save from a
                // successful one.
                preferences.put("hateIds", GsonUtils.toJson(value))
            }
        }

    /** 以分号分隔保存 */
    var localAccounts: List<String>
        get() = preferences.getString("local_accounts", "").let { if (it.isEmpty()) emptyList() else it.split(";") }
        set(value) = preferences.put("local_accounts", value.joinToString(";"))

    /** 最新登录信息,加密存储 */
    var allLoginInfo: String
        get() = CryptoUtils.decrypt(preferences.getString("LOGIN_INFO", ""))
        set(value) = preferences.put("LOGIN_INFO", CryptoUtils.encrypt(value))

    /**
     * True on a fresh install until some caller stores false.
     */
    var firstOpen: Boolean
        get() = preferences.getBoolean("first_open", true)
        set(value) = preferences.put("first_open", value)

    var loginUserId: String
        get() = preferences.getString("USER_ID", "")
        set(value) = preferences.put("USER_ID", value)

    var imUserSign: String
        get() = preferences.getString("IM_USER_SIGN", "")
        set(value) = preferences.put("IM_USER_SIGN", value)

    /**
     * The stored text is CryptoUtils output, and every read passes it (or "" when absent) through
     * decrypt, so writers must use this setter and not put the key directly.
     */
    var mUserInfo: String
        get() = CryptoUtils.decrypt(preferences.getString("ME_USER_INFO", ""))
        set(value) = preferences.put("ME_USER_INFO", CryptoUtils.encrypt(value))

    /**
     * Same encrypted round trip as mUserInfo, but under the separate key USER_INFO.
     */
    var userInfo: String
        get() = CryptoUtils.decrypt(preferences.getString("USER_INFO", ""))
        set(value) = preferences.put("USER_INFO", CryptoUtils.encrypt(value))

    var userPhone: String
        get() = preferences.getString("USER_PHONE", "")
        set(value) = preferences.put("USER_PHONE", value)

    /**
     * Maps the stored tag back to the enum; a missing key or an unrecognised tag gives null. For
     * example, stored "LINE" reads as LoginMethod.LINE.
     */
    var loginMethod: LoginMethod?
        get() = when (preferences.getString("LOGIN_METHOD", null)) {
            "MOBILE" -> LoginMethod.MOBILE_PHONE
            "AUTO" -> LoginMethod.AUTO_LOGIN
            "LINE" -> LoginMethod.LINE
            "FACEBOOK" -> LoginMethod.FACEBOOK
            "GOOGLE" -> LoginMethod.GOOGLE
            else -> null
        }
        set(value) = preferences.put(
            "LOGIN_METHOD",
            when (value) {
                // Each tag here must match its getter branch exactly, or a saved method reads back
                // as null; enum values not listed, and null, pass null to put.
                LoginMethod.MOBILE_PHONE -> "MOBILE"
                LoginMethod.AUTO_LOGIN -> "AUTO"
                LoginMethod.LINE -> "LINE"
                LoginMethod.FACEBOOK -> "FACEBOOK"
                LoginMethod.GOOGLE -> "GOOGLE"
                else -> null
            }
        )

    var appLanguage: String
        get() = preferences.getString("appLanguage", "")
        set(value) = preferences.put("appLanguage", value)

    var swLoginToken: String
        get() = preferences.getString("SW_TOKEN", "")
        set(value) = preferences.put("SW_TOKEN", value)

    var swGlobalChannelId: String
        get() = preferences.getString("SW_GLOBAL_ID", "")
        set(value) = preferences.put("SW_GLOBAL_ID", value)

    /**
     * 0L means never recorded.
     */
    var greetingDate: Long
        get() = preferences.getLong("greetingDate", 0L)
        set(value) = preferences.put("greetingDate", value)

    var gAdId: String
        get() = preferences.getString("gAdId", "")
        set(value) = preferences.put("gAdId", value)

    /**
     * Created once, on first access, by the lazy delegate; a failure is cached as null and never
     * retried for the life of the process.
     */
    private val encryptPreferences: SharedPreferences? by lazy {
        runCatching {
            // Needs the application context; if getting it throws, runCatching catches it and the
            // store stays null.
            val application = Utils.getApp()
            // The master key lives in the Android Keystore and protects the keys that encrypt the
            // file's contents.
            val masterKey = MasterKey.Builder(application)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            // Key names use deterministic AES256_SIV so lookups by name still work; values use
            // AES256_GCM.
            EncryptedSharedPreferences.create(
                application,
                ENCRYPT_FILE_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }.onFailure {
            // The failure is only logged; callers see the store as null, not as an exception.
            it.printStackTrace()
            SmileLog.error("PreferenceDef -> encryptPreferences create fail: ${it.message}")
        }.getOrNull()
    }

    /**
     * Entries are keyed as "dino_" plus the account; apply writes asynchronously, and nothing is
     * saved when the store is unavailable.
     */
    fun savePwdByAccount(account: String, pwd: String) {
        runCatching {
            encryptPreferences?.edit()?.putString("dino_$account", pwd)?.apply()
        }
    }

    /**
     * Returns "" when the store is missing, the entry is absent, or the read throws, so callers
     * cannot tell these cases apart.
     */
    fun getPwdByAccount(account: String): String {
        return runCatching {
            encryptPreferences?.getString("dino_$account", "") ?: ""
        }.getOrDefault("")
    }

    /**
     * Deletes only the "dino_"-prefixed entry for this account; it does nothing if the store could
     * not be created.
     */
    fun removePwdByAccount(account: String) {
        runCatching {
            encryptPreferences?.edit()?.remove("dino_$account")?.apply()
        }
    }
}
