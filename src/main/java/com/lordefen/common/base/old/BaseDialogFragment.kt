package com.lordefen.common.base.old

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The older dialog base (DefaultAvatarDialog, InputInviteDialog): a DialogFragment shown under its class name. */
open class BaseDialogFragment : DialogFragment() {
    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }
}
