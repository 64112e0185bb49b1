/*
 * Abstracts where storage directories and the package name come from, so FileSpaceConfig needs no
 * Context.
 */
package app.storage

import java.io.File

interface StorageInterface {
    fun getApplicationInfoDataDir(): String
    fun getExternalStoragePublicDirectory(): File
    fun getFilesDir(): File
    fun hasExternalStorageMounted(): Boolean
    fun getExternalStorageDirectory(): File
    fun getCacheDir(): File
    fun getPackageName(): String
}
