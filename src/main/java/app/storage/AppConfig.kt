package app.storage

import com.lordefen.common.net.NetWorkClient
import android.content.Context

class AppConfig {
    companion object {
        private lateinit var fileSpaceConfig: FileSpaceConfig

        /**
         * Throws UninitializedPropertyAccessException before init runs. Calling init again
         * replaces the config.
         */
        fun getFileConfig(): FileSpaceConfig {
            return fileSpaceConfig
        }

        /** The link of a shared post: the server's share page with the post's blogId, which the app's deep link opens. */
        fun getShareUrl(blogId: Int): String = NetWorkClient.getBaseUrl() + "share/blog?blogId=" + blogId

        fun init(context: Context) {
            fileSpaceConfig = FileSpaceConfig(AndroidStorage(context))
        }
    }
}
