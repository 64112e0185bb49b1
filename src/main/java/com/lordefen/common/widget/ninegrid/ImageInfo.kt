package com.lordefen.common.widget.ninegrid

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One photo of a post as its statics JSON holds it (the fields of UserImageBean): its URL and size; id is its place in the grid. */
@Keep
class ImageInfo(
    var url: String = "",
    @SerializedName("width") var imageWidth: Int = 0,
    @SerializedName("height") var imageHeight: Int = 0,
    @SerializedName("index") var id: Int = 0,
)
