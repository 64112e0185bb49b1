package app.push.link

/** A user's gender; the ordinal is the server's value (UserInfo.gender: 1 male, 2 female, 0 not set). */
enum class Gender {
    Unknown, Male, Female
}
