/*
 * Each call of the object, through operator invoke, returns a new ShareWayAdapter.
 */
package com.lordefen.room.ui.dialog

object ShareWayAdapterFactory {
    operator fun invoke(): ShareWayAdapter {
        return ShareWayAdapter()
    }
}
