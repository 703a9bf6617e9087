@file:OptIn(ExperimentalComposeUiApi::class)

package app.compose.semantics

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.traversalIndex

/** The receiver a semantics block sets a node's properties on (Compose's SemanticsPropertyReceiver). */
typealias SemanticsScope = SemanticsPropertyReceiver

/** Keeps the node out of accessibility services. */
fun SemanticsPropertyReceiver.hideFromAccessibility() = invisibleToUser()

/** The traversal-index property as the lowered callers set it: setValue(receiver, index). */
object TraversalIndexProperty {
    fun setValue(receiver: SemanticsPropertyReceiver, index: Float) {
        receiver.traversalIndex = index
    }
}

val SemanticsActions.traversalIndex: TraversalIndexProperty get() = TraversalIndexProperty
