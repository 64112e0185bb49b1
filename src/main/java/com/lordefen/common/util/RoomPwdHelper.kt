/*
 * Shows a dialog over the top activity that cannot be dismissed outside its buttons, so one of the
 * two callbacks runs once the user closes it.
 */
package com.lordefen.common.util

import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.lordefen.common.R

/** Asks for a locked room's password. */
object RoomPwdHelper {

    /** onConfirm gets the password entered; onCancel runs when the user gives up. */
    fun showPwdDialog(onConfirm: (String) -> Unit, onCancel: () -> Unit) {
        // With no activity on top, no dialog is shown and neither callback runs.
        val activity = ActivityUtils.getTopActivity() ?: return
        val input = EditText(activity).apply {
            // Digits only, masked as they are typed.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        AlertDialog.Builder(activity)
            .setTitle(StringUtils.getString(R.string.tips))
            .setView(input)
            .setCancelable(false)
            .setNegativeButton(StringUtils.getString(R.string.tip_cancel)) { _, _ -> onCancel() }
            .setPositiveButton(StringUtils.getString(R.string.tip_confirm)) { _, _ -> onConfirm(input.text.toString()) }
            .show()
    }
}
