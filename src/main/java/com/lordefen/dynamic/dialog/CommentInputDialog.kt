/*
 * Collects a comment or reply in a dialog and hands the accepted text to a callback the host
 * registers. The host creates the dialog with newInstance and registers the callback with
 * setInputCallBack. When the view is set up, initView reads the comment type and hint back from
 * the arguments and wires the send button, a text watcher and a touch listener. Send checks the
 * text against the sensitive-word filter before invoking the callback. The text watcher shows or
 * hides a trailing delete icon, and the touch listener uses that icon to clear the input. The
 * keyboard opens shortly after setup and closes on dismiss.
 */
package com.lordefen.dynamic.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.rennevia.SensitiveWordFilter
import com.lordefen.common.R
import com.lordefen.dynamic.databinding.DialogFragmentCommentInputBinding
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.blankj.utilcode.util.ResourceUtils

/**
 * 评论输入对话框
 */
class CommentInputDialog : BaseVbDialogFragment<DialogFragmentCommentInputBinding>() {

    companion object {
        private const val COMMENT_TYPE = "comment_type"
        private const val HINT_TEXT = "hint_text"
        /**
         * Both values go into the arguments Bundle so they survive fragment recreation; initView
         * copies them into commentType and hintText.
         */
        fun newInstance(commentType: Int, hintText: String = ""): CommentInputDialog {
            val dialog = CommentInputDialog()
            val args = Bundle()
            args.putInt(COMMENT_TYPE, commentType)
            args.putString(HINT_TEXT, hintText)
            dialog.arguments = args
            return dialog
        }
    }

    private var commentType: Int = 0
    private var hintText: String = ""

    /**
     * Stays null until setInputCallBack is called; while null, tapping send does nothing. It
     * receives the filtered text and commentType.
     */
    private var inputCallBack: ((String, Int) -> Unit)? = null

    private lateinit var mInputManager: InputMethodManager

    override fun initView(savedInstanceState: Bundle?) {
        ReportUtils.onEvent("动态_评论")

        arguments?.apply {
            commentType = getInt(COMMENT_TYPE, 0)
            hintText = getString(HINT_TEXT, "")
        }

        mInputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (hintText.isNotBlank()) {
            // For example, hintText "Tom" gives the hint "回复@Tom"; a blank hint keeps the layout's
            // own hint.
            mBinding.edInput.hint = "回复@${hintText}"
        }

        mBinding.ivSendMsg.setOnClickListener {
            val data = mBinding.edInput.text.toString()
            // Every sensitive word is replaced with "*", so any difference from the raw input
            // means it contained one, and the send is refused with a toast.
            val text = SensitiveWordFilter.replaceSensitive(data, "*")
            if (text != data) {
                ToastUtils.showShort(R.string.tip_sensitive_word)
                return@setOnClickListener
            }
            // Empty or blank text also reaches the callback; no length check is made here.
            inputCallBack?.invoke(text, commentType)
        }

        mBinding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Removing the trailing drawable also turns off tap-to-clear, because the touch
                // listener returns early when compoundDrawables[2] is null.
                if (text.toString().isBlank()) {
                    mBinding.edInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    mBinding.ivSendMsg.setImageResource(R.drawable.svg_chat_empty_send)
                } else {
                    val drawable = ResourceUtils.getDrawable(R.drawable.svg_message_del)
                    mBinding.edInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable!!, null)
                    mBinding.ivSendMsg.setImageResource(R.drawable.svg_chat_send)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Tapping the trailing delete icon clears the input
        mBinding.edInput.setOnTouchListener { view, event ->
            val dr = mBinding.edInput.compoundDrawables[2] ?: return@setOnTouchListener false
            if (event?.action == MotionEvent.ACTION_UP) {
                // The touch counts as hitting the icon when it lands in the right-hand strip the
                // icon occupies. For example, width 600, right padding 20 and icon width 40 give a
                // hit for x > 540.
                if (event.x > mBinding.edInput.width - mBinding.edInput.paddingRight - dr.intrinsicWidth) {
                    // Setting empty text also fires onTextChanged, which swaps the send button
                    // back to its empty icon.
                    mBinding.edInput.setText("")
                    mBinding.edInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            // Returning false lets the EditText still handle the touch, for example cursor
            // placement and focus.
            false
        }

        // The focus and keyboard request runs 100 ms later and is skipped if the fragment is no
        // longer resumed by then.
        mBinding.edInput.postDelayed({
            if (isResumed && mBinding != null) {
                mBinding.edInput.requestFocus()
                mInputManager.showSoftInput(mBinding.edInput, 0)
            }
        }, 100)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Any error from hiding the keyboard is swallowed, so super.onDismiss still runs.
        try {
            activity?.let { KeyboardUtils.hideSoftInput(it) }
        } catch (ignore: Throwable) {
        }
        super.onDismiss(dialog)
    }

    fun setInputCallBack(callback: ((String, Int) -> Unit)?) {
        inputCallBack = callback
    }
}
