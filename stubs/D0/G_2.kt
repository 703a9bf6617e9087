// Compose stand-in: D0.G_2 is androidx.compose.ui.input.pointer.PointerInputScope.
package D0

typealias G_2 = androidx.compose.ui.input.pointer.PointerInputScope
