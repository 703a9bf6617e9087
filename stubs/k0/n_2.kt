// Compose stand-in: k0.n_2 is androidx.compose.ui.Modifier.Node.
package k0

typealias n_2 = androidx.compose.ui.Modifier.Node
