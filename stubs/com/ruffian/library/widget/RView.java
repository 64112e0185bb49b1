/*
 * Stand-in for RWidgetHelper's RView (com.ruffian.library:RWidgetHelper, JitPack only, not served here): a plain
 * View whose getHelper() paints the normal background colour and corner radius.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RView extends View {

    private final RBaseHelper<View> mHelper;

    public RView(Context context) {
        this(context, null);
    }

    public RView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<View> getHelper() {
        return mHelper;
    }
}
