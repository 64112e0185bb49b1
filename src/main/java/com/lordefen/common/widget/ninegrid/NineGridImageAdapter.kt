package com.lordefen.common.widget.ninegrid

import android.content.Context
import android.view.View

/** The photos a NineGridView shows, and what a tap on one of them does (the view and the photo's index). */
class NineGridImageAdapter(val context: Context, val imageInfo: List<ImageInfo>) {

    private var onPhotoClick: ((View, Int) -> Unit)? = null

    fun setOnPhotoClickListener(listener: (View, Int) -> Unit) {
        onPhotoClick = listener
    }

    fun onImageItemClick(view: View, index: Int) {
        onPhotoClick?.invoke(view, index)
    }
}
