package app.rennevia

/**
 * The app's own game faces (big faces played on a seat or in a chat). code is the face id they
 * travel under, in messages and in RenneViaBean.id; faces from the server use other ids. The
 * numbers are this tree's choice: nothing in it fixes them.
 */
enum class FaceType(val code: Int) {
    /** Lantern. */
    BAO_DENG(1),

    /** Rock-paper-scissors. */
    CAI_QUAN(2),

    /** Dice. */
    SHAI_ZI(3),

    /** Drawing lots. */
    CHOU_QIAN(4),

    /** Three playing cards. */
    POKER(5),

    /** Three dragon balls. */
    LONG_BALL(6),

    /** Raising a card. */
    RAISE_CARD(7),
}
