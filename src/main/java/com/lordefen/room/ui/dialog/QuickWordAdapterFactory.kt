/*
 * Supplies a fresh QuickWord1Adapter each time it is invoked as a zero-argument function.
 */
package com.lordefen.room.ui.dialog

import room.ui.adapter.QuickWord1Adapter

object QuickWordAdapterFactory : () -> QuickWord1Adapter {
    override fun invoke(): QuickWord1Adapter {
        return QuickWord1Adapter()
    }
}
