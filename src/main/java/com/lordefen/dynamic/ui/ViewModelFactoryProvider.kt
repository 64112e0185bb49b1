/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for use when
 * creating view models.
 */
package com.lordefen.dynamic.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
