package app.qualalio

import app.animation.QualaLio

/** The home animations this build knows, matched by id() against KeyValue/HomeScreenAnimations. */
object CheckInContinuation2 {
    fun getHomeAnimations(): List<QualaLio> = listOf(DefaultAnimation)
}
