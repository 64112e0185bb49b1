/*
 * Draws divider lines for a RecyclerView and reserves space for them below each item. The
 * orientation given at construction picks the path in onDraw: VERTICAL draws a vertical strip
 * right of each attached child except the last, and HORIZONTAL draws a horizontal strip under
 * every child. The divider is the theme's listDivider, a given drawable resource, or a solid Paint
 * color. Whichever of the drawable and the Paint is non-null is painted, so both can draw at once.
 */
package com.tencent.qcloud.tuikit.tuichat.component.popmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int mOrientation;
    /**
     * Set only by the color constructor; while null, no rectangle is filled.
     */
    private Paint mPaint;
    /**
     * Thickness in pixels, used both for drawing and for the bottom offset. The drawable
     * constructor replaces it with that drawable's intrinsic height.
     */
    private int mDividerHeight = 2;//分割线高度，默认为2px

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Runs the two-argument constructor first, which loads the theme divider, and then replaces
     * that divider with the given resource.
     */
    public GridDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        mDivider = drawable;
        mDividerHeight = drawable.getIntrinsicHeight();
    }

    /**
     * Keeps the theme divider from the chained constructor and adds a filled Paint, so both are
     * drawn if the theme supplies a divider.
     */
    public GridDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public GridDecoration(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        // Reads the theme's listDivider, which may be null if the theme defines none. The
        // TypedArray is recycled only after the drawable has been read.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // Each line spans the full width inside the parent's padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just below the child's bottom margin, inside the gap that getItemOffsets
            // reserves.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // index % childCount is zero only for the last child. With 4 children, i = 0, 1 and 2
            // get a divider and i = 3 does not; with one child, nothing is drawn.
            int index = i + 1;

            //最后一列不绘制分割线
            if (index % childCount != 0) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The strip begins past the child's right margin and is mDividerHeight wide.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDividerHeight;
                if (mDivider != null) {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                if (mPaint != null) {
                    c.drawRect(left, top, right, bottom, mPaint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves bottom space only, in both orientations, even though VERTICAL mode draws at the
        // right edge.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
