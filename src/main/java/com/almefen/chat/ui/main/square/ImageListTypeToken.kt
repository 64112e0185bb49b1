package com.almefen.chat.ui.main.square

import com.google.gson.reflect.TypeToken
import com.almefen.chat.widget.ninegrid.ImageInfo

/**
 * TypeToken子类，用于保留List<ImageInfo>的泛型类型信息
 */
class ImageListTypeToken : TypeToken<List<ImageInfo>>() {

}
