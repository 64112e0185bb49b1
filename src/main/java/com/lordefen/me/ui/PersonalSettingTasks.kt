/*
 * Two one-shot upload jobs that PersonalSettingFragment runs inside a coroutine. Each uploads a
 * local file, saves the resulting URL through the fragment's view model, and on failure shows a
 * toast with the error's message.
 */
package com.lordefen.me.ui

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.annotation.EditType
import com.lordefen.common.bean.UserStaticBean
import com.lordefen.common.util.UpLoadUtil
import com.lordefen.login.ui.uploadProcess
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.flow.first
import java.io.File

/** Uploads a recorded voice signature and saves its URL and length (seconds) to the profile. */
class VoiceUploadTask(
    private val voicePath: String,
    private val fragment: PersonalSettingFragment,
    private val duration: Int,
) {
    suspend fun run() {
        // first() takes the first URL the upload flow emits. The voice signature is saved as JSON
        // of that URL and the duration.
        runCatching { UpLoadUtil.uploadFlow(fragment.userProvider.getLoginUserId(), File(voicePath)).first() }
            .onSuccess { url -> fragment.mViewModel.updateUserInfo(EditType.VOICE_SIGNATURE, GsonUtils.toJson(UserStaticBean(url, duration))) }
            .onFailure { ToastUtils.showShort(it.message) }
    }
}

/** Uploads the picked (cropped) picture and saves it as the avatar. */
class MediaResultTask(
    private val result: List<LocalMedia>,
    private val fragment: PersonalSettingFragment,
) {
    suspend fun run() {
        // Nothing is uploaded when the result is empty or its first item has no available path.
        val path = result.firstOrNull()?.availablePath ?: return
        runCatching { path.uploadProcess(fragment.requireContext()) }
            .onSuccess { url -> fragment.mViewModel.updateUserInfo(EditType.AVATAR, url) }
            .onFailure { ToastUtils.showShort(it.message) }
    }
}
