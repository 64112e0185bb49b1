/*
 * Each call of the object, through operator invoke, returns a new ShareItemAdapter.
 */
package com.lordefen.room.ui.dialog

import com.lordefen.room.ui.adapter.ShareItemAdapter

object ShareItemAdapterFactory {
    operator fun invoke(): ShareItemAdapter {
        return ShareItemAdapter()
    }
}
