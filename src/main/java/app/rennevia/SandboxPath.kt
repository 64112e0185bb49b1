package app.rennevia

import d.d.a.c.q0
import java.io.File

fun getSandboxPath(): String {
    val file = File(q0.m(), "Sandbox")
    if (!file.exists()) {
        file.mkdirs()
    }
    // The trailing separator lets callers append a file name directly.
    return file.absolutePath + File.separator
}
