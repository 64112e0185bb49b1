package app.login

/**
 * The third-party sign-ins. value is what a layout's login_type attribute holds (res/values/attrs.xml, enum of
 * LoginButton), read by SquareLoginButton and CircleLoginButton.
 */
enum class LoginType(val value: Int) {
    GOOGLE(0),
    FACEBOOK(1),
    LINE(2);

    companion object {
        @JvmStatic
        fun isValid(value: Int): Boolean = values().any { it.value == value }

        /** Throws IllegalArgumentException for a value isValid refuses. */
        @JvmStatic
        fun fromValue(value: Int): LoginType =
            values().firstOrNull { it.value == value } ?: throw IllegalArgumentException("Illegal login_type:$value")
    }
}
