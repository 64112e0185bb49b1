/*
 * Stand-in for RWidgetHelper's RImageView (com.ruffian.library:RWidgetHelper, JitPack only, not served here):
 * a plain ImageView; the library's corner and border drawing is not reproduced.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RImageView extends ImageView {

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The border is not drawn (see above). */
    public void setBorderColor(int borderColor) {
    }

    public void setBorderWidth(int borderWidth) {
    }
}
