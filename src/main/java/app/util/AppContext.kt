/*
 * Gives the application Context that Utils holds to callers without one.
 */
package app.util

import android.content.Context
import com.blankj.utilcode.util.Utils

object AppContext {
    fun appContext(): Context = Utils.getApp()
}
