/*
 * Turns "@" input into mention chips. An input filter notices a typed "@" or "＠", records where it
 * was typed and tells the listener to offer a user list. handleResult then replaces that character
 * with "@name " covered by an AtImageSpan. Each AitPerson's offsets are re-read from the spans
 * whenever the text may have shifted, and generateChatMessage returns the plain text together with
 * those persons.
 */
package com.lordefen.common.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.ui.tipdialog.AtImageSpan
import com.lordefen.common.R
import com.lordefen.common.bean.ActionChatMessage
import com.lordefen.common.bean.AitPerson

class AtEdittext @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) :
    AppCompatEditText(context, attributeSet, defStyleAttr) {

    init {
        // Assigning this array replaces any filters set from XML attributes, so only the mention
        // filter runs.
        filters = arrayOf<InputFilter>(MyInputFilter())

        requestFocus()
    }

    var spans = mutableListOf<ReplacementSpan>()

    private val persons = mutableListOf<AitPerson>()

    private fun resetSpan(
        editable: Editable?
    ) {// rebuild the person list from the current span positions
        if (editable == null) {
            return
        }
        val span = editable.getSpans(0, text?.length ?: 0, AtImageSpan::class.java)
        persons.clear()
        for (i in span) {
            val person = i.person
            person.startIndex = editable.getSpanStart(i)
            // endIndex is one less than the span end, so it marks the last character inside the
            // span; the trailing space added after each name lies outside the span.
            person.endIndex = editable.getSpanEnd(i) - 1
            persons.add(i.person)
        }
    }


    private var onJumpListener: ((Boolean) -> Unit)? = null

    /** Where the last "@" was typed; the user list is offered while the text still reaches it. */
    var aitIndex = 0

    private var insertingMention = false

    private fun setImageSpan(keyId: String, nameStr: String) {
        val start = selectionStart
        // end is the offset of the last name character. For "Bob" inserted at 4, the text "@Bob "
        // fills offsets 4–8 and end is 7, so the span set below runs from 4 to 8 exclusive and
        // covers "@Bob".
        val end = start + nameStr.length
        val person = AitPerson(keyId, "@$nameStr ", start, end)
        // Added after the insert, once persons are rebuilt from the shifted spans.
        insertingMention = true
        // The flag stays set through both this insert and setTextKeepState, since the filter also
        // sees those changes and would otherwise report the inserted "@" as typed.
        text?.insert(start, "@$nameStr ")
        resetSpan(text)
        persons.add(person)

        // Spans are rebuilt on a plain copy of the text, so every mention, old and new, gets one
        // fresh span at its current offsets.
        val spanned = SpannableString(text.toString())
        persons.forEach { aitPerson ->
            val imageSpan =
                AtImageSpan(aitPerson, R.color.transparent).also { spans.add(it) }
            spanned.setSpan(
                imageSpan,
                aitPerson.startIndex,
                aitPerson.endIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // setTextKeepState keeps the cursor position across the text swap.
        setTextKeepState(spanned)
        insertingMention = false
    }


    /**
     * 获取聊天发送数据
     *
     * @return ActionChatMessage
     */
    fun generateChatMessage(): ActionChatMessage {
        // Refreshes each person's offsets before they are read back from the spans.
        resetSpan(text)
        val persons = text?.getSpans(
            0,
            text?.length ?: 0,
            AtImageSpan::class.java
        )?.map {
            it.person
        }
        return ActionChatMessage(text.toString(), persons ?: emptyList())
    }

    fun handleResult(keyId: String, nameStr: String) {
        if (keyId.isBlank() || nameStr.isBlank()) {
            return
        }
        val index = selectionStart
        // Removes the character just before the cursor, expected to be the typed "@", so the
        // inserted "@name " does not double it; at offset 0 nothing is removed.
        if (index >= 1) {
            text?.replace(index - 1, index, "")
        }
        setImageSpan(keyId, nameStr)
    }

    inner class MyInputFilter() : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // Any other input, deletions included, reports false to the listener.
            if (!insertingMention && (source.toString().startsWith("@", true)
                || source.toString().startsWith("＠", true))
            ) {
                resetSpan(text)
                aitIndex = dstart
                onJumpListener?.invoke(true)
            } else {
                onJumpListener?.invoke(false)
            }
            return source
        }
    }

    override fun getAutofillType(): Int {
        // From Android 10 on, the field opts out of autofill.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            View.AUTOFILL_TYPE_NONE
        } else super.getAutofillType()
    }

    fun setOnJumpListener(function: (Boolean) -> Unit) {
        onJumpListener = function
    }

}
