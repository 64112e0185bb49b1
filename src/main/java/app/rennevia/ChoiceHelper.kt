package app.rennevia

import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import com.blankj.utilcode.util.ActivityUtils

/** Small choice dialogs shown over the top activity. */
object ChoiceHelper {

    /** Asks for a locked room's password; [onInput] gets it when confirmed. */
    fun inputPassword(onInput: (String) -> Unit) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val input = EditText(activity)
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        AlertDialog.Builder(activity)
            .setTitle(com.lordefen.lib_base.R.string.tips)
            .setView(input)
            .setNegativeButton(com.lordefen.lib_base.R.string.tip_cancel, null)
            .setPositiveButton(com.lordefen.lib_base.R.string.tip_confirm) { _, _ -> onInput(input.text.toString()) }
            .show()
    }
}
