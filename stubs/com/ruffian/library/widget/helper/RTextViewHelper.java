/*
 * Stand-in for RWidgetHelper's RTextViewHelper (JitPack only, not served here): the helper of RTextView. It adds
 * nothing to RBaseHelper yet; text-colour states and drawables of the library are left out.
 */
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {

    public RTextViewHelper(Context context, TextView view, AttributeSet attrs) {
        super(context, view, attrs);
    }
}
