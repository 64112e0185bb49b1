/*
 * Stand-in for RWidgetHelper's RBaseHelper (com.ruffian.library:RWidgetHelper, served only by JitPack, so not
 * here). It keeps only what the built code calls: the normal background colour and the corner radius (or the top two corners), painted
 * with a GradientDrawable so they show, a normal background gradient and a normal border colour and width (1dp unless set), and
 * a pressed background gradient. No unable/checked states, other border settings or ripples.
 *
 * From XML it reads the app attributes corner_radius and background_normal (declared in res/values/attrs.xml,
 * looked up by name because the stand-in has no R of its own).
 *
 * Obfuscated callers: the shrunk app calls this helper under short names; j0(int) is
 * setBackgroundColorNormal(int), k0(int[]) setBackgroundColorNormalArray(int[]), m0(int[])
 * setBackgroundColorPressedArray(int[]), l0(int) setBackgroundColorPressed(int), A0(int) setBorderColorNormal(int),
 * J0(int) setBorderWidthNormal(int), S0(float) setCornerRadiusTopLeft(float), T0(float) setCornerRadiusTopRight(float) and
 * O0(float, float, float, float) setCornerRadius(topLeft, topRight, bottomLeft, bottomRight) (NobilityOperateAdapter);
 * they are mended to those names where they are met (e.g. TipsDialog, VerificationCodeActivity).
 */
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

public class RBaseHelper<T extends View> {

    protected final T mView;
    protected final Context mContext;
    private final GradientDrawable mBackgroundNormal = new GradientDrawable();
    @ColorInt
    private int mBackgroundColorNormal;
    private int[] mBackgroundColorNormalArray;
    private int[] mBackgroundColorPressedArray;
    private float mCornerRadius;
    /** Set corner by corner: top left, top right, bottom right, bottom left; null: mCornerRadius for all. */
    private float[] mCornerRadii;
    @ColorInt
    private int mBorderColorNormal;
    private boolean mHasBorder;
    private int mBorderWidthNormal = -1;

    public RBaseHelper(Context context, T view, AttributeSet attrs) {
        mContext = context;
        mView = view;
        boolean hasColor = false;
        if (attrs != null) {
            int cornerAttr = attrId(context, "corner_radius");
            int bgAttr = attrId(context, "background_normal");
            if (cornerAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{cornerAttr});
                mCornerRadius = a.getDimensionPixelSize(0, 0);
                a.recycle();
            }
            if (bgAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{bgAttr});
                hasColor = a.hasValue(0);
                mBackgroundColorNormal = a.getColor(0, 0);
                a.recycle();
            }
        }
        // Like the library, a view given none of its attributes keeps the background it has.
        if (hasColor || mCornerRadius > 0) {
            apply();
        }
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private void apply() {
        if (mBackgroundColorNormalArray != null) {
            mBackgroundNormal.setColors(mBackgroundColorNormalArray);
        } else {
            mBackgroundNormal.setColor(mBackgroundColorNormal);
        }
        if (mCornerRadii != null) {
            float[] r = mCornerRadii;
            mBackgroundNormal.setCornerRadii(new float[]{r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]});
        } else {
            mBackgroundNormal.setCornerRadius(mCornerRadius);
        }
        if (mHasBorder) {
            int width = mBorderWidthNormal >= 0 ? mBorderWidthNormal
                    : Math.round(mContext.getResources().getDisplayMetrics().density);
            mBackgroundNormal.setStroke(width, mBorderColorNormal);
        }
        if (mBackgroundColorPressedArray == null) {
            mView.setBackground(mBackgroundNormal);
            return;
        }
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColors(mBackgroundColorPressedArray);
        pressed.setCornerRadius(mCornerRadius);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, mBackgroundNormal);
        mView.setBackground(states);
    }

    public int getBackgroundColorNormal() {
        return mBackgroundColorNormal;
    }

    public RBaseHelper<T> setBackgroundColorNormal(@ColorInt int colorNormal) {
        mBackgroundColorNormal = colorNormal;
        mBackgroundColorNormalArray = null;
        apply();
        return this;
    }

    /** A gradient of these colours, left to right, as the normal background. */
    public RBaseHelper<T> setBackgroundColorNormalArray(int[] colors) {
        mBackgroundColorNormalArray = colors;
        apply();
        return this;
    }

    /** A gradient of these colours, left to right, as the background while the view is pressed. */
    public RBaseHelper<T> setBackgroundColorPressedArray(int[] colors) {
        mBackgroundColorPressedArray = colors;
        apply();
        return this;
    }

    public RBaseHelper<T> setBackgroundColorPressed(@ColorInt int colorPressed) {
        return setBackgroundColorPressedArray(new int[]{colorPressed, colorPressed});
    }

    public int getBorderColorNormal() {
        return mBorderColorNormal;
    }

    public RBaseHelper<T> setBorderColorNormal(@ColorInt int colorNormal) {
        mBorderColorNormal = colorNormal;
        mHasBorder = true;
        apply();
        return this;
    }

    public RBaseHelper<T> setBorderWidthNormal(int width) {
        mBorderWidthNormal = width;
        mHasBorder = true;
        apply();
        return this;
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    public RBaseHelper<T> setCornerRadius(float radius) {
        mCornerRadius = radius;
        apply();
        return this;
    }

    public RBaseHelper<T> setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        mCornerRadii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
        apply();
        return this;
    }

    public RBaseHelper<T> setCornerRadiusTopLeft(float radius) {
        return setCorner(0, radius);
    }

    public RBaseHelper<T> setCornerRadiusTopRight(float radius) {
        return setCorner(1, radius);
    }

    private RBaseHelper<T> setCorner(int corner, float radius) {
        if (mCornerRadii == null) {
            mCornerRadii = new float[]{mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius};
        }
        mCornerRadii[corner] = radius;
        apply();
        return this;
    }
}
