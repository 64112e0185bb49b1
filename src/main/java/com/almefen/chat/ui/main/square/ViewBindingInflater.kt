/*
 * Builds the detail screen's binding by reflectively calling a static method named d with the
 * activity's layout inflater, then casts the result.
 */
package com.almefen.chat.ui.main.square

import android.view.LayoutInflater

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

import com.lordefen.dino.databinding.ActivitySquareDetailBinding

/**
 * ViewBinding 工厂：根据 Activity 的布局加载 ActivitySquareDetailBinding，并将其根视图设置为 Activity 内容视图。
 */
class ViewBindingInflater(
    private val activity: ComponentActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val binding = ActivitySquareDetailBinding::class.java
            .getMethod("d", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivitySquareDetailBinding
        
        // The root becomes the content view before returning, so callers get a binding already
        // attached.
        activity.setContentView(binding.root)
        return binding
    }
}
