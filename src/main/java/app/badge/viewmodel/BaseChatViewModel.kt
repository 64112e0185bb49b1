package app.badge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.lordefen.common.bean.UserFlagState
import com.lordefen.common.vm.BaseOpViewModel

/**
 * The chat screens' view model base: the partner's follow and block state and the follow, block and unblock
 * actions, under the names the chat calls, over BaseOpViewModel's requests. The block results carry the new
 * black-list state (1 blocked, 0 not), which the chat posts on "block_status".
 */
open class BaseChatViewModel : BaseOpViewModel() {

    val userFlagStateLiveData: LiveData<UserFlagState> get() = userStateData

    val blockLiveData: LiveData<Any> by lazy { addBlackData.map { if (it == true) 1 else 0 } }

    val unblockLiveData: LiveData<Any> by lazy { deleteBlackData.map { 0 } }

    fun requestUserFlagState(targetId: String) = getUserFlagState(targetId)

    fun follow(targetId: String): LiveData<Int> = followLiveData(targetId)

    fun unfollow(targetId: String): LiveData<Int> = unFollowLiveData(targetId)

    fun block(targetId: String) = add2Black(targetId)

    fun unblock(targetId: String, position: Int) = deleteBlack(targetId, position)
}
