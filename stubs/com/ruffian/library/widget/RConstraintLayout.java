/*
 * Stand-in for RWidgetHelper's RConstraintLayout (com.ruffian.library:RWidgetHelper, JitPack only, not served
 * here): a plain ConstraintLayout whose getHelper() paints the normal background colour and corner radius.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends ConstraintLayout {

    private final RBaseHelper<ConstraintLayout> mHelper;

    public RConstraintLayout(Context context) {
        this(context, null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<ConstraintLayout> getHelper() {
        return mHelper;
    }
}
