package app.common.floatball.base

/** The floating room ball that stands for a minimized room. */
interface IFloatController {

    /** Takes the ball off the screen. */
    fun removeAll()

    /** Shows the ball over the screen while the user is in a room. */
    fun showFloatingRoom()

    /** Hides the ball, as when the room is in the foreground again. */
    fun hideFloatingRoom()
}
