/*
 * Binds a FragmentTopicDynamicBinding to the fragment's existing view by calling its static
 * bind(View) method through reflection. No new views are inflated.
 */
package com.lordefen.dynamic.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.lordefen.dynamic.databinding.FragmentTopicDynamicBinding

/**
 * @describe ViewBinding 初始化代理类
 */
class FragmentBindingInflater(private val fragment: Fragment) : () -> FragmentTopicDynamicBinding {
    override fun invoke(): FragmentTopicDynamicBinding {
        // requireView throws IllegalStateException when the fragment has no view, so invoke only
        // while the view exists.
        val view = fragment.requireView()
        val bindingClass: Class<*> = FragmentTopicDynamicBinding::class.java
        val bindMethod = bindingClass.getMethod("bind", View::class.java)
        return bindMethod.invoke(null, view) as FragmentTopicDynamicBinding
    }
}
