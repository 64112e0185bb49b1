package com.lordefen.common.bean

import androidx.annotation.Keep

/** The answer of rest/search/searchResult: the first users and rooms the keyword finds. */
@Keep
class SearchResultBean(
    val userList: List<SearchUserInfo>? = null,
    val channelList: List<SearchRoomInfo>? = null,
)
