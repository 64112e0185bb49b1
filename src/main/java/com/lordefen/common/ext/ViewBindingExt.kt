/*
 * Creates ViewBinding objects by reflection, calling the generated static bind(View) or
 * inflate(...) method of the reified binding class. The reified helpers at the top make those
 * calls. The Activity, Fragment, Dialog and ViewGroup extensions only choose an inflater, parent
 * and attach flag, then wrap the result in a Lazy or a FragmentBindingDelegate. The Activity and
 * Dialog forms call setContentView the first time the value is read, so the layout appears only
 * after that first access.
 */
package com.lordefen.common.ext

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

//region Binding拓展属性

/**
 * 通过View反射出绑定对象
 */
inline fun <reified VB : ViewBinding> View.bind(): VB {
    // Passing null as receiver works because the generated bind is static; a class without that
    // method makes getMethod throw NoSuchMethodException.
    val method = VB::class.java.getMethod("bind", View::class.java)
    return method.invoke(null, this) as VB
}
/**
 * Inflate ViewBinding
 */
inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater): VB {
    val inflateMethod = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    return inflateMethod.invoke(null, layoutInflater) as VB
}

/**
 * 反射inflate（带父容器）
 */
inline fun <reified VB : ViewBinding> inflateBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB {
    // Boolean::class.java is the primitive boolean class, which matches the generated
    // inflate(LayoutInflater, ViewGroup, boolean) signature.
    val inflateMethod = VB::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
    return inflateMethod.invoke(null, layoutInflater, parent, attachToParent) as VB
}

/**
 * 快速创建未附着父布局的ViewBinding（attach=false）
 */
inline fun <reified VB : ViewBinding> inflateBinding(parent: ViewGroup): VB {
    val inflater = LayoutInflater.from(parent.context)
    // The parent supplies layout params but the root is not added to it; the caller must add it.
    return inflateBinding(inflater, parent, false)
}

/**
 * 快速创建已附着父布局的ViewBinding（attach=true）
 */
inline fun <reified VB : ViewBinding> ViewGroup.inflate(): VB {
    val inflater = LayoutInflater.from(context)
    // Each call adds a new copy of the root to this group at once.
    return inflateBinding(inflater, this, true)
}


// ==================== 组件级扩展 ====================

/**
 * 为Activity提供自动绑定的ViewBinding实例
 * @return 惰性初始化的ViewBinding实例
 */
inline fun <reified VB : ViewBinding> ComponentActivity.binding(): Lazy<VB> {
    return lazy {
        inflateBinding<VB>(layoutInflater).also {
            // The content view is set inside lazy, so the screen stays empty until the property is
            // first read.
            setContentView(it.root)
        }
    }
}

/**
 * 为Fragment提供自动绑定的ViewBinding实例
 * @return 委托属性
 */
inline fun <reified VB : ViewBinding> Fragment.binding(): FragmentBindingDelegate<VB> {
    // requireView throws before the fragment has a view, so this factory must run after
    // onCreateView.
    return FragmentBindingDelegate { requireView().bind<VB>() }
}

/**
 * 为Fragment按method绑定或inflate ViewBinding实例
 * @return 委托属性
 */
inline fun <reified VB : ViewBinding> Fragment.binding(
    method: Method
): FragmentBindingDelegate<VB> {
    return FragmentBindingDelegate {
        if (method == Method.BIND) {
            requireView().bind<VB>()
        } else {
            // INFLATE builds a separate view tree that is not part of the fragment's view; BIND
            // wraps the view that already exists.
            inflateBinding<VB>(layoutInflater)
        }
    }
}

/**
 * 为Dialog提供自动绑定的ViewBinding实例
 * @return 惰性初始化的ViewBinding实例
 */
inline fun <reified VB : ViewBinding> Dialog.binding(): Lazy<VB> {
    return lazy {
        inflateBinding<VB>(layoutInflater).also {
            setContentView(it.root)
        }
    }
}

/**
 * 在父布局中创建ViewBinding
 * @param attachToParent 是否附加到父布局
 * @return 惰性初始化的ViewBinding实例
 */
inline fun <reified VB : ViewBinding> ViewGroup.binding(
    attachToParent: Boolean = true
): Lazy<VB> {
    return lazy {
        // When attachToParent is false the parent is null, so the root gets no layout params from
        // this group.
        inflateBinding<VB>(
            LayoutInflater.from(context),
            if (attachToParent) this else null,
            attachToParent
        )
    }
}

// ==================== 生命周期增强 ====================

/**
 * 在Fragment视图销毁时执行操作
 * @param block 销毁时执行的代码块
 */
inline fun Fragment.doOnDestroyView(crossinline block: () -> Unit) {
    // viewLifecycleOwner throws while the fragment has no view, so this must be called between
    // onCreateView and onDestroyView. Each call adds one more observer.
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // ON_DESTROY of the view lifecycle fires at onDestroyView, not when the fragment
            // itself is destroyed.
            if (event == Lifecycle.Event.ON_DESTROY) {
                block()
            }
        }
    })
}
//endregion

enum class Method { BIND, INFLATE }
