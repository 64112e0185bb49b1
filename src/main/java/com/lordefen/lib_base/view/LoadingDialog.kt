package com.lordefen.lib_base.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lordefen.lib_base.R
import com.lordefen.lib_base.databinding.DialogLoadingBinding

/**
 * Modal spinner with an optional line of text under it; the back key and outside touches do not
 * close it.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    private val binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /** Shows the dialog with [message]; an empty message hides the text line. */
    fun show(message: String) {
        binding.tvLoadingName.text = message
        binding.tvLoadingName.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        if (!isShowing) show()
    }
}
