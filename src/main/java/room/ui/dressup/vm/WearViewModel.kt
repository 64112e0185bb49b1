/*
 * Loads dress-up items for one category at a time from the user repository and publishes each
 * category's list on its own LiveData. It also keeps the response's time for countdowns and holds
 * the item being previewed. updateFrame wears or removes an item depending on its current hasWear
 * value, then posts that item on updateBorder.
 */
package room.ui.dressup.vm

import androidx.lifecycle.MutableLiveData
import com.lordefen.common.bean.UserBorder
import app.repository.UserRepository
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.ext.bindLoading
import com.lordefen.lib_base.ext.check

class WearViewModel : BaseViewModel() {

    private val repository by lazy {
        UserRepository()
    }

    val avatarData = MutableLiveData<MutableList<UserBorder>>()
    val bubbleData = MutableLiveData<MutableList<UserBorder>>()
    val rippleData = MutableLiveData<MutableList<UserBorder>>()
    val rideData = MutableLiveData<MutableList<UserBorder>>()
    val cardData = MutableLiveData<MutableList<UserBorder>>()
    val previewView = MutableLiveData<UserBorder?>()
    val updateBorder = MutableLiveData<UserBorder>()

    var serverTime: Long = 0

    /**
     * Codes 1, 2, 3, 5 and 6 go to the avatar, bubble, ripple, card and ride lists. Any other
     * code, a failed response or null data updates no list.
     */
    fun getWearData(type: Int) {
        launch {
            repository.user().userLevelElement(type).bindLoading(this@WearViewModel).collect {
                if (it.isSuccess) {
                    it.data?.toMutableList()?.let { list ->
                        when (type) {
                            1 -> avatarData.value = list
                            2 -> bubbleData.value = list
                            3 -> rippleData.value = list
                            5 -> cardData.value = list
                            6 -> rideData.value = list
                        }
                    }
                }
                // Runs for every emitted response, successful or not, and a missing time becomes
                // 0.
                serverTime = it.time ?: 0
            }
        }
    }

    fun setPreviewView(item: UserBorder?) {
        previewView.value = item
    }

    /**
     * hasWear chooses the call: false wears the item through updateFrame and true removes it
     * through delFrame, both sending the id as a string.
     */
    fun updateFrame(border: UserBorder) {

        val json = mapOf(
            "id" to border.id.toString()
        )

        launch {
            if (!border.hasWear) {
                repository.user().updateFrame(json)
                    .check()
            } else {
                repository.user().delFrame(json)
                    .check()
            }
            // Posted after the request call returns, with the border passed exactly as given, so
            // its hasWear still holds the value from before the request.
            updateBorder.value = border
        }
    }
}
