/*
 * Supplies a fresh ChatListAdapter each time it is invoked as a zero-argument function.
 */
package com.lordefen.room.ui.dialog

import room.ui.adapter.ChatListAdapter

object ChatListAdapterFactory : () -> ChatListAdapter {
    override fun invoke(): ChatListAdapter {
        return ChatListAdapter()
    }
}
