// Compose stand-in: semantics.SemanticsModifiers.semantics is Modifier.semantics.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, properties: (SemanticsPropertyReceiver) -> Unit): Modifier = modifier.semantics(properties = properties)

    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}

typealias SemanticsConfig = androidx.compose.ui.semantics.SemanticsConfiguration
typealias SemanticsKey = androidx.compose.ui.semantics.SemanticsPropertyKey<*>

/** the configuration's values by key, as a map */
val androidx.compose.ui.semantics.SemanticsConfiguration.values: Map<Any?, Any?>
    get() = iterator().asSequence().associate { it.key to it.value }
