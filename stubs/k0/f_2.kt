// Compose stand-in: k0.f_2 is androidx.compose.ui.Alignment.Vertical.
package k0

typealias f_2 = androidx.compose.ui.Alignment.Vertical
