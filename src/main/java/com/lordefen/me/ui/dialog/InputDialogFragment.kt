/*
 * Centered text-entry dialog that caps input by GBK byte count rather than character count.
 * instance packs the starting text and limits into the arguments, and initView reads them back.
 * initView then installs the trimming watcher, seeds the text and opens the keyboard. A tvDefine
 * click passes the trimmed text to onInputDone without dismissing, so the caller decides when to
 * close.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.blankj.utilcode.util.KeyboardUtils
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.me.databinding.DialogFragmentInputBinding
import java.nio.charset.Charset

/**
 * 输入弹窗
 */
class InputDialogFragment : BaseVbDialogFragment<DialogFragmentInputBinding>() {

    private var textDefault = ""

    /**
     * This is a byte limit: GBK counts ASCII as 1 byte and a Chinese character as 2, so 20 allows
     * 20 Latin letters or 10 Chinese characters.
     */
    private var maxLen = 20

    var onInputDone: ((String) -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            textDefault = it.getString(TEXT_DEFAULT, "")
            maxLen = it.getInt(MAX_INPUT_LEN, 20)
        }

        mBinding.inputEdit.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val ss = s.toString()
                // length is measured in GBK bytes
                val l = ss.toByteArray(Charset.forName("GBK")).size
                if (l > maxLen) {
                    // This keeps the longest start of the whole text that fits, wherever the cursor
                    // is, in one setText.
                    val end = (ss.length downTo 0).first { ss.substring(0, it).toByteArray(Charset.forName("GBK")).size <= maxLen }
                    // This setText fires afterTextChanged again, but the shortened text fits, so
                    // the trimming stops there.
                    mBinding.inputEdit.setText(ss.substring(0, end))
                    mBinding.inputEdit.setSelection(mBinding.inputEdit.text?.length ?: 0)
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }


            override fun onTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }
        })

        mBinding.tvDefine.setOnClickListener {
            onInputDone?.invoke(mBinding.inputEdit.text.toString().trim())
        }

        mBinding.llInput.setOnClickListener {
            dismiss()
        }
        // This is set after the watcher is attached, so a default longer than maxLen is trimmed
        // too.
        mBinding.inputEdit.setText(textDefault)

        KeyboardUtils.showSoftInput(mBinding.inputEdit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the soft keyboard opened in initView when the fragment is destroyed.
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    override fun gravity(): Int = Gravity.CENTER

    companion object {
        private const val TEXT_DEFAULT = "text_default"
        private const val MAX_INPUT_LINE = "input_line"
        private const val MAX_INPUT_LEN = "input_len"
        fun instance(text: String, maxLine: Int = 2, maxLen: Int = 20): InputDialogFragment {
            return InputDialogFragment().also {
                it.arguments = Bundle().apply {
                    putString(TEXT_DEFAULT, text)
                    putInt(MAX_INPUT_LINE, maxLine)
                    putInt(MAX_INPUT_LEN, maxLen)
                }
            }
        }
    }
}
