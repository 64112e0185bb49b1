// Stand-in for HappyBubble's BubbleDialog (com.github.xujiaji:HappyBubble, JitPack only): a dialog that shows
// its content in a BubbleLayout next to the view that was clicked. The members the app calls; the window is
// placed at the clicked view's side (position) with the offsets given.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private BubbleLayout bubbleLayout;
    private View content;
    private View clickedView;
    private Position position = Position.TOP;
    private int offsetX;
    private int offsetY;
    private boolean transparentBackground;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T addContentView(View view) {
        this.content = view;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedView(View view) {
        this.clickedView = view;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setPosition(Position position) {
        this.position = position;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return (T) this;
    }

    /** No dimming behind the bubble. */
    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setTransParentBackground() {
        this.transparentBackground = true;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return (T) this;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        if (content != null && content.getParent() == null) {
            bubbleLayout.addView(content);
        }
        setContentView(bubbleLayout);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (transparentBackground) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        if (clickedView != null) {
            int[] at = new int[2];
            clickedView.getLocationOnScreen(at);
            // Placement here uses only the clicked view's top-left corner. For TOP and LEFT the
            // bubble's own height or width is never subtracted, so the bubble starts at the view's
            // edge rather than ending there. Nothing centres it on the view or keeps it on screen,
            // as HappyBubble does.
            switch (position) {
                case BOTTOM:
                    params.x = at[0] + offsetX;
                    params.y = at[1] + clickedView.getHeight() + offsetY;
                    break;
                case TOP:
                    params.x = at[0] + offsetX;
                    params.y = at[1] - offsetY;
                    break;
                case LEFT:
                    params.x = at[0] - offsetX;
                    params.y = at[1] + offsetY;
                    break;
                case RIGHT:
                    params.x = at[0] + clickedView.getWidth() + offsetX;
                    params.y = at[1] + offsetY;
                    break;
            }
        }
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
