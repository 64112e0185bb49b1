/*
 * Stand-in for RWidgetHelper's RLinearLayout (com.ruffian.library:RWidgetHelper, JitPack only, not served
 * here): a plain LinearLayout whose getHelper() paints the normal background colour and corner radius.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {

    private final RBaseHelper<LinearLayout> mHelper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<LinearLayout> getHelper() {
        return mHelper;
    }
}
