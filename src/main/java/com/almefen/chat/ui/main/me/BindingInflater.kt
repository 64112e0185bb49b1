/*
 * Produces the user info screen's view binding and sets its root as the activity's content view.
 * It is a zero-argument function, so it can serve as a lazy initializer.
 */
package com.almefen.chat.ui.main.me

import android.view.LayoutInflater
import androidx.core.app.ComponentActivity
import com.lordefen.dino.databinding.ActivityUserInfoBinding

internal class BindingInflater(private val activity: ComponentActivity) :
    () -> ActivityUserInfoBinding {
    override fun invoke(): ActivityUserInfoBinding {
        val inflater = activity.layoutInflater
        // Calls the binding's static inflate method by reflection, then shows its root
        val binding = ActivityUserInfoBinding
            ::class.java
            .getMethod(
                "d",
                LayoutInflater::class.java
            )
            .invoke(null, inflater) as ActivityUserInfoBinding
        // Because the content view is set here, whichever code reads the lazy binding first also
        // decides when the layout appears.
        activity.setContentView(binding.root)
        return binding
    }
}
