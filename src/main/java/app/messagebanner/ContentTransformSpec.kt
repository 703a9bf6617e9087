/*
 * Transition spec for animated content. When forward is true, the incoming content fades in while
 * the outgoing content fades out, both with a default tween. When it is false, the swap happens
 * with no animation. The scope argument is never read, so the result depends only on forward.
 */
package app.messagebanner

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

class ContentTransformSpec(val forward: Boolean) : (AnimatedContentTransitionScope<*>) -> ContentTransform {


    override fun invoke(p1: AnimatedContentTransitionScope<*>): ContentTransform {
        return if (forward) {
            ContentTransform(
                targetContentEnter = fadeIn(animationSpec = tween()),
                initialContentExit = fadeOut(animationSpec = tween())
            )
        } else {
            ContentTransform(
                targetContentEnter = EnterTransition.None,
                initialContentExit = ExitTransition.None
            )
        }
    }

}
