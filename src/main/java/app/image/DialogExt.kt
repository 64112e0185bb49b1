/*
 * Provides showDialog helpers that build and show a TipsDialog from an Activity, Fragment or
 * DialogFragment. Each variant does nothing if there is no host activity or it is finishing.
 * Otherwise it sets the title, message and button labels, then shows the dialog. leftText and
 * leftAction go to the dialog's confirm text and listener, and rightText and rightAction go to its
 * cancel text and listener.
 */
package app.image

import androidx.appcompat.app.AppCompatActivity
import app.ui.tipdialog.TipsDialog

/**
 * To call in an Activity.
 */
fun AppCompatActivity.showDialog(
    message: String,
    rightAction: () -> Unit = { },
    countdown: Long = 0,
    title: String = getString(com.lordefen.lib_base.R.string.tips),
    rightText: String = getString(com.lordefen.lib_base.R.string.tip_confirm),
    leftText: String = getString(com.lordefen.lib_base.R.string.tip_cancel),
    leftAction: () -> Unit = { },
    showLeftBtn: Boolean = true,
    showRightBtn: Boolean = true
) {
    // The isFinishing check means no dialog is shown for an activity that is finishing.
    if (!isFinishing) {
        (if (countdown == 0L) {
            // With the default countdown of 0, showLeftBtn and showRightBtn decide which buttons
            // appear.
            TipsDialog(this, showLeftBtn, showRightBtn)
        } else {
            // Any non-zero countdown uses the timed constructor with a fixed true flag, so
            // showLeftBtn and showRightBtn are not passed on.
            TipsDialog(this, countdown, true)
        })
            .setTitleText(title)
            .setContentText(message)
            .setConfirmText(leftText)
            .setCancelText(rightText)
            .setConfirmListener { leftAction.invoke() }
            .setCancelListener { rightAction.invoke() }
            .show()
    }
}

/**
 * To call in a Dialog.
 */
fun androidx.fragment.app.DialogFragment.showDialog(
    message: String,
    rightAction: () -> Unit = { },
    title: String = getString(com.lordefen.lib_base.R.string.tips),
    rightText: String = getString(com.lordefen.lib_base.R.string.tip_confirm),
    leftText: String = getString(com.lordefen.lib_base.R.string.tip_cancel),
    leftAction: () -> Unit = { },
    showLeftBtn: Boolean = true,
    showRightBtn: Boolean = true
) {
    // A null activity, as for a detached fragment, shows nothing and raises no error.
    activity?.let {
        if (!it.isFinishing) {
            // This variant has no countdown parameter, so it always uses the button-flag
            // constructor.
            TipsDialog(it, showLeftBtn, showRightBtn)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText(leftText)
                .setCancelText(rightText)
                .setConfirmListener { leftAction.invoke() }
                .setCancelListener { rightAction.invoke() }
                .show()
        }
    }
}

/**
 * To call in a Fragment.
 */
fun androidx.fragment.app.Fragment.showDialog(
    message: String,
    rightAction: () -> Unit = { },
    title: String = getString(com.lordefen.lib_base.R.string.tips),
    rightText: String = getString(com.lordefen.lib_base.R.string.tip_confirm),
    leftText: String = getString(com.lordefen.lib_base.R.string.tip_cancel),
    leftAction: () -> Unit = { },
    showLeftBtn: Boolean = true,
    showRightBtn: Boolean = true
) {
    // For a DialogFragment receiver, Kotlin picks the more specific overload above, so this one
    // serves other fragments.
    activity?.let {
        if (!it.isFinishing) {
            TipsDialog(it, showLeftBtn, showRightBtn)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText(leftText)
                .setCancelText(rightText)
                .setConfirmListener { leftAction.invoke() }
                .setCancelListener { rightAction.invoke() }
                .show()
        }
    }
}
