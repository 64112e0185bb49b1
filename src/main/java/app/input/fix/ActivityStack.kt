/*
 * Clears references that the system input method manager keeps to views of a given activity's
 * window. It looks up private manager fields by name through reflection. For each one that holds a
 * view in that activity's window tree, it sets the field to null. Any failure on one field is
 * caught, and the loop moves on to the next name.
 */
package app.input.fix

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.Utils

object ActivityStack {
    /**
     * 修复InputMethodManager导致的内存泄露问题
     */
    fun fixSoftInputLeaks(activity: Activity) {
        // The manager comes from the application returned by Utils.getApp, not from the activity
        // passed in.
        val manager = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val mLastSrvViews = arrayOf("mLastSrvView",
                "mCurRootView",
                "mServedView",
                "mNextServedView")
        for (param in mLastSrvViews) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(param) ?: continue
                if (!field.isAccessible) field.isAccessible = true
                val obj = field[manager]
                // Null and non-View values move on to the next field name.
                val view = if (obj is View) obj else continue
                // Matching root views confines the reset to this activity's window, so views from
                // other windows stay referenced.
                if (view.rootView == activity.window.decorView.rootView) {
                    field[manager] = null
                }
            } catch (t: Throwable) {
                // field not present on this platform version; skip it
            }
        }
    }
}
