/*
 * Wraps the system WindowManager as one shared instance that forwards add, update and remove calls
 * and logs any failure instead of throwing it. A caller gets the instance through getInstance,
 * builds params with generateDefaultLayoutParams, passes a view and those params to addView, and
 * later calls updateViewLayout and removeView. Both removeView and removeViewImmediate call
 * removeViewImmediate on the system manager, so the view is detached synchronously either way.
 */
package floatwindow.manager

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.WindowManager
import com.blankj.utilcode.util.LogUtils

class FloatingWindowManager private constructor(context: Context) : ViewManager {
    /**
     * The context here is always the application context passed in by getInstance, so the
     * singleton keeps no Activity alive.
     */
    private var mWindowManager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * 返回 WindowManager 中的常量
     * 之所以区分SDK指定不同的 WindowManager 逻辑，是因为 8.0 的适配规则。
     * @return WindowManager 中的常量
     */
    private fun getFloatingType(): Int {
        // API 26 is Android 8.0, where app overlay windows must use TYPE_APPLICATION_OVERLAY
        // instead of TYPE_PHONE.
        return if (Build.VERSION.SDK_INT < 26) {
            WindowManager.LayoutParams.TYPE_PHONE
        } else {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
    }

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        try {
            this.mWindowManager.addView(view, params)
        } catch (t: Throwable) {
            LogUtils.e(TAG, " addView failed , error msg = " + t.message + " ", t)
        }
    }

    override fun removeView(view: View?) {
        try {
            mWindowManager.removeViewImmediate(view)
        } catch (e: Exception) {
            LogUtils.e(TAG, " removeView failed , error msg = " + e.message + " ", e)
        }
    }

    override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
        try {
            this.mWindowManager.updateViewLayout(view, params)
        } catch (e: Exception) {
            LogUtils.e(TAG, " updateViewLayout failed , error msg = " + e.message + " ", e)
        }
    }

    fun removeViewImmediate(view: View?) {
        try {
            mWindowManager.removeViewImmediate(view)
        } catch (e: Exception) {
            LogUtils.e(TAG, " removeViewImmediate failed , error msg = " + e.message + " ", e)
        }
    }

    /**
     * 生成默认的 [WindowManager.LayoutParams]
     * @return 初始化好的 [WindowManager.LayoutParams]
     */
    fun generateDefaultLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        // 设置类型
        params.type = getFloatingType()
        // 设置 flag
        val flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        // OR-ing keeps any flags the default params already set.
        params.flags = params.flags or flags
        // With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner, so the window
        // first appears 200 px right and 200 px down.
        params.gravity = Gravity.LEFT or Gravity.TOP
        params.x = 200
        params.y = 200
        // The window is not focusable or touchable, so input passes to the windows below; a caller
        // wanting taps must clear FLAG_NOT_TOUCHABLE.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.format = PixelFormat.RGBA_8888
        return params
    }

    companion object {
        private val TAG = FloatingWindowManager::class.java.simpleName

        @Volatile
        private var INSTANCE: FloatingWindowManager? = null
        fun getInstance(context: Context): FloatingWindowManager {
            // Double-checked locking: @Volatile makes the published instance visible to other
            // threads, and only the first caller's context is used.
            return INSTANCE ?: synchronized(FloatingWindowManager::class.java) {
                INSTANCE ?: FloatingWindowManager(context.applicationContext).apply {
                    INSTANCE = this
                }
            }
        }
    }
}
