/*
 * Requests the home banner list and radio list concurrently and publishes both results together as
 * a single pair on _homeData.
 */
package app.main.vm

import app.lifecycle.ext.ErrorHandler
import com.lordefen.lib_base.ext.getOrThrow
import com.lordefen.common.bean.HomeBanner
import com.lordefen.common.bean.HomeRadio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class HomeBannerListFetch(private val viewModel: MainViewModel) {

    /**
     * Declared on CoroutineScope so both async requests start before either is awaited.
     */
    suspend fun CoroutineScope.load() {
        val bannerDeferred = async { viewModel.homeRepository.getHomeService().getHomeBannerList() }
        val radioDeferred = async { viewModel.homeRepository.getHomeService().getHomeRadioList() }

        // A failed request is reported and becomes null, so one failure still publishes the other
        // list, e.g. a radio error yields Pair(banner, null).
        val banner = runCatching {
            bannerDeferred.await().getOrThrow()
        }.onFailure {
            ErrorHandler.handle(it)
        }.getOrNull()

        val radio = runCatching {
            radioDeferred.await().getOrThrow()
        }.onFailure {
            ErrorHandler.handle(it)
        }.getOrNull()

        viewModel._homeData.value = Pair(banner, radio)
    }
}
