package app.image

/**
 * Every grade defaults to false. Nothing here stops more than one grade from being true.
 */
interface INobleGrade {
    /**
     * Is this person a king?
     */
    val isKingNoble: Boolean
        get() = false

    /**
     * Is this person a duke?
     */
    val isDukeNoble: Boolean
        get() = false

    /**
     * Is this person an earl?
     */
    val isEarlNoble: Boolean
        get() = false

    /**
     * Is this person a knight?
     */
    val isKnightNoble: Boolean
        get() = false

    /**
     * Is this person a laird?
     */
    val isLairdNoble: Boolean
        get() = false
}
