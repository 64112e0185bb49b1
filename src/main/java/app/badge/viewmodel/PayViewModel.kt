/*
 * Fetches the agent list and the user's wallet from a lazily created PayRepository inside launch
 * blocks, publishing each through read-only LiveData backed by private mutable fields. The two
 * loads are independent and can be called in any order.
 */
package app.badge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.AgentBean
import com.lordefen.common.bean.WalletBean
import app.repository.PayRepository
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.getOrThrow

class PayViewModel : BaseViewModel() {
    private val payRepository: PayRepository by lazy { PayRepository() }

    private val walletData = MutableLiveData<WalletBean>()
    val wallet: LiveData<WalletBean> = walletData

    private val agentListData = MutableLiveData<List<AgentBean>>()
    val agentList: LiveData<List<AgentBean>> = agentListData

    fun loadAgentList() {
        launch {
            payRepository.agentList().asResponse().collect {
                // Each value the flow emits replaces the whole list, so observers see only the
                // latest one.
                agentListData.value = it
            }
        }
    }

    fun loadUserWallet() {
        launch {
            val wallet = payRepository.userWallet().getOrThrow()
            walletData.value = wallet
            // Sent after the LiveData update, so subscribers on "Wallet_Info" outside this view
            // model receive the same wallet object.
            LiveEventBus.get<WalletBean>("Wallet_Info").post(wallet)
        }
    }
}
