package app.qualalio

import app.animation.QualaLio
import kotlinx.parcelize.Parcelize

/**
 * Holds the animation chosen by loadQualaLio, which may be the default.
 */
@Parcelize
data class Waiting(override val qualaLio: QualaLio) : QualaLioState()
