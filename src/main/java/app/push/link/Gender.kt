package app.push.link

import com.google.gson.annotations.SerializedName

/** A user's gender; the ordinal is the server's value (UserInfo.gender: 1 male, 2 female, 0 not set). */
enum class Gender {
    @SerializedName("0")
    Unknown,

    @SerializedName("1")
    Male,

    @SerializedName("2")
    Female
}
