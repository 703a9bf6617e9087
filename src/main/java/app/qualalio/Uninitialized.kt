/*
 * Starting loader state; its animation is CompleteProfileCreator.defaultAnimation.
 */
package app.qualalio

import app.animation.QualaLio
import kotlinx.parcelize.Parcelize

@Parcelize
data object Uninitialized : QualaLioState() {
    override val qualaLio: QualaLio get() = CompleteProfileCreator.defaultAnimation
}
