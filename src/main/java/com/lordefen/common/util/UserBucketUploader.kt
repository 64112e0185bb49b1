package com.lordefen.common.util

import java.io.File

/**
 * Written from its callers (UpLoadUtil, when the network optimisation is on): as BucketUploader, into the
 * users' bucket, with credentials asked for that user id. The bucket's name is a placeholder naming the app.
 */
class UserBucketUploader private constructor() {

    companion object {
        const val BUCKET = "dino-user"

        private val shared by lazy { UserBucketUploader() }

        @JvmStatic
        fun getInstance(): UserBucketUploader = shared
    }

    fun upload(userId: String, file: File, success: (String) -> Unit, error: (Exception) -> Unit) {
        BucketUploader.put(BUCKET, userId, file, success, error)
    }
}
