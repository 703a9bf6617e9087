/*
 * Composable content lambda whose kind picks the rendering. Any nonzero kind hands
 * ResultFactory.SlideContainer a FeedbackContent, the params and a new kind-0 instance. Kind 0
 * builds a vertically oriented modifier from a remembered value and a SlideAnimationLambda, then
 * draws the content inside a Box with a graphics layer.
 */
package app.screen

import D.E0_2
import D.v0_2
import account.profile.FeedbackContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import di.ResultFactory
import slide.SlideConfig

class ScreenContentLambda(
    private val params: SlideConfig,
    private val content: g0.a_2,
    private val kind: Int,
) : @Composable ()->Unit {
    @Composable
    override fun invoke() {
        if (kind == 0) {
            // Each remembered value is keyed on params, so a new config rebuilds the state, the
            // animation callback and the layer block together.
            val anchoredDraggableState = v0_2.b(remember(
                params
            ) {
                FeedbackFormCreator(
                    params,
                    1
                )
            })
            val modifier = v0_2.a(
                Modifier,
                anchoredDraggableState,
                E0_2.Vertical,
                remember(params) { SlideAnimationLambda(params, 0) },
                188
            )
            Box(modifier = modifier.graphicsLayer(remember(params) { FeedbackFormCreator(params, 2) })) {
                content.e(this, currentComposer, 6)
            }
        } else {
            // The nested instance is always kind 0, so this wrapping happens only once.
            ResultFactory.SlideContainer(
                FeedbackContent(params),
                ScreenContentLambda(params, content, 0), params
            );
        }
    }

}
