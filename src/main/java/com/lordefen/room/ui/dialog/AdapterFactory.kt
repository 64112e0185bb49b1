/*
 * A shared function object that builds DelayPkTimeAdapter instances bound to the PK delay row
 * layout.
 */
package com.lordefen.room.ui.dialog

import com.lordefen.room.R

class AdapterFactory : () -> DelayPkTimeAdapter {
    override fun invoke(): DelayPkTimeAdapter {
        return DelayPkTimeAdapter(R.layout.room_recycler_item_pk_delay)
    }

    companion object {
        val instance = AdapterFactory()
    }
}
