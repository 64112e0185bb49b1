/*
 * Parses the user info JSON cached in preferences with Gson and writes it straight to the view
 * model's userInfo, without emitting to the collector.
 */
package app.mine.vm

import app.rennevia.PreferenceDef
import com.lordefen.common.bean.UserParentInfo
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.flow.FlowCollector

// 从本地缓存的 JSON 中读取用户信息
class UserInfoFetcher(private val viewModel: MineViewModel) : suspend (FlowCollector<UserParentInfo>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserParentInfo>) {
        val userInfo = PreferenceDef.mUserInfo
        // A null value, an empty string or the literal text "null" leaves userInfo unchanged.
        if (!userInfo.isNullOrEmpty() && userInfo != "null") {
            val info = GsonUtils.fromJson(userInfo, UserParentInfo::class.java)
            viewModel.userInfo.value = info
        }
    }
}
