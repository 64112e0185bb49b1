/*
 * Handles the result of sending a chat message from RoomChatFragment. Errors show a toast, and
 * progress updates go to ProgressPresenter under the message id. On success, while the fragment is
 * resumed, it clears the input unless keepInput is set, then scrolls the list to the end.
 */
package com.lordefen.room.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.component.ProgressPresenter

class SendMessageCallback(
    private val bean: TUIMessageBean,
    private val fragment: RoomChatFragment,
    private val keepInput: Boolean,
) : IUIKitCallback<Any>() {
    override fun onError(module: String, errCode: Int, errMsg: String) {
        ToastUtils.W(errMsg)
    }

    override fun onProgress(data: Any) {
        ProgressPresenter.getInstance()
            .updateProgress(bean.id, data as Int)
    }

    override fun onSuccess(data: Any?) {
        // When the fragment is not resumed, the input and list are left untouched.
        if (!fragment.isResumed) return
        if (!keepInput) {
            fragment.binding.inputEdit.setText("")
        }
        fragment.binding.messageList.scrollToEnd()
    }
}
