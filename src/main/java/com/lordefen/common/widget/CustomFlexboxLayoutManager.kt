/*
 * A FlexboxLayoutManager whose generateLayoutParams copies a child's params through the
 * constructor overload that matches their runtime type.
 */
package com.lordefen.common.widget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class CustomFlexboxLayoutManager @JvmOverloads constructor(
    context: Context,
    flexDirection: Int = 0,
    flexWrap: Int = 1
) : FlexboxLayoutManager(context, flexDirection, flexWrap) {

    // Uses the most specific FlexboxLayoutManager.LayoutParams constructor so margins are kept
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        // Smart casts in each branch select the overload at compile time, and the else branch
        // passes lp as plain ViewGroup.LayoutParams.
        return when (lp) {
            is RecyclerView.LayoutParams -> FlexboxLayoutManager.LayoutParams(lp)
            is ViewGroup.MarginLayoutParams -> FlexboxLayoutManager.LayoutParams(lp)
            else -> FlexboxLayoutManager.LayoutParams(lp)
        }
    }
}
