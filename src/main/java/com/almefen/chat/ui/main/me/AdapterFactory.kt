/*
 * Each call of this function value builds and returns a new LevelInfoAdapter.
 */
package com.almefen.chat.ui.main.me

internal val AdapterFactory : () -> LevelInfoAdapter = {
    LevelInfoAdapter()
}
