/*
 * Builds the square screen's binding on demand, as a function object, from whatever view the given
 * fragment currently has.
 */
package com.lordefen.dynamic

import android.view.View
import androidx.fragment.app.Fragment
import com.lordefen.dynamic.databinding.FragmentSquareBinding

// Binds the fragment's view by calling the generated static bind(View) reflectively.
class ViewBindingFactory(private val fragment: Fragment) : () -> FragmentSquareBinding {
    override fun invoke(): FragmentSquareBinding {
        // The receiver is null because bind is static; requireView throws if the fragment has no
        // view.
        val binding =
            FragmentSquareBinding::class.java.getMethod("bind", View::class.java).invoke(
                null,
                fragment.requireView()
            ) as FragmentSquareBinding
        return binding
    }
}
