/*
 * Keeps one shared ToastUtils builder; each call sets the given gravity with zero offsets, then
 * shows a string resource or text.
 */
package app.rennevia

import c.b.a1
import com.blankj.utilcode.util.ToastUtils

object DinoToast {

    private val toastUtils: ToastUtils = ToastUtils.make()

    fun showShort(@a1 resId: Int, gravity: Int) {
        toastUtils.setGravity(gravity, 0, 0).show(resId)
    }

    fun showShort(text: CharSequence, gravity: Int) {
        toastUtils.setGravity(gravity, 0, 0).show(text)
    }

}
