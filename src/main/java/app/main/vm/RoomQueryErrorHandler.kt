package app.main.vm

import com.lordefen.lib_base.net.ApiException

import app.lifecycle.ext.ErrorHandler

class RoomQueryErrorHandler(private val viewModel: MainViewModel) {
    /**
     * Reports the error, then clears searchRoom so observers see a null page.
     */
    suspend fun ApiException.error() {
        ErrorHandler.handle(this)
        viewModel._searchRoom.value = null
    }
}
