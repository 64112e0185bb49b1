/*
 * Exposes one compile-time URL constant that is inlined wherever it is read.
 */
package app.common

object ShareConstant {
    /**
     * 普通分享链接
     */
    const val DOWNLOAD_LINK = "https://www.download-link.example"
}
