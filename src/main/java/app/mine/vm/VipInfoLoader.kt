/*
 * Fetches VIP and wallet data concurrently and publishes them together. Both async requests start
 * before either is awaited. Each response is unwrapped with getOrThrow, and a failure turns only
 * that value into null, so the result is (vipInfo, null) when just the wallet call fails.
 */
package app.mine.vm

import app.lifecycle.ext.ErrorHandler
import app.lifecycle.ext.getOrThrow
import com.lordefen.common.bean.UserVipInfo
import com.lordefen.common.bean.WalletBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 处理数据加载逻辑的加载器类
 */
class VipInfoLoader(private val viewModel: MineViewModel) {
    suspend fun CoroutineScope.load() {
        val vipInfoRequest = async { VipInfoRequest(viewModel).fetch() }
        val walletRequest = async { WalletRequest(viewModel).fetch() }

        // Any error from await or getOrThrow, other than cancellation, is reported and becomes null.
        val vipInfo: UserVipInfo? = try {
            getOrThrow(vipInfoRequest.await())
        } catch (e: Throwable) {
            // Cancellation is rethrown rather than reported, so the caller's coroutine still
            // stops.
            if (e is CancellationException) throw e
            ErrorHandler.handleThrowable(e)
            null
        }

        val walletInfo: WalletBean? = try {
            getOrThrow(walletRequest.await())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ErrorHandler.handleThrowable(e)
            null
        }

        // 数据加载完成后更新状态
        viewModel.onVipInfoLoaded()
        viewModel.infoSource.value = vipInfo to walletInfo
    }
}
