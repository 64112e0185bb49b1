/*
 * Flow collector that, for each emitted Unit, looks up the shared success string resource and
 * passes it to ToastUtils.W, so every emission repeats the same call.
 */
package app.mine.vm

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.flow.FlowCollector

object SuccessToastCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        ToastUtils.W(StringUtils.getString(R.string.success))
    }
}
