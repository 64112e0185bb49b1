package com.lordefen.login.ui

import android.content.Context
import app.login.manager.UserManager
import com.lordefen.common.util.UpLoadUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Written from its caller (SetUserInfoActivity, the picked avatar): uploads the picture at this path (a file
 * path or a content uri) for the signed-in user through UpLoadUtil, the other bucket once if the first fails,
 * and gives back the uploaded picture's URL; a failure of both is thrown.
 */
suspend fun String.uploadProcess(context: Context): String = suspendCancellableCoroutine { cont ->
    val userId = UserManager.instance.getUserInfoData()?.userId ?: ""
    UpLoadUtil.uploadImage(userId, this, { url ->
        if (cont.isActive) cont.resume(url)
    }, { e ->
        if (cont.isActive) cont.resumeWithException(e)
    })
}
