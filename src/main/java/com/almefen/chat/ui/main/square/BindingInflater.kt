/*
 * Creates the binding when invoked and makes its root the activity's content view, so callers
 * receive it as a plain ViewBinding.
 */
package com.almefen.chat.ui.main.square

import android.view.LayoutInflater
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.lordefen.dino.databinding.ActivityPicturePreviewBinding

/**
     * 通过反射调用 binding 类的 inflate 方法创建 binding，并将其根视图设置为 Activity 的内容视图。
     */
    class BindingInflater(val activity: ComponentActivity) : () -> ViewBinding {
        override operator fun invoke(): ViewBinding {
            // The null receiver means method "d" is called as static, taking the activity's
            // inflater.
            return (ActivityPicturePreviewBinding::class.java.getMethod(
                "d",
                LayoutInflater::class.java
            )(null, activity.layoutInflater) as ActivityPicturePreviewBinding)
                .also { activity.setContentView(it.root) }
        }
    }
