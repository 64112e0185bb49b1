package app.repository

import app.api.UserService
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.base.BaseRepository

/** The wallet and what is paid for with it. */
class PayRepository : BaseRepository() {
    private val service by lazy { NetWorkClient.getInstance().create(UserService::class.java) }

    fun getUserService(): UserService = service

    /** GET rest/user/myWallet: the diamonds the signed-in user holds. */
    suspend fun userWallet() = service.getUserWallet()

    /** GET rest/agent/list: the official top-up agents. */
    fun agentList() = service.agentList()
}
