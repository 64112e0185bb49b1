package com.lordefen.common.util

import app.rennevia.MyOSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.Utils
import com.lordefen.common.net.NetWorkClient
import java.io.File

/**
 * Written from its callers (UpLoadUtil): puts a file into the app's OSS bucket under the directory and name
 * UpLoadUtil.createBucketParams gives it, with temporary credentials from the app's server, and hands back
 * the object's public URL. The product's endpoint, bucket and credentials route are not in the tree: these
 * are placeholders naming the app.
 */
class BucketUploader private constructor() {

    companion object {
        const val ENDPOINT = "https://oss-accelerate.aliyuncs.com"
        const val BUCKET = "dino-app"
        const val STS_PATH = "rest/oss/sts"

        private val shared by lazy { BucketUploader() }

        @JvmStatic
        fun getInstance(): BucketUploader = shared

        /** Puts file under the bucket's directory; success gets the object's URL, error the failure. */
        internal fun put(
            bucket: String, uid: String, file: File, success: (String) -> Unit, error: (Exception) -> Unit
        ) {
            // The app's server, as its client takes it: the system property dino.server replaces the base URL.
            val server = System.getProperty("dino.server")?.takeIf { it.isNotEmpty() } ?: NetWorkClient.baseUrl
            val provider = MyOSSAuthCredentialsProvider(server + STS_PATH, uid)
            val oss = OSSClient(Utils.getApp(), ENDPOINT, provider)
            val (dir, name) = UpLoadUtil.createBucketParams(file)
            val key = dir + name
            oss.asyncPutObject(PutObjectRequest(bucket, key, file.absolutePath),
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                        success(oss.presignPublicObjectURL(bucket, key))
                    }

                    override fun onFailure(
                        request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?
                    ) {
                        error(clientException ?: serviceException ?: ClientException("upload failed"))
                    }
                })
        }
    }

    fun upload(file: File, success: (String) -> Unit, error: (Exception) -> Unit) {
        put(BUCKET, "", file, success, error)
    }
}
