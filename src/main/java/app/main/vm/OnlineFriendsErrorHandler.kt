package app.main.vm

import com.lordefen.lib_base.net.ApiException

import app.lifecycle.ext.ErrorHandler

class OnlineFriendsErrorHandler(
    private val showError: Boolean, private val viewModel: MainViewModel
) {

    /**
     * Clears friendList after every API error. ErrorHandler is called only when showError is false.
     */
    suspend fun ApiException.error() {
        if (!showError) {
            ErrorHandler.handle(this)
        }
        viewModel._friends.value = null
    }

}
