/*
 * Schedules two one-time background jobs through WorkManager, one for file sources and one for URL
 * sources. Each job carries a tag so it can be found by that tag later. One shared instance is
 * reached through getInstance.
 */
package app.resource

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.lordefen.main.service.FileSourceWork
import com.lordefen.main.service.UrlSourceWork

// 资源管理
class ResourceManager {

    companion object {
        const val WORK_FILE_RES = "work_file_res"
        const val WORK_URL_RES = "work_url_res"

        fun getInstance(): ResourceManager {
            return SingletonHolder.INSTANCE
        }
    }

    private object SingletonHolder {
        val INSTANCE = ResourceManager()
    }

    /**
     * Both requests go into one enqueue call with no ordering between them. Each call adds a fresh
     * pair.
     */
    fun download(context: Context) {
        val workFileRes = OneTimeWorkRequestBuilder<FileSourceWork>()
            .addTag(WORK_FILE_RES)
            .build()
        val workUrlRes = OneTimeWorkRequestBuilder<UrlSourceWork>()
            .addTag(WORK_URL_RES)
            .build()
        WorkManager.getInstance(context)
            .enqueue(listOf(workFileRes, workUrlRes))
    }
}
