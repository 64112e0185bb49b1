/*
 * Holds the state behind the user's own screens: paged fan, following, blacklist and friend lists,
 * an app update check, and an app auth update. Each list loader asks OtherRepository for the page
 * its counter points to and publishes the result to its LiveData. A failed load publishes null
 * after ErrorHandler has run. The refresh methods reset a counter to the first page and are meant
 * to be called before a loader when reloading from the top. Every flow runs in viewModelScope, so
 * loads in flight stop when the view model is cleared.
 */
package app.mine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.lifecycle.ext.ErrorHandler
import app.repository.OtherRepository
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.bean.BlackInfo
import com.lordefen.common.bean.FollowInfo
import com.lordefen.common.bean.UpdateBean
import com.lordefen.lib_base.net.NetworkError
import com.lordefen.lib_base.net.Page
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MineViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model that never loads anything builds no repository.
     */
    private val mOtherRepository by lazy { OtherRepository() }

    val appUpdateBean: MutableLiveData<UpdateBean> = MutableLiveData()

    /**
     * Null here marks a failed load, since each catch block writes null after handling the error.
     */
    val fansListInfo : MutableLiveData<Page<FollowInfo>?> = MutableLiveData()

    val followingListInfo : MutableLiveData<Page<FollowInfo>?> = MutableLiveData()

    val blackListInfo : MutableLiveData<Page<BlackInfo>?> = MutableLiveData()

    val friendListInfo : MutableLiveData<Page<FollowInfo>?> = MutableLiveData()

    val appIdLiveData = MutableLiveData<Boolean>()

    val updateStatusBlogLiveData = MutableLiveData<Boolean>()

    val updateStatusFavoriteLiveData = MutableLiveData<HashSet<Int>>()

    val updateStatusZanLiveData = MutableLiveData<HashSet<Int>>()

    //关注列表、好友列表 首页
    private var followPageIndex:Int = 1
    /**
     * Each counter is the next page number to request, starting at 1.
     */
    private var friendPageIndex:Int = 1
    private var blackPageIndex:Int = 1
    private var fansPageIndex:Int = 1

    /**
     * For example, after pages 1 and 2 have loaded the index is 3, and resetting it makes the next
     * getFollowingList request page "1".
     */
    fun refreshFollowPageIndex(){
        followPageIndex = 1
    }
    fun refreshFriendPageIndex(){
        friendPageIndex = 1
    }

    fun refreshBlackPageIndex(){
        blackPageIndex = 1
    }
    fun refreshFansPageIndex(){
        fansPageIndex = 1
    }

    /**
     * Any other error goes to ErrorHandler, and a found update is published to appUpdateBean.
     */
    fun checkUpdate(){
        mOtherRepository.checkUpdate()
            .catch {
                // an empty result means there is no newer version
                if (it.code == NetworkError.DATA_NULL_ERROR.code){
                    ToastUtils.T(R.string.update_tip)
                }else{
                    ErrorHandler.handle(it)
                }
            }
            .onEach { appUpdateBean.value = it }
            .launchIn(viewModelScope)
    }

    fun getFansItemList() {
        // The index only advances after a successful emission, so a failed call asks for the same
        // page again on retry.
        mOtherRepository.fans(fansPageIndex.toString())
            .catch { ErrorHandler.handle(it);fansListInfo.value = null }
            .onEach { fansListInfo.value = it;fansPageIndex++ }
            .launchIn(viewModelScope)
    }

    fun getFollowingList() {
        mOtherRepository.followList(followPageIndex.toString())
            .catch { ErrorHandler.handle(it);followingListInfo.value = null }
            .onEach { followingListInfo.value = it;followPageIndex++ }
            .launchIn(viewModelScope)
    }

    fun getBlackList() {
        mOtherRepository.blackList(blackPageIndex.toString())
            .catch { ErrorHandler.handle(it);blackListInfo.value = null }
            .onEach { blackListInfo.value = it;blackPageIndex++ }
            .launchIn(viewModelScope)
    }

    fun getFriendList() {
        mOtherRepository.friendList(friendPageIndex.toString())
            .catch { ErrorHandler.handle(it);friendListInfo.value = null }
            .onEach { friendListInfo.value = it;friendPageIndex++ }
            .launchIn(viewModelScope)
    }

    /**
     * Only the success path is handled here, where appIdLiveData is set to true; this view model
     * is passed along with the callbacks.
     */
    fun updateAppAuth(key: String, oidcAccessToken:String,  version:String){
        mOtherRepository.updateAppAuth(key, oidcAccessToken, version).apiRes({
            action {
                appIdLiveData.value = true
            }
        }, this)
    }

    /**
     * Shows a success toast for every Unit value it collects.
     */
    class SuccessCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            ToastUtils.W(StringUtils.getString(R.string.success))
        }
    }

}
