/*
 * Captures the generic type List<ImageInfo> so that Gson can deserialize image lists.
 */
package com.lordefen.dynamic.ui

import com.google.gson.reflect.TypeToken
import com.lordefen.common.widget.ninegrid.ImageInfo

class ImageInfoListType : TypeToken<List<ImageInfo>>()
