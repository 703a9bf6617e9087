// Compose stand-ins: platform.UiLocals holds composition locals, ViewSettings is ViewConfiguration, PoolingListener a pooling-container listener with its target.
package platform

import androidx.compose.ui.platform.ViewConfiguration

object UiLocals {
    @JvmField val density = androidx.compose.ui.platform.LocalDensity
}

typealias ViewSettings = ViewConfiguration

fun ViewConfiguration.doubleTapTimeout(): Long = doubleTapTimeoutMillis
fun ViewConfiguration.touchSlop(): Float = touchSlop

class PoolingListener(private val view: androidx.compose.ui.platform.AbstractComposeView) {
    /** the listener itself: dispose releases the view's composition */
    val target: PoolingListener get() = this
    fun dispose() = view.disposeComposition()
}
