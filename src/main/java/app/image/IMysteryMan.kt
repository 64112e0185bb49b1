package app.image

/**
 * All three flags default to false. Implementers override only the ones that apply.
 */
interface IMysteryMan {
    /**
     * Whether this is a mystery man.
     */
    val isMysteryMan: Boolean
        get() = false

    /**
     * Determine if you are operating the mystery guy.
     */
    val isOperateMysteryMan: Boolean
        get() = false

    /**
     * Does this operation only need to determine if the target is a mystery man?
     */
    val isTargetMysteryMan: Boolean
        get() = false
}
