/*
 * Builds an ActivitySquareDetailBinding by calling its static inflate(LayoutInflater) method
 * through reflection. It then makes the binding's root the activity's content view and returns the
 * binding.
 */
package com.lordefen.dynamic.ui

import android.view.LayoutInflater
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.lordefen.dynamic.databinding.ActivitySquareDetailBinding

/**
 * @describe ViewBinding 初始化代理类
 */
class ActivityBindingInflater(private val activity: ComponentActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        val bindingClass: Class<*> = ActivitySquareDetailBinding::class.java
        val inflateMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        val binding = inflateMethod.invoke(null, layoutInflater) as ActivitySquareDetailBinding
        // The views in the binding are shown on screen only after this call.
        activity.setContentView(binding.root)
        return binding
    }
}
