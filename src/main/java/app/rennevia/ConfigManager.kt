/*
 * Keeps the app-wide remote configuration bean in memory and copies four of its sections to
 * preference storage as JSON. setGlobalConfig passes the bean to saveConfig, which stores it and
 * writes or clears the cached sections. Each public getter calls a private reader that prefers the
 * in-memory section and otherwise parses the cached JSON. The getter then maps a missing value or
 * any thrown exception to a fixed default. One shared instance is handed out by getInstance.
 */
package app.rennevia

import com.google.gson.reflect.TypeToken
import com.lordefen.common.bean.AnonymousElement
import com.lordefen.common.bean.HomeConfig
import com.lordefen.common.bean.MysteryManElement
import com.lordefen.common.bean.NobleConfig
import com.lordefen.common.bean.UrlResBean
import com.blankj.utilcode.util.GsonUtils

class ConfigManager {
    private var anonymousAvatarUrl: String = ""
    private var defaultTab = 2
    /**
     * The first source every private reader checks. It is null until setGlobalConfig runs, and
     * null again after setGlobalConfig(null).
     */
    private var globalConfigField: UrlResBean? = null
    private var homeConfig: HomeConfig? = null
    private var homeSkin = 0
    private var mysteryAvatarUrl = ""
    private var mysteryChatUrl = ""
    private var mysteryDynamicFrameUrl = ""
    private var mysteryFrameUrl = ""
    private var mysteryManConfig: MysteryManElement? = null
    private var mysteryMiniCardUrl = ""
    private var mysterySpecialUrl = ""
    private var mysteryVoiceUrl = ""
    private var anonymousConfig: AnonymousElement? = null
    private var rankUrl: String? = ""
    private var rankGone = false
    private var nobleConfigs: List<NobleConfig>? = emptyList()

    /**
     * Returns the anonymous section of the live bean. If the bean or the section is null, it
     * parses the cached JSON instead, and a parse failure propagates to the caller.
     */
    private fun getAnonymousConfig(): AnonymousElement? {
        val config = globalConfigField
        val anonymousElementResultDto: AnonymousElement? = if (config != null) {
            config.anonymousElementResultDto
        } else {
            null
        }
        return anonymousElementResultDto ?: GsonUtils.fromJson(
            PreferenceDef.anonymousConfig,
            AnonymousElement::class.java
        )
    }

    /**
     * 从全局配置读取 homeConfig，没有则从缓存中读取
     */
    private fun getHomeConfig(): HomeConfig? {
        val config = globalConfigField
        val homeConfig: HomeConfig? = if (config != null) {
            config.homeConfig
        } else {
            null
        }
        return homeConfig ?: GsonUtils.fromJson(
            PreferenceDef.homeConfig,
            HomeConfig::class.java
        )
    }

    /**
     * Follows the same live-then-cache order as getAnonymousConfig. All seven mystery URL getters
     * go through this reader.
     */
    private fun getMysteryManConfig(): MysteryManElement? {
        val config = globalConfigField
        val mysteryManElementResultDto: MysteryManElement? = if (config != null) {
            config.mysteryManElementResultDto
        } else {
            null
        }
        return mysteryManElementResultDto ?: GsonUtils.fromJson(
            PreferenceDef.mysteryManConfig,
            MysteryManElement::class.java
        )
    }

    private fun getNobleConfigs(): List<NobleConfig>? {
        val config = globalConfigField
        val nobleConfigResultDtoList: List<NobleConfig>? = if (config != null) {
            config.nobleConfigResultDtoList
        } else {
            null
        }
        // A TypeToken is needed because a List's element type is erased at runtime, so a plain
        // class literal could not give Gson NobleConfig elements.
        return nobleConfigResultDtoList ?: GsonUtils.fromJson(
            PreferenceDef.nobleConfigs,
            object : TypeToken<List<NobleConfig>>() {}.type
        )
    }

    /**
     * 保存配置，writeToCache 为 true 时同时写入缓存（bean 为空则清空缓存）
     */
    private fun saveConfig(bean: UrlResBean?, writeToCache: Boolean) {
        // The field is assigned before any cache write, so readers see the new bean even when
        // writeToCache is false.
        globalConfigField = bean
        if (writeToCache) {
            if (bean != null) {
                // A null section leaves its cache entry unchanged. A later bean that lacks
                // homeConfig therefore still falls back to the previously cached one.
                bean.homeConfig?.let {
                    PreferenceDef.homeConfig = GsonUtils.toJson(it)
                }
                bean.nobleConfigResultDtoList?.let {
                    PreferenceDef.nobleConfigs = GsonUtils.toJson(it)
                }
                bean.mysteryManElementResultDto?.let {
                    PreferenceDef.mysteryManConfig = GsonUtils.toJson(it)
                }
                bean.anonymousElementResultDto?.let {
                    PreferenceDef.anonymousConfig = GsonUtils.toJson(it)
                }
            } else {
                // All four cache entries are cleared only when the whole bean is null.
                PreferenceDef.homeConfig = ""
                PreferenceDef.nobleConfigs = ""
                PreferenceDef.mysteryManConfig = ""
                PreferenceDef.anonymousConfig = ""
            }
        }
    }

    fun setHomeSkin(i: Int) {
        this.homeSkin = i
    }

    fun setMysteryAvatarUrl(url: String) {
        this.mysteryAvatarUrl = url
    }

    fun setMysteryChatUrl(url: String) {
        this.mysteryChatUrl = url
    }

    fun setMysteryDynamicFrameUrl(url: String) {
        this.mysteryDynamicFrameUrl = url
    }

    fun setMysteryFrameUrl(url: String) {
        this.mysteryFrameUrl = url
    }

