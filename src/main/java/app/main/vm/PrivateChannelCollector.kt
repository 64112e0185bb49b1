/*
 * Receives a page of private channels and stores it in the view model's userPage. It advances
 * followChannelIndex first.
 */
package app.main.vm

import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.FlowCollector

class PrivateChannelCollector(private val viewModel: MainViewModel) : FlowCollector<Page<HomeChannelBean>> {
    override suspend fun emit(value: Page<HomeChannelBean>) {
        onPrivateChannelPage(value)
    }

    private suspend fun onPrivateChannelPage(value: Page<HomeChannelBean>?) {
        // The index goes up once for every delivered page, even a null one, before userPage
        // changes.
        ++viewModel.followChannelIndex
        viewModel.userPage.value = value
    }
}
