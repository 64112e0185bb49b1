// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary, JitPack only): a row whose content is
// followed by its menu (e.g. a delete button), laid out side by side; the swipe that reveals the menu is not
// drawn, so the menu stays in view.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EasySwipeMenuLayout extends LinearLayout {
    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void resetStatus() {
    }
}
