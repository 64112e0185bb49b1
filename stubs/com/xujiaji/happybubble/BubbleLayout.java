// Stand-in for HappyBubble's BubbleLayout (com.github.xujiaji:HappyBubble, JitPack only): the frame a
// BubbleDialog shows its content in. Keeps the look it is given and paints its fill colour; no arrow or shadow.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private int bubbleColor = 0xFFFFFFFF;
    private int bubbleRadius;

    public BubbleLayout(Context context) {
        super(context);
        paint();
    }

    public void setLookLength(int lookLength) {
    }

    public void setLookWidth(int lookWidth) {
    }

    public void setShadowRadius(int shadowRadius) {
    }

    public void setShadowX(int shadowX) {
    }

    public void setShadowColor(int shadowColor) {
    }

    public void setBubblePadding(int bubblePadding) {
        setPadding(bubblePadding, bubblePadding, bubblePadding, bubblePadding);
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        paint();
    }

    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
        paint();
    }

    private void paint() {
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(bubbleColor);
        fill.setCornerRadius(bubbleRadius);
        setBackground(fill);
    }
}
