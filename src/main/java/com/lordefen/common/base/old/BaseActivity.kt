/*
 * Base activity that supplies the IView loading-dialog and Rx-subscription hooks and sets up
 * shared window behaviour. onCreate injects ARouter fields and styles the status bar, and
 * onDestroy disposes every added subscription and drops the dialog. Touch dispatch hides the soft
 * keyboard when a tap lands outside the focused EditText. Back presses go first to the top shown
 * fragment. checkPermission turns PermissionUtils results into a single boolean callback.
 */
package com.lordefen.common.base.old

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.lordefen.lib_base.view.LoadingDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseActivity : AppCompatActivity(), IView {

    /**
     * Created on first access, so the dispose call in onDestroy creates it even when nothing was
     * ever added.
     */
    private val compositeDisposableDelegate = lazy {
        CompositeDisposable()
    }
    private val compositeDisposable by compositeDisposableDelegate

    private var loadingDialog: LoadingDialog? = null

    override fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun cancelLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun isShowLoading(): Boolean {
        return loadingDialog?.isShowing ?: false
    }

    override fun showLoadingDialog(value: String) {
        if (!isFinishing) {
            // One dialog is created on first show and reused after that; nothing is shown once the
            // activity is finishing.
            val dialog = loadingDialog ?: LoadingDialog(this).apply { loadingDialog = this }
            dialog.show(value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Layout-fullscreen lets content draw under the status bar, and the light flag makes the
        // bar's icons dark.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
        } else {
            // Below API 23 the light-icon flag has no effect, so an opaque coloured bar is used
            // instead of white.
            window.statusBarColor = 0xFF596FFF.toInt()
        }
    }

    fun setStatusBarColor(){
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun <T> startActivity(clazz: Class<T>) {
        startActivity(Intent(this, clazz))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fragment = FragmentUtils.getTopShow(supportFragmentManager)
            // The back key is consumed only when the top shown fragment handles it; otherwise the
            // default handling runs.
            if(fragment != null && FragmentUtils.dispatchBackPress(fragment)){
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Clears the focus of the focused EditText when the touch lands outside it,
     * returning whether the keyboard should be hidden.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            // EditTexts tagged "send" never cause hiding, so the keyboard stays open around them.
            if (v.getTag() == "send") {
                return false
            }
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()

            var inIt = false

            // Bounds are strict and in screen pixels: for a view with left 100 and width 200, rawX
            // must lie between 100 and 300, so a tap exactly on an edge counts as outside.
            if (event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom) {
                inIt = true
            }
            if (!inIt) {
                v.clearFocus()
            }
            return !inIt
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            // The check runs only on ACTION_DOWN, once per gesture, before the event reaches the
            // normal dispatch.
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                val view = currentFocus
                if (isShouldHideKeyboard(view, ev)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
            return super.dispatchTouchEvent(ev)
        } catch (ex: Throwable) {
            // Any exception thrown during dispatch is caught here, and the event is reported as
            // not handled.
            return false
        }
    }

    fun checkPermission(vararg permissions: String, onSuccess: (isGranted: Boolean) -> Unit) {
        // If the permissions are already granted, the callback runs at once with true; otherwise
        // it gets false on any denial.
        if (PermissionUtils.isGranted(*permissions)) {
            onSuccess(true)
        } else {
            PermissionUtils.permission(*permissions).callback(object : PermissionUtils.FullCallback {
                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                    onSuccess(false)
                }

                override fun onGranted(granted: MutableList<String>) {
                    onSuccess(true)
                }
            }).request()
        }
    }
}
