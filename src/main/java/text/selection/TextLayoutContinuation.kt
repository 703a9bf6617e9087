/*
 * Animates the controller to the given offset using the shared spring spec.
 */
package text.selection

import animation.AnimationController
import geometry.PackedOffset

suspend fun AnimationController<PackedOffset, *>.textLayoutContinuation(target: PackedOffset) {
    animate(target, OffsetSpringSpec)
}
