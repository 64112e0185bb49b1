/*
 * A chaining builder over AlertDialog: setters store the title, text, button labels and actions
 * and return the same object, show builds and shows a dialog from what was set, and dismiss closes
 * the last one shown.
 */
package com.lordefen.common.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A question with two answers: a title, the text, and the negative and positive buttons with their actions. */
class MaterialSelectDialog(private val context: Context) {
    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var positiveClick: (() -> Unit)? = null
    private var negativeClick: (() -> Unit)? = null
    /**
     * Stays null until show runs, so dismiss before show does nothing.
     */
    private var dialog: AlertDialog? = null

    fun setTitleText(text: CharSequence) = apply { title = text }

    fun setContentText(text: CharSequence) = apply { content = text }

    fun setNegativeText(text: CharSequence) = apply { negativeText = text }

    fun setPositiveText(text: CharSequence) = apply { positiveText = text }

    fun setPositiveClickListener(listener: () -> Unit) = apply { positiveClick = listener }

    fun setNegativeClickListener(listener: () -> Unit) = apply { negativeClick = listener }

    fun show() {
        // Each call builds a new dialog and overwrites the reference, so dismiss reaches only the
        // latest one, and setters called afterwards do not change the visible dialog.
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setNegativeButton(negativeText) { _, _ -> negativeClick?.invoke() }
            .setPositiveButton(positiveText) { _, _ -> positiveClick?.invoke() }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
