/*
 * Declares a callback that receives a view binding being destroyed.
 */
package app.image

import androidx.viewbinding.ViewBinding

interface BindingLifecycleOwner {
    fun onDestroyViewBinding(destroyingBinding: ViewBinding)
}
