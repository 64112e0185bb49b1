/*
 * Resets loading to false when showLoading is set, ignoring the throwable itself.
 */
package app.main.vm

class UserQueryCatch(private val showLoading: Boolean, private val viewModel: MainViewModel) {
    suspend fun Throwable?.onError() {
        if (showLoading) {
            viewModel.loading.value = false
        }
    }
}
