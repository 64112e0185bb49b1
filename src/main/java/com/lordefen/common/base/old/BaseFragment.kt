package com.lordefen.common.base.old

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** The old screens' fragment: shows the layout it is given, if any, and loads its data ([lazyData]) when it first shows. */
abstract class BaseFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {

    private var dataLoaded = false

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            lazyData()
        }
    }

    open fun lazyData() {
    }
}
