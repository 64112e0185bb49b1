package app.push.link

/** A user's VIP state as the server's vipStatus code: none, active, or expired. */
enum class VipStatus(val code: Int) {
    NONE(0), GOING(1), OVERDUE(2)
}
