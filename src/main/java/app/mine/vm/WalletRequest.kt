/*
 * Returns the raw wallet ApiResponse from the user service, which VipInfoLoader then unwraps.
 */
package app.mine.vm

import com.lordefen.common.bean.WalletBean
import com.lordefen.lib_base.net.ApiResponse

class WalletRequest(private val viewModel: MineViewModel) {
    suspend fun fetch(): ApiResponse<WalletBean> {
        return viewModel.apiRepository.userService.userWallet()
    }
}
