// Compose stand-in: e1.k is androidx.compose.ui.unit.LayoutDirection.
package e1

typealias k = androidx.compose.ui.unit.LayoutDirection
