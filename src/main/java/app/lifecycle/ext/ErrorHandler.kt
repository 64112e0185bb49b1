/*
 * Helpers for observing LiveData, running code on the main thread and showing errors as toasts,
 * plus reflection that finds a view model class. ErrorHandler passes a throwable through
 * ApiException.handleException and shows the result as a short toast. getViewModelClass returns
 * the first BaseViewModel type argument found while walking up the object's superclass chain.
 */
package app.lifecycle.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lordefen.lib_base.base.BaseViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.NetworkError
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

inline fun <T> LifecycleOwner.observeLiveData(
    liveData: LiveData<T>,
    crossinline action: (t: T) -> Unit
) {
    // The observer is bound to this owner's lifecycle. action is crossinline because it runs
    // inside the Observer lambda, and null emissions are skipped, so action only sees non-null
    // values.
    liveData.observe(this, Observer {
        it?.run(action)
    })
}

fun runMain(block: () -> Unit) {
    // On the main thread the block runs at once. Otherwise it is posted and runs later, so the
    // caller can't assume it has finished when runMain returns.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post { block() }
    }
}

fun ApiException?.toast() {
    // Only the data-null error is silenced. For a null receiver, toString gives "null", which is
    // shown unless this comparison matches.
    if (this?.code == NetworkError.DATA_NULL_ERROR.code) return
    ToastUtils.showShort(this.toString())
}

fun Any?.toast() {
    ToastUtils.showShort(this.toString())
}

fun Any?.toastLong() {
    ToastUtils.showLong(this.toString())
}

object ErrorHandler {

    /** Shows the error to the user as a toast (nothing for a data-null error). */
    fun handle(e: Throwable?) = e?.let { ApiException.handleException(it) }.toast()

    fun handleError(e: Throwable?) = handle(e)

    /** Runs the block, showing what it throws as handle does. */
    fun runSafely(block: () -> Unit) = runCatching(block).onFailure(::handle)

    fun handleThrowable(e: Throwable?) = handle(e)

    /**
     * Walks up the superclass chain and returns the first generic type argument
     * that is a [BaseViewModel] subclass.
     */
    fun <T> getViewModelClass(obj: Any): T {
        // Each pass checks one level: type is that level's generic form and superClass the next
        // class up. For class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(),
        // the first pass returns MainViewModel's Class.
        var type: Type? = obj.javaClass.genericSuperclass
        var superClass: Class<*>? = obj.javaClass.superclass
        while (superClass != null) {
            if (type is ParameterizedType) {
                try {
                    val cls = type.actualTypeArguments.find {
                        // An argument that isn't a plain Class, such as a type variable, fails
                        // this cast. The ClassCastException skips the whole level, even a later
                        // matching argument.
                        BaseViewModel::class.java.isAssignableFrom(it as Class<*>)
                    }
                    if (cls != null) {
                        return cls as T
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
        // Reached when no level has a BaseViewModel argument, for example when obj's class isn't
        // generic.
        throw IllegalArgumentException("not fond class")
    }
}
