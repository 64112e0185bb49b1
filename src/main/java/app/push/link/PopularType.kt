package app.push.link

import com.google.gson.annotations.SerializedName

/** The kind of a post (SquareBean.type): its code is the server's value and the feed row's item type. */
enum class PopularType(val code: Int) {
    @SerializedName("0")
    TEXT(0),

    @SerializedName("1")
    PHOTO(1),

    @SerializedName("2")
    TEXT_AND_PHOTO(2),

    @SerializedName("4")
    VOICE(4)
}
