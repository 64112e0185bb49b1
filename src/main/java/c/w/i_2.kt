/*
 * Helpers for ViewModelProvider.Factory: one rejects creation without CreationExtras, one hands
 * the class to the single-argument create, and one builds a factory from initializer lambdas.
 */
@file:JvmName("i_2")

package c.w

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer

/**
 * Always throws, whatever class is asked for, so callers must use the overload that takes
 * CreationExtras.
 */
fun <T : ViewModel> ViewModelProvider.Factory.a(modelClass: Class<T>): T {
    throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
}

fun <T : ViewModel> ViewModelProvider.Factory.b(
    modelClass: Class<T>, extras: CreationExtras
): T {
    return create(modelClass)
}

fun c(vararg initializers: ViewModelInitializer<*>): ViewModelProvider.Factory {
    return ViewModelProvider.Factory.from(*initializers)
}
