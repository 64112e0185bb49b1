/*
 * Returns the internal-files Sandbox folder path with a trailing separator, creating the folder
 * first if absent.
 */
package app.rennevia

import com.blankj.utilcode.util.PathUtils
import java.io.File

fun getSandboxPath(): String {
    val file = File(PathUtils.getInternalAppFilesPath(), "Sandbox")
    if (!file.exists()) {
        file.mkdirs()
    }
    return file.absolutePath + File.separator
}