    fun setMysteryMiniCardUrl(url: String) {
        this.mysteryMiniCardUrl = url
    }

    fun setMysterySpecialUrl(url: String) {
        this.mysterySpecialUrl = url
    }

    fun setMysteryVoiceUrl(url: String) {
        this.mysteryVoiceUrl = url
    }

    fun setRankGone(gone: Boolean) {
        this.rankGone = gone
    }

    fun setAnonymousAvatarUrl(anonymousAvatarUrl: String) {
        this.anonymousAvatarUrl = anonymousAvatarUrl
    }

    fun getAnonymousAvatarUrl(): String {
        // runCatching turns any exception from reading or parsing the cache into the same default
        // that a missing avatarUrl gets.
        return runCatching {
            getAnonymousConfig()?.avatarUrl
                ?: "https://res.example/gift/kb3NwD-1676277186881.png"
        }.getOrDefault(defaultValue = "https://res.example/gift/kb3NwD-1676277186881.png")
    }

    fun getDefaultTab(): Int {
        return runCatching {
            // Only an explicit homeDefaultTab of 0 gives 0. A missing home config makes the
            // comparison null != 0, which is true, so the result is 2, and a value of 1 also gives
            // 2.
            if (getHomeConfig()?.homeDefaultTab != 0) 2 else 0
        }.getOrDefault(2)
    }

    fun getGlobalConfig(): UrlResBean? {
        return globalConfigField
    }

    fun getHomeSkin(): Int {
        return runCatching {
            // Returns 0 when the home config or its homeSkin is missing, and also when reading the
            // cache throws.
            getHomeConfig()?.homeSkin ?: 0
        }.getOrDefault(0)
    }

    fun getMysteryAvatarUrl(): String {
        // From here down to getMysteryVoiceUrl, each getter reads one field of the mystery-man
        // section and falls back to its own fixed resource when the value is null or the read
        // throws.
        return runCatching {
            getMysteryManConfig()?.avatarUrl
                ?: "https://res.example/gift/hBHs4e-1676277134832.png"
        }.getOrDefault(defaultValue = "https://res.example/gift/hBHs4e-1676277134832.png")
    }

    fun getMysteryChatUrl(): String {
        return runCatching {
            getMysteryManConfig()?.chatUrl
                ?: "https://res.example/gift/6N6iA7-1676371850038.png"
        }.getOrDefault(defaultValue = "https://res.example/gift/6N6iA7-1676371850038.png")
    }

    fun getMysteryDynamicFrameUrl(): String {
        return runCatching {
            getMysteryManConfig()?.dynamicFrameUrl
                ?: "https://res.example/gift/53eDBP-1676372162982.svga"
        }.getOrDefault(defaultValue = "https://res.example/gift/53eDBP-1676372162982.svga")
    }

    fun getMysteryFrameUrl(): String {
        return runCatching {
            getMysteryManConfig()?.frameUrl
                ?: "https://res.example/gift/Hi6xda-1676372153732.png"
        }.getOrDefault(defaultValue = "https://res.example/gift/Hi6xda-1676372153732.png")
    }

    fun getMysteryMiniCardUrl(): String {
        return runCatching {
            getMysteryManConfig()?.miniCardUrl
                ?: "https://res.example/gift/TASQcr-1676776078994.png"
        }.getOrDefault(defaultValue = "https://res.example/gift/TASQcr-1676776078994.png")
    }

    fun getMysterySpecialUrl(): String {
        return runCatching {
            getMysteryManConfig()?.specialUrl
                ?: "https://res.example/gift/kSCWrQ-1676372811483.svga"
        }.getOrDefault(defaultValue = "https://res.example/gift/kSCWrQ-1676372811483.svga")
    }

    fun getMysteryVoiceUrl(): String {
        return runCatching {
            getMysteryManConfig()?.voiceUrl
                ?: "https://res.example/gift/kSCWrQ-1676372811483.svga"
        }.getOrDefault(defaultValue = "https://res.example/gift/kSCWrQ-1676372811483.svga")
    }

    fun getNickColorById(id: Int? = -1): String {
        // Compares id with each nobleId by equality, so the default -1 or a null id matches only a
        // config carrying that exact value. Returns "" when there is no list or no match.
        return getNobleConfigs()?.find { it.nobleId == id }?.nicknameColor ?: ""
    }

    fun getRankUrl(): String? {
        return runCatching {
            // Returns null when the home config or rankTab is missing. It returns "" only when the
            // read throws.
            getHomeConfig()?.rankTab?.url
        }.getOrDefault(defaultValue = "")
    }

    fun isRankGone(): Boolean {
        return runCatching {
            // Returns true only when rankTab exists and its isTab is 0. A missing home config
            // gives null == 0, which is false.
            getHomeConfig()?.rankTab?.isTab == 0
        }.getOrDefault(defaultValue = false)
    }

    fun setRankUrl(rankUrl: String?) {
        this.rankUrl = rankUrl
    }

    fun setDefaultTab(defaultTab: Int) {
        this.defaultTab = defaultTab
    }

    fun setGlobalConfig(globalConfig: UrlResBean?) {
        // Always writes through to the cache, so a null argument wipes all four cached sections as
        // well as the in-memory bean.
        saveConfig(globalConfig, true)
    }

    companion object {
        @Volatile
        private lateinit var instance: ConfigManager

        @JvmStatic
        @Synchronized
        fun getInstance(): ConfigManager {
            // @Synchronized stops two threads from both seeing the instance as uninitialized and
            // each creating one. Every caller therefore gets the same ConfigManager.
            if (!::instance.isInitialized) {
                instance = ConfigManager()
            }
            return instance
        }
    }
}
