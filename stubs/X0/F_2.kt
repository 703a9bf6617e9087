// Compose stand-in: X0.F_2 is androidx.compose.ui.text.font.Font.
package X0

typealias F_2 = androidx.compose.ui.text.font.Font
