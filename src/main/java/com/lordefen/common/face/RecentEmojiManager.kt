package com.lordefen.common.face

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Keeps the recently used emojis between visits of the face panel: each key's value is written as
 * a serialized object to a file of its own in the app's files folder.
 */
class RecentEmojiManager private constructor(context: Context) {
    private val dir = File(context.filesDir, "recent_emoji")

    companion object {
        @Volatile
        private var instance: RecentEmojiManager? = null

        fun getInstance(context: Context): RecentEmojiManager =
            instance ?: synchronized(this) {
                instance ?: RecentEmojiManager(context.applicationContext).also { instance = it }
            }
    }

    fun put(key: String, value: Any?) {
        dir.mkdirs()
        ObjectOutputStream(File(dir, key).outputStream()).use { it.writeObject(value) }
    }

    fun get(key: String): Any? {
        val file = File(dir, key)
        if (!file.exists()) return null
        return ObjectInputStream(file.inputStream()).use { it.readObject() }
    }
}
