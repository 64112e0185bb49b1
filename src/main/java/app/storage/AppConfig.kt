package app.storage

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

        fun init(context: Context) {
            fileSpaceConfig = FileSpaceConfig(AndroidStorage(context))
        }
    }
}
