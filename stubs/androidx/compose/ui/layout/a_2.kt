// Compose stand-in: androidx.compose.ui.layout.a_2 holds minified layout helpers: a a measurable's layoutId, d onSizeChanged.
package androidx.compose.ui.layout

object a_2 {
    @JvmStatic fun a(measurable: Measurable): Any? = measurable.layoutId

    /** onSizeChanged: the callback receives the measured IntSize */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(modifier: androidx.compose.ui.Modifier, onSized: Function1<*, *>): androidx.compose.ui.Modifier =
        modifier.onSizeChanged { (onSized as (Any?) -> Any?)(it) }
}
