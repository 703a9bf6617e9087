// Compose stand-in: Q0.l holds the semantics modifiers under their minified names: a = clearAndSetSemantics, b = semantics(mergeDescendants).
package Q0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics

object l {
    @JvmStatic fun a(modifier: Modifier, properties: Function1<*, *>): Modifier =
        modifier.clearAndSetSemantics(properties.asProperties())

    @JvmStatic fun b(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants, properties.asProperties())
}

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.asProperties(): SemanticsPropertyReceiver.() -> Unit {
    val block = this as Function1<SemanticsPropertyReceiver, Any?>
    // The cast is unchecked, so a block of another receiver type fails only when Compose runs it,
    // not at this call.
    return { block(this) }
}
