/*
 * The host builds the dialog with newInstance and registers setCallback before showing it. Confirm
 * hands the field's trimmed text to that callback and then closes. Cancel closes without calling
 * it.
 */
package com.lordefen.login.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lordefen.common.base.old.BaseDialogFragment
import com.lordefen.login.databinding.DialogInputInviteBinding

/** Asks for an invitation code during profile setup; confirm hands the trimmed code (maybe empty) to the callback. */
class InputInviteDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): InputInviteDialog = InputInviteDialog()
    }

    private lateinit var binding: DialogInputInviteBinding
    /**
     * This is kept only in memory, not in arguments. A dialog that the system recreates has no
     * callback, so confirm then only closes.
     */
    private var callback: ((String?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogInputInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelText.setOnClickListener { dismiss() }
        binding.confirmText.setOnClickListener {
            // The text may be null; trimming turns " AB12 " into "AB12".
            callback?.invoke(binding.inviteCodeInput.text?.toString()?.trim())
            dismiss()
        }
    }

    fun setCallback(callback: (String?) -> Unit) {
        this.callback = callback
    }
}
