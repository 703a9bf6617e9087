package buttonstyle

/** The app's button looks, as the lowered button calls name them. */
object ButtonStyles {
    /** An outlined button, for an action beside the screen's main one. */
    const val secondary: Int = 1

    /** A filled button, for the screen's main action. */
    const val primary: Int = 0
}
