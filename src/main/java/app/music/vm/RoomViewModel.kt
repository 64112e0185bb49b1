package app.music.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.repository.RoomRepository
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.ext.asSuccess

/** The room screens' model. */
class RoomViewModel : BaseViewModel() {

    private val roomRepository = RoomRepository.INSTANCE

    /** Reports a user; the LiveData gets a value once the server took the report. */
    fun report(reportType: String, targetUid: String, reason: String): LiveData<Unit> =
        roomRepository.report(reportType, targetUid, reason).asSuccess().asLiveData()
}
