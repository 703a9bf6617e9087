package app.qualalio

import app.animation.QualaLio
import kotlinx.parcelize.Parcelize

/** Holds the home animation shown when the server names none the app knows. */
object CompleteProfileCreator {
    val defaultAnimation: QualaLio get() = DefaultAnimation
}

/** The app's own home animation, always available. */
@Parcelize
data object DefaultAnimation : QualaLio() {
    override fun id(): String = "default"
}
