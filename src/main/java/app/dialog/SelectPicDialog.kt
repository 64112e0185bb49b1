/*
 * A full-width dialog pinned to the bottom of the screen lets the user pick a picture source and
 * reports the choice to selCallBack as an integer. onCreate sizes the window, inflates the layout
 * and looks up the rows before it attaches the listeners, so the views exist when they are wired.
 * Camera passes 0, album passes 1 and the system row passes 2. Each of these rows calls the
 * callback before it dismisses. Cancel and outside touches close the dialog without calling it.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.lordefen.common.R

class SelectPicDialog(
    activity: Activity,
    private val showDefaultIcon: Boolean = false,
    val selCallBack: (Int) -> Unit
) : Dialog(
    activity,
    com.lordefen.lib_base.R.style.SelectStyle
) {

    companion object {
        const val ALBUM = 0
        const val CAMERA = 1
        const val SYSTEM_ICON = 2
    }


    private var camera: TextView? = null
    private var album: TextView? = null
    private var system: TextView? = null
    var cancel: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER or Gravity.BOTTOM
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.setAttributes(lp)
        }
        setContentView(R.layout.dialog_select_pic)
        super.setCanceledOnTouchOutside(true)
        camera = findViewById(R.id.tv_camera)
        album = findViewById(R.id.tv_album)
        system = findViewById(R.id.tv_system)
        cancel = findViewById(R.id.cancel)
        initListeners()
    }


    private fun initListeners() {
        // The system row is only made visible here when showDefaultIcon is true; otherwise it
        // keeps whatever visibility the layout gives it.
        if (showDefaultIcon) {
            system?.visibility = View.VISIBLE
        }
        cancel?.setOnClickListener { dismiss() }

        camera?.setOnClickListener {
            selCallBack.invoke(0)
            dismiss()

        }
        album?.setOnClickListener {
            selCallBack.invoke(1)
            dismiss()
        }

        system?.setOnClickListener {
            selCallBack.invoke(2)
            dismiss()

        }
    }


}
