/*
 * Each call reads the activity's default ViewModelProvider.Factory from the activity itself and
 * does not cache it.
 */
package com.almefen.chat.ui.main.square

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel 工厂提供者：返回当前 Activity 默认的 ViewModelProvider.Factory
 */
class ViewModelFactoryProvider(
    private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {return activity.defaultViewModelProviderFactory }}
