/*
 * Creates a ViewBinding by reflection from the receiver's generic superclass and calls the binding
 * class's static inflate method. Activities use the one-argument overload, while fragments pass
 * parent and attach flag. A ViewDataBinding result also gets a lifecycle owner so layout-bound
 * LiveData updates.
 */
package app.lifecycle.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Finds the first generic type argument in the superclass chain that is a
 * [ViewBinding] and lets [block] create the binding from that class.
 */
private fun <VB : ViewBinding> bindingClass(any: Any, block: (Class<VB>) -> VB): VB {
    var type: Type? = any.javaClass.genericSuperclass
    var superClass: Class<*>? = any.javaClass.superclass
    while (superClass != null) {
        if (type is ParameterizedType) {
            try {
                val cls = type.actualTypeArguments.find {
                    ViewBinding::class.java.isAssignableFrom(it as Class<*>)
                }
                if (cls != null) {
                    // The block runs inside this try. A NoSuchMethodException from getMethod skips
                    // to the next level, and an InvocationTargetException from inflate is rethrown
                    // as its real cause.
                    return block(cls as Class<VB>)
                }
            } catch (e: NoSuchMethodException) {
            } catch (e: ClassCastException) {
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
        type = superClass.genericSuperclass
        superClass = superClass.superclass
    }
    throw IllegalArgumentException("没有找到ViewBinding泛型")
}

@JvmName("reflectViewBinding")
fun <VB : ViewBinding> AppCompatActivity.reflectViewBinding(): VB {
    val binding = bindingClass<VB>(this) {
        val method = it.getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because the inflate methods of binding classes are static.
        val inflate = method.invoke(null, this.layoutInflater)
        inflate as VB
    }
    if (binding is ViewDataBinding) {
        binding.lifecycleOwner = this
    }
    return binding
}

@JvmName("reflectViewBinding")
fun <VB : ViewBinding> Fragment.reflectViewBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB {
    val binding = bindingClass<VB>(this) {
        // Boolean::class.java is the primitive boolean class, which matches the generated
        // inflate(LayoutInflater, ViewGroup, boolean) signature.
        val method = it.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        val inflate = method.invoke(null, layoutInflater, parent, attachToParent)
        inflate as VB
    }
    if (binding is ViewDataBinding) {
        // viewLifecycleOwner throws when no view lifecycle exists, so call this from onCreateView
        // or later. It stops updates once the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
    }
    return binding
}
