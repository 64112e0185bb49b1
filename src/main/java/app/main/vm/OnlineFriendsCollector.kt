/*
 * Turns each online-friends response into a paged wrapper on the view model's friends value, then
 * advances friendIndex.
 */
package app.main.vm

import com.lordefen.common.bean.OnlineFriend
import com.lordefen.common.bean.OnlineFriendBean
import com.lordefen.common.bean.OnlineFriendWrapper
import com.lordefen.lib_base.net.Page

import kotlinx.coroutines.flow.FlowCollector

class OnlineFriendsCollector(private val viewModel: MainViewModel) :
    FlowCollector<OnlineFriendBean> {

    override suspend fun emit(bean: OnlineFriendBean) {
        // A null friend list becomes an empty ArrayList, so Page never receives null.
        val online = bean.userOnlineFriendBos.run {
            val list = arrayListOf<OnlineFriend>()
            if (this != null) {
                list.addAll(this)
            }
            list
        }
        // (n + 9) / 10 rounds n/10 up: 23 friends gives 3; a null count counts as 0.
        viewModel._friends.value = OnlineFriendWrapper(
            Page(
                online, bean.userOnlineFriendNum ?: 0, viewModel.friendIndex,
                ((bean.userOnlineFriendNum ?: 0) + 9) / 10, 10
            ),
            bean.userOnlineFriendNum
        )
        // Advanced after each emission, so the next Page is built with the following
        // friendIndex value.
        viewModel.friendIndex++
    }

}
