// Compose stand-in: k0.e_2 is androidx.compose.ui.Alignment.Horizontal.
package k0

typealias e_2 = androidx.compose.ui.Alignment.Horizontal
