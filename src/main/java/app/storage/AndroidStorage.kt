/*
 * Implements StorageInterface on Android. Each answer is read from the Context or Environment on
 * every call, and nothing is cached.
 */
package app.storage

import android.content.Context
import android.os.Environment
import java.io.File

class AndroidStorage(private val context: Context) : StorageInterface {

    override fun getApplicationInfoDataDir(): String {
        return context.applicationInfo.dataDir
    }

    override fun getExternalStoragePublicDirectory(): File {
        // This is the shared public Downloads folder, not a folder owned by the app.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    override fun getFilesDir(): File {
        return context.applicationContext.filesDir
    }

    override fun hasExternalStorageMounted(): Boolean {
        // True only for MEDIA_MOUNTED. A read-only mount reports a different state and gives
        // false.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    override fun getExternalStorageDirectory(): File {
        return Environment.getExternalStorageDirectory()
    }

    override fun getCacheDir(): File {
        return context.applicationContext.cacheDir
    }

    override fun getPackageName(): String {
        return context.packageName
    }

}
