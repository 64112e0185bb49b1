/*
 * Toasts a delete failure; for code 1800006, msg is integer-divided by 3600 for the hours text, so
 * 5400 shows 1.
 */
package app.dynamic.square.vm

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.lib_base.net.ApiException

class DeleteCommentErrorHandler {

    fun handle(ex: ApiException) {
        if (ex.code == 1800006) {
            ToastUtils.showShort("您已被禁言${ex.msg.toInt() / 3600}小时")
        } else {
            ToastUtils.showShort(ex.msg)
        }
    }

}
