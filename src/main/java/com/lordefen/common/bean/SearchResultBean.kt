package com.lordefen.common.bean

import androidx.annotation.Keep

/** The answer of rest/search/searchResult. */
@Keep
class SearchResultBean
