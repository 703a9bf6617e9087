package app.qualalio

import app.animation.QualaLio
import kotlinx.parcelize.Parcelize

/** The home animations this build knows, matched by id() against KeyValue/HomeScreenAnimations. */
object CheckInContinuation2 {
    fun getHomeAnimations(): List<QualaLio> =
        listOf(DefaultAnimation, HomeAnimation("scissors"), HomeAnimation("comb"), HomeAnimation("mirror"))
}

/** A home animation the server may name, by its id. */
@Parcelize
data class HomeAnimation(private val animationId: String) : QualaLio() {
    override fun id(): String = animationId
}
