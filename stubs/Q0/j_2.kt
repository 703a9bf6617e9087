// Compose stand-in: Q0.j_2 is androidx.compose.ui.semantics.SemanticsPropertyReceiver.
package Q0

typealias j_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
