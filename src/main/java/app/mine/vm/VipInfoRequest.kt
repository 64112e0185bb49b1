/*
 * Returns the raw VIP info ApiResponse from the view model's user service; VipInfoLoader unwraps
 * it and handles errors.
 */
package app.mine.vm

import com.lordefen.common.bean.UserVipInfo
import com.lordefen.lib_base.net.ApiResponse

/**
 * 处理API调用和数据请求的请求类，使用`userService`来调用获取VIP信息的API
 */
class VipInfoRequest(private val viewModel: MineViewModel) {
    suspend fun fetch(): ApiResponse<UserVipInfo> {
        return viewModel.apiRepository.userService.vipInfo()
    }
}
