/*
 * Each call returns the activity's ViewModelStore, so any view models stored there share that
 * activity's scope.
 */
package com.almefen.chat.ui.main.square

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel 存储提供者：返回当前 Activity 的 ViewModelStore
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
