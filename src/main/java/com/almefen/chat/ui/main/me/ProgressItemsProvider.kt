/*
 * Builds a new list of six pairs, each a drawable resource id with its label text, in the order
 * the level grid shows them. Each call returns a fresh list.
 */
package com.almefen.chat.ui.main.me

import com.lordefen.dino.R
import f.d.a.c.h1

internal val ProgressItemsProvider = { arrayListOf<Pair<Int, String>>(
    R.drawable.ic_level_progress_1 to h1.d(R.string.lv_brand ),
    R.drawable.ic_level_progress_2 to h1.d(R.string.lv_up_notice),
    R.drawable.ic_level_progress_3 to h1.d(R.string.avatar_frame),
    R.drawable.ic_level_progress_4 to h1.d(R.string.chat_room_bubble),
    R.drawable.ic_level_progress_5 to h1.d(R.string.enter_notice),
    R.drawable.ic_level_progress_6 to h1.d(R.string.luxury_effect)
)}
