package app.shared.base.utils

import com.blankj.utilcode.util.EncryptUtils

/**
 * File names for local copies of downloaded resources.
 */
object FileNameUtils {

    /**
     * The last path segment of [url] without query, fragment or extension, e.g.
     * "https://host/gift/abc-1.svga?x=1" gives "abc-1". A url with no such segment gives the MD5
     * of the whole url, so the name is never empty.
     */
    @JvmStatic
    fun getFileName(url: String): String {
        val path = url.substringBefore('#').substringBefore('?')
        val name = path.substringAfterLast('/').substringBeforeLast('.')
        return name.ifBlank { EncryptUtils.encryptMD5ToString(url) }
    }
}
