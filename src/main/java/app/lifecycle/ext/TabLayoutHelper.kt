/*
 * Extension and top-level helpers for Android views. They cover visibility toggles, text reads,
 * click listeners and temporary disabling. They also suppress tab long-clicks and switch password
 * masking. All debounced click listeners share the single timestamp lastClickTime.
 */
package app.lifecycle.ext

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

// Shared by every view that uses clickNoRepeat
var lastClickTime: Long = 0


fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener { onClick(it) } }
}

/**
 * Every view gets its own listener, but they all gate on the same shared timestamp.
 */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { it?.clickNoRepeat(interval) { onClick(it) } }
}

fun TextView.isEmpty() = textString().isEmpty()

fun TextView.isTrimEmpty() = textStringTrim().isEmpty()

fun TextView.textString(): String = text.toString()

fun TextView.textStringTrim(): String = textString().trim()

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.inVisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

/**
 * False uses GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View?.setVisible(isVisible: Boolean) {
    when (isVisible) {
        true -> visible()
        false -> gone()
    }
}

fun setGones(vararg views: View?) {
    views.forEach { it?.let { v -> v.gone() } }
}

fun setVisibles(vararg views: View?) {
    views.forEach { it?.let { v -> v.visible() } }
}

/**
 * A null receiver yields false here and in the two checks below.
 */
fun View?.isGone(): Boolean {
    return this?.visibility == View.GONE
}

fun View?.isVisible(): Boolean {
    return this?.visibility == View.VISIBLE
}

fun View?.isInVisible(): Boolean {
    return this?.visibility == View.INVISIBLE
}

/**
 * False makes the view visible, not gone.
 */
fun View?.setInVisible(isInvisible: Boolean) {
    when (isInvisible) {
        true -> inVisible()
        false -> visible()
    }
}

fun View.setGone(isGone: Boolean) {
    if (isGone) {
        gone()
    } else {
        visible()
    }
}

fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val current = System.currentTimeMillis()
        // Zero means nothing has been clicked yet, so the first click always runs. Because the
        // timestamp is shared, a click on view A at 1000 ms blocks a click on view B at 1300 ms
        // when interval is 500.
        if (lastClickTime == 0L || current - lastClickTime >= interval) {
            lastClickTime = current
            action(it)
        }
    }
}

// Consumes long clicks on the tabs so no tooltip is shown
fun TabLayout.removeLongClickTip() {
    post {
        // The range includes tabCount. getTabAt returns null for that position, and the safe calls
        // skip it.
        for (position in 0..tabCount) {
            getTabAt(position)?.view?.setOnLongClickListener { true }
        }
    }
}

fun setEnabled(view: View) {
    setEnabledByTime(view, 1200)
}

/**
 * Calling again before re-enabling queues another callback, so the earliest callback turns the
 * view back on. For example, calls at 0 and 1000 ms with 1200 re-enable it at 1200 ms.
 */
fun setEnabledByTime(view: View, time: Long) {
    view.isEnabled = false
    view.postDelayed({
        view.isEnabled = true
    }, time)
}

fun EditText.showPwd(isChecked: Boolean) {
    // True shows the characters, and false masks them.
    inputType = if (isChecked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    // Puts the cursor after the last character once the input type has changed.
    setSelection(textString().length)
}
