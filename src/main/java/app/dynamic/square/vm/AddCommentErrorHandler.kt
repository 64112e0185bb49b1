/*
 * Turns a failed comment post into feedback: a mute error becomes ban text posted to _muteStatus,
 * and any other error becomes a toast of its message and code.
 */
package app.dynamic.square.vm

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.lib_base.net.ApiException
import com.lordefen.common.util.DateUtil as TimeFormatter
import app.push.link.ErrorCode
import com.blankj.utilcode.util.StringUtils as ResourceUtils

class AddCommentErrorHandler(private val viewModel: SquareViewModel) {
    
    fun handle(ex: ApiException) {
        if (ex.code == ErrorCode.ERROR_MUTE_TIME.code) {
            var str = ResourceUtils.getString(R.string.edit_state_ban_default)
            // A blank msg keeps the default text; otherwise msg is parsed as a Long, positive
            // values are formatted by parseBanTime, and zero or less gives the permanent ban text.
            if (ex.msg.isNotBlank()) {
                val date = ex.msg.toLong()
                str = if (date > 0) {
                    ResourceUtils.getString(R.string.edit_state_ban) + TimeFormatter.parseBanTime(date)
                } else {
                    ResourceUtils.getString(R.string.edit_state_ban_forever)
                }
            }
            viewModel._muteStatus.value = str
        } else {
            ToastUtils.showShort("${ex.msg} : ${ex.code}")
        }
    }
}
