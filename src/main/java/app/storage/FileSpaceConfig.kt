/*
 * Builds the app's base directory paths from a StorageInterface and hands out subdirectories,
 * creating each one on request. The constructor writes the paths into companion fields, so every
 * instance shares them and the latest construction wins. Getters called before any construction
 * build their paths from empty strings.
 */
package app.storage

import com.blankj.utilcode.util.LogUtils
import java.io.File

/**
 * 管理app的文件存储空间
 *
 */
class FileSpaceConfig(storageInterface: StorageInterface) {
    init {
        val pkgName = storageInterface.getPackageName()
        internalStoragePath = storageInterface.getFilesDir().path
        val externalStoragePath = storageInterface.getExternalStorageDirectory().path
        internalCachePath = storageInterface.getCacheDir().path
        // With external dir /sdcard and package pkg, the result is /sdcard/Android/data/pkg/files.
        FileSpaceConfig.externalStoragePath = String.format(EXTERNAL_STORAGE_PATH_FORMAT, externalStoragePath, pkgName)
        // The cache path is built the same way and ends in /cache. Every external getter below is
        // built on it.
        FileSpaceConfig.externalCachePath = String.format(EXTERNAL_CACHE_PATH_FORMAT, externalStoragePath, pkgName)
        // 其它路径可进一步添加
    }

    /**
     * mkdirs also creates missing parent directories. The path is returned even if creation fails;
     * the result only goes to LogUtils.v.
     */
    private fun makeDirExists(dirPath: String): String {
        val dirFile = File(dirPath)
        if (!dirFile.exists()) {
            val result = dirFile.mkdirs() // 也可用mkdir()，它只建一级目录
            LogUtils.v("makeDirExists path = " + dirPath + " result = " + result)
        }
        return dirPath
    }

    fun getApkCachePath(): String {
        // Every getter calls makeDirExists each time, so a deleted folder is made again on the
        // next call.
        return makeDirExists("$externalCachePath/apk/")
    }

    fun getLogPath(): String {
        // The log folder sits in the internal cache dir, not in filesDir, despite the files
        // segment.
        return makeDirExists("$internalCachePath/files/xlog/")
    }

    fun getLogCachePath(): String {
        return makeDirExists("$internalCachePath/log/")
    }

    fun getMusicCachePath(): String {
        return makeDirExists("$externalCachePath/music/")
    }

    fun getPresentEffectsCachePath(): String {
        return makeDirExists("$externalCachePath/present/")
    }

    fun getTxtCachePath(): String {
        return makeDirExists("$externalCachePath/txt/")
    }

    companion object {
        private var internalStoragePath = ""
        private var externalStoragePath = ""
        private var internalCachePath = ""
        private var externalCachePath = ""

        private const val EXTERNAL_STORAGE_PATH_FORMAT =
            "%s/Android/data/%s/files"
        private const val EXTERNAL_CACHE_PATH_FORMAT =
            "%s/Android/data/%s/cache"
    }
}
