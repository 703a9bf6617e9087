// Compose stand-in: r0.q_2 is androidx.compose.ui.graphics.Brush.
package r0

typealias q_2 = androidx.compose.ui.graphics.Brush
