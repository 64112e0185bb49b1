/*
 * Turns a failed mute check into callback(false, message) when the error has the mute code; every
 * other error goes to ErrorHandler, and the callback is not called.
 */
package app.dynamic.square.vm

import com.lordefen.common.R
import com.lordefen.lib_base.net.ApiException
import com.lordefen.common.util.DateUtil as TimeFormatter
import app.push.link.ErrorCode
import app.lifecycle.ext.ErrorHandler
import com.blankj.utilcode.util.StringUtils as ResourceUtils

/**
 * checkMute 的异常处理回调
 */
class CheckMuteErrorHandler(
    private val callback: (Boolean, String) -> Unit
) {
    fun handle(ex: ApiException) {
        if (ex.code == ErrorCode.ERROR_MUTE_TIME.code) {
            var msg = ResourceUtils.getString(R.string.edit_state_ban_default)
            // A null or blank msg keeps the default text; otherwise msg is parsed as a Long,
            // positive values are formatted by parseBanTime, and zero or less gives the permanent
            // ban text.
            if (!ex.msg.isNullOrBlank()) {
                val date = ex.msg.toLong()
                msg = if (date > 0) {
                    ResourceUtils.getString(R.string.edit_state_ban) + TimeFormatter.parseBanTime(date)
                } else {
                    ResourceUtils.getString(R.string.edit_state_ban_forever)
                }
            }
            callback.invoke(false, msg)
        } else {
            ErrorHandler.handle(ex)
        }
    }
}
