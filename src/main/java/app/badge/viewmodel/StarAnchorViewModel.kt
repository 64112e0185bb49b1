/*
 * Loads info-and-task data from a UserRepository, which is created on first use, and exposes it to
 * observers as read-only LiveData.
 */
package app.badge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordefen.common.bean.InfoAndTaskBean
import app.repository.UserRepository
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.ext.asResponse

class StarAnchorViewModel : BaseViewModel() {
    private val userRepository: UserRepository by lazy {
        UserRepository()
    }

    private val infoAndTaskData = MutableLiveData<InfoAndTaskBean>()
    val infoAndTaskBean: LiveData<InfoAndTaskBean> = infoAndTaskData

    fun loadStarTaskInfo() {
        launch {
            // Every emission overwrites the previous value, so repeated calls leave only the
            // newest result visible.
            userRepository.infoAndTask().asResponse().collect {
                infoAndTaskData.value = it
            }
        }
    }
}
