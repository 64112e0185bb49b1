/*
 * Stand-in for RWidgetHelper's RTextViewHelper (JitPack only, not served here): the helper of RTextView. It adds to
 * RBaseHelper the normal text colour and the normal icon (drawn left of the text); other states are left out.
 * Obfuscated callers: B2(Drawable) is setIconNormal, h3(int) setTextColorNormal; mended where met.
 */
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {

    public RTextViewHelper(Context context, TextView view, AttributeSet attrs) {
        super(context, view, attrs);
    }

    public RTextViewHelper setTextColorNormal(int color) {
        mView.setTextColor(color);
        return this;
    }

    public RTextViewHelper setIconNormal(Drawable icon) {
        mView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return this;
    }
}
